/*
 * Holds one doctor-check row binding, so PageAdapter can reach the row's title, status, icon and
 * fix button.
 */
package app.dispatch2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class DoctorCheckViewHolder extends RecyclerView.ViewHolder {
    public final DoctorCheckBinding binding;

    public DoctorCheckViewHolder(DoctorCheckBinding doctorCheckBinding) {
        super((LinearLayout) doctorCheckBinding.d);
        this.binding = doctorCheckBinding;
    }
}
