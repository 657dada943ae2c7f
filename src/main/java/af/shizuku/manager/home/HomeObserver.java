/*
 * Routes an Integer LiveData update by mode: 0 forwards it to a discovery fragment's dialogStore,
 * 1 to HomeViewModel.onValueChanged, and any other mode to ViewModel.onValueChanged.
 */
package af.shizuku.manager.home;

public final class HomeObserver implements androidx.lifecycle.Observer<Integer> {
    public final int mode;
    public final Object target;

    public HomeObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Integer value) {
        switch (mode) {
            case 0:
                {
                    AdbDiscoveryDialogFragment fragment = (AdbDiscoveryDialogFragment) target;
                    Integer integer = (Integer) value;
                    // Calling getClass on a null value throws NullPointerException, so null is
                    // never posted.
                    integer.getClass();
                    // postValue lets this update arrive from any thread.
                    fragment.dialogStore.postValue(integer);
                    return;
                }
            case 1:
                HomeViewModel.onValueChanged((HomeViewModel) target, (Integer) value);
                return;
            default:
                ViewModel.onValueChanged((ViewModel) target, (Integer) value);
                return;
        }
    }
}
