package af.shizuku.core.ui;

import af.shizuku.manager.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** The centred icon, title, description and action a list shows while it has nothing. */
public final class EmptyStateView extends FrameLayout {
    /** The four views of the empty state. */
    public static final class Binding {
        public final View icon;
        public final View title;
        public final View description;
        public final View action;

        Binding(View root) {
            icon = root.findViewById(R.id.empty_state_icon);
            title = root.findViewById(R.id.empty_state_title);
            description = root.findViewById(R.id.empty_state_description);
            action = root.findViewById(R.id.empty_state_action);
        }
    }

    public final Binding binding;

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.empty_state_view, this, true);
        binding = new Binding(this);
    }
}
