package bridge;

import android.os.IInterface;

/** A binder interface the privileged server hands out through IShizukuService; callers use only its binder. */
public interface FocusUtil extends IInterface {
}
