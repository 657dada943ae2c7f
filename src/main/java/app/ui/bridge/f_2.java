package app.ui.bridge;

import af.shizuku.manager.R;

import android.view.LayoutInflater;
import android.view.View;

/** View binding for {@code R.layout.shell_consent_dialog}: root (a), Allow (b), Deny (c), title (d). */
public final class f_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;

    private f_2(View root) {
        this.a = root;
        this.b = root.findViewById(R.id.shell_consent_allow);
        this.c = root.findViewById(R.id.shell_consent_deny);
        this.d = root.findViewById(R.id.shell_consent_title);
    }

    public static f_2 l(LayoutInflater inflater) {
        return new f_2(inflater.inflate(R.layout.shell_consent_dialog, null, false));
    }
}
