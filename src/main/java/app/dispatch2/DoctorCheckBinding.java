package app.dispatch2;

import android.view.View;

/** The views of item_doctor_check: d the root row, e btn_fix, f icon, g_2 status, h title. */
public final class DoctorCheckBinding {
    public final View d;
    public final View e;
    public final View f;
    public final View g_2;
    public final View h;

    public DoctorCheckBinding(View d, View e, View f, View g_2, View h) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g_2 = g_2;
        this.h = h;
    }
}
