package inflation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A hook run on each inflated view with the attributes it was inflated from. */
public interface AttributeInflater {
    void apply(View view, Context context, AttributeSet attributeSet);
}
