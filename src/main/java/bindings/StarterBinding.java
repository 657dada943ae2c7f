package bindings;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import af.shizuku.manager.R;

/** View binding of starter_activity: the starter's progress, output log and button. */
public final class StarterBinding {

    public final NestedScrollView scrollView;
    public final LinearProgressIndicator progress;
    public final NestedScrollView logScroll;
    public final TextView statusText;
    public final MaterialButton button;

    private StarterBinding(NestedScrollView root) {
        scrollView = root;
        progress = root.findViewById(R.id.progress);
        logScroll = root.findViewById(R.id.scroll);
        statusText = root.findViewById(R.id.status);
        button = root.findViewById(R.id.button);
    }

    public static StarterBinding inflate(LayoutInflater inflater) {
        return new StarterBinding((NestedScrollView) inflater.inflate(R.layout.starter_activity, null, false));
    }
}
