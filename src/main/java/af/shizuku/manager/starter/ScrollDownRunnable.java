package af.shizuku.manager.starter;

import android.view.View;

import bindings.StarterBinding;

/** Scrolls the starter's log to its end, so the newest output shows. */
public final class ScrollDownRunnable implements Runnable {

    private final StarterBinding binding;

    public ScrollDownRunnable(StarterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        binding.logScroll.fullScroll(View.FOCUS_DOWN);
    }
}
