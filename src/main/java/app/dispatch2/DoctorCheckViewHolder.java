package app.dispatch2;

import android.widget.LinearLayout;

/**
 * Row holder for a doctor check. The binding's d field is the root LinearLayout used as the item
 * view.
 */
public final class DoctorCheckViewHolder extends o7.l1_2 {
    public final androidx.lifecycle.f1_2 binding;

    public DoctorCheckViewHolder(androidx.lifecycle.f1_2 doctorCheckBinding) {
        super((LinearLayout) doctorCheckBinding.d);
        this.binding = doctorCheckBinding;
    }
}
