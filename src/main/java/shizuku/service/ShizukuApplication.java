package shizuku.service;

import android.os.IInterface;

/** An application attached to the privileged server (transaction 18 of IShizukuService). */
public interface ShizukuApplication extends IInterface {
}
