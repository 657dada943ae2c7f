package h0;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

/**
 * Loads an app's icon for a user (badged when the user is not this one), drawn into a square
 * bitmap of the given size in pixels.
 */
public final class c {
    public static Bitmap c(Context context, ApplicationInfo info, int userId, int size) {
        PackageManager pm = context.getPackageManager();
        Drawable icon = info.loadIcon(pm);
        UserHandle user = UserHandle.getUserHandleForUid(userId * 100000);
        if (!user.equals(Process.myUserHandle())) {
            icon = pm.getUserBadgedIcon(icon, user);
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }
}
