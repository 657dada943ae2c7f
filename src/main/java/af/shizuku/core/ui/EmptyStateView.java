package af.shizuku.core.ui;

import af.shizuku.manager.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.bridge.ViewModelHolder;

/**
 * The empty state of a list: an icon, a title, a description and an action button (hidden until a
 * screen gives it a text). binding holds them as first button, second description, third icon,
 * fourth title.
 */
public final class EmptyStateView extends LinearLayout {
    public final ViewModelHolder binding;

    public EmptyStateView(Context context) {
        this(context, null);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_empty_state, this, true);
        binding = new ViewModelHolder(findViewById(R.id.empty_state_action_button), findViewById(R.id.empty_state_description),
                findViewById(R.id.empty_state_icon), findViewById(R.id.empty_state_title));
    }
}
