package app.ui.bridge;

import android.view.View;

/** A view binding of four views; for a snippet row: the root, the run button, the preview and the title. */
public final class ViewModelHolder {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;

    public ViewModelHolder(View first, View second, View third, View fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
