package o8;

import android.widget.ImageView;

/** The swipe hint's two icons (management/SwitchRunnable kind 1): the left one (d) and the right one (e). */
public final class h_2 {
    public ImageView d;
    public ImageView e;
}
