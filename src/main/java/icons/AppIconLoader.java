package icons;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

/**
 * Draws apps' icons into bitmaps for one Android user, with that user's badge. With
 * useAdaptiveIcons an adaptive icon is drawn whole; otherwise its foreground is drawn alone.
 */
public final class AppIconLoader {
    public final Context context;
    public final int userId;
    public final boolean useAdaptiveIcons;
    private final int iconSize;

    public AppIconLoader(Context context, int userId, boolean useAdaptiveIcons) {
        this.context = context;
        this.userId = userId;
        this.useAdaptiveIcons = useAdaptiveIcons;
        this.iconSize = context.getResources().getDimensionPixelSize(af.shizuku.manager.R.dimen.default_app_icon_size);
    }

    public Bitmap loadIcon(ApplicationInfo app) {
        PackageManager pm = context.getPackageManager();
        Drawable icon = app.loadUnbadgedIcon(pm);
        if (!useAdaptiveIcons && icon instanceof AdaptiveIconDrawable && ((AdaptiveIconDrawable) icon).getForeground() != null) {
            icon = ((AdaptiveIconDrawable) icon).getForeground();
        }
        icon = pm.getUserBadgedIcon(icon, UserHandle.of(userId));
        Bitmap bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, iconSize, iconSize);
        icon.draw(canvas);
        return bitmap;
    }
}
