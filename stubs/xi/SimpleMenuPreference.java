// Stand-in for the app maker's simple-menu preference (a list preference shown as a popup menu,
// not served by any registry): here a plain androidx ListPreference, its choices in a dialog.
package xi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class SimpleMenuPreference extends ListPreference {
    public SimpleMenuPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
