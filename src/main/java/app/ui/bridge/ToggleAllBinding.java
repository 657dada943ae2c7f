package app.ui.bridge;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

/** View binding for {@code R.layout.app_management_toggle_all}. */
public final class ToggleAllBinding {
    public final MaterialCardView root;
    public final MaterialSwitch toggleSwitch;

    public ToggleAllBinding(MaterialCardView root, MaterialSwitch toggleSwitch) {
        this.root = root;
        this.toggleSwitch = toggleSwitch;
    }

    public static ToggleAllBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.app_management_toggle_all, parent, false);
        return new ToggleAllBinding((MaterialCardView) view, (MaterialSwitch) view.findViewById(R.id.toggle_switch));
    }
}
