/*
 * Caches app labels and icon bitmaps, and loads icons in the background for views. getAppIcon
 * checks the bitmap cache first. On a miss it loads through a per-user AppIconLoader kept in
 * loaderCache and stores the result. loadIconInto picks a pixel width for an ImageView and
 * launches a coroutine on the shared pool to do the work. All state is static and shared across
 * threads, and onTrimMemory shrinks or clears the caches.
 */
package app.shizuku.support;

import af.shizuku.manager.R;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import bitmaps.BitmapLruCache;

import cachekeys.IconCacheKey;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.EmptyCoroutineContext;

import icons.AppIconLoader;

import android.util.LruCache;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public abstract class AppIconCache {

  public static final BitmapLruCache bitmapCache;
  /**
   * Holds up to 500 labels keyed by package name alone, so all users share one label per package.
   */
  public static final LruCache labelCache = new LruCache(500);

  // Shared coroutine scope running on a fixed thread pool
  public static final ExecutorService ioExecutor;
  public static final CoroutineScope scope;

  static {
    int cpus = Runtime.getRuntime().availableProcessors();
    // Uses half the cores but at least one: 8 cores give 4 threads, and 1 core gives 1 thread
    // rather than 0.
    int threads = Math.max(1, cpus / 2);
    ioExecutor = Executors.newFixedThreadPool(threads);
    CoroutineDispatcher dispatcher = ExecutorsKt.from(ioExecutor);
    // Nothing in this class cancels the scope, so loads launched on it are not tied to any
    // screen's lifetime.
    scope = CoroutineScopeKt.CoroutineScope(JobKt.Job((Job) null).plus(dispatcher));

    // Per-user icon loaders, reused across calls
    // Key: userId -> AppIconLoader
    // Thread-safe via concurrent map.
    loaderCache = new ConcurrentHashMap<>();

    // LRU bitmap cache by total memory size
    final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    // Capacity is in kilobytes: a 256 MB heap gives maxMemoryKb 262144, so the cache gets 65536
    // KB.
    final int cacheSizeKb = maxMemoryKb / 4; // ~25% of heap for icon cache
    bitmapCache = new BitmapLruCache(cacheSizeKb, 1);

  }

  /**
   * Returns null unless a bitmap is cached for this exact package, size and user; each size is a
   * separate entry.
   */
  public static Bitmap getCachedBitmap(String packageName, int size, int userId) {
    IconCacheKey key = new IconCacheKey(packageName, size, userId);
    return (Bitmap) bitmapCache.get(key);
  }
    // Per-user loader cache
    public static final ConcurrentHashMap<Integer, AppIconLoader> loaderCache;


    /**
     * On a miss, loads the label through PackageManager and caches its string form, so later calls
     * for the same package skip the lookup.
     */
    public static String getAppLabel(Context context, ApplicationInfo app) {
        String cached = (String) labelCache.get(app.packageName);
        if (cached != null) {
            return cached;
        }

        CharSequence label = app.loadLabel(context.getPackageManager());
        String labelStr = label.toString();
        labelCache.put(app.packageName, labelStr);
        return labelStr;
    }

  public static Bitmap getAppIcon(Context context, ApplicationInfo app, int iconSize, int userId) {
        Bitmap cached = getCachedBitmap(app.packageName, iconSize, userId);
        if (cached != null)
            return cached;
        AppIconLoader loader = loaderCache.get(userId);
        if (loader == null) {
            // Adaptive icons are used only on API 30 (R) and later, and only when this app's own
            // icon is adaptive.
            boolean useAdaptiveIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && context.getApplicationInfo().loadIcon(context.getPackageManager()) instanceof AdaptiveIconDrawable;
            loader = new AppIconLoader(context, userId, useAdaptiveIcons);
            // Two threads that miss at the same time may each build a loader; the last put wins.
            loaderCache.put(userId, loader);
        }
        Bitmap bitmap = null;
        // Load failures are logged and leave bitmap null, so callers get null instead of an
        // exception.
        try {
            bitmap = loader.loadIcon(app);
        } catch (SecurityException se) {
            Timber.tag("AppIconCache");
            Timber.w("Skipping badged icon for " + app.packageName + ": " + se.getMessage());
        } catch (Throwable t) {
            Timber.tag("AppIconCache");
            Timber.e(t, "Failed to load icon for ".concat(app.packageName));
        }
        // Rechecks the cache so a bitmap stored by another thread in the meantime is not replaced;
        // iconSize only shapes the key here.
        if (bitmap != null && getCachedBitmap(app.packageName, iconSize, userId) == null) {
            IconCacheKey key = new IconCacheKey(app.packageName, iconSize, userId);
            bitmapCache.put(key, bitmap);
        }
        return bitmap;
  }

  /**
   * Width comes from the layout params if positive, else the measured width, else the default icon
   * dimension. For example, MATCH_PARENT (-1) on an unmeasured view falls through to the
   * dimension. Returns the Job so callers can cancel the load.
   */
  public static final Job loadIconInto(Context context, ApplicationInfo app, int userId, ImageView imageView) {
        final String packageName = app.packageName;
        int resolvedWidth = 0;
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        Integer widthFromParams = (lp != null) ? (lp.width > 0 ? lp.width : null) : null;

        if (widthFromParams != null) {
            resolvedWidth = widthFromParams;
        } else {
            int measuredWidth = imageView.getMeasuredWidth() > 0 ? imageView.getMeasuredWidth() : 0;
            resolvedWidth = (measuredWidth > 0)
                ? measuredWidth
                : context.getResources().getDimensionPixelSize(R.dimen.default_app_icon_size);
        }

        final int width = resolvedWidth;

        // Marks the view with the package it was most recently asked to show.
        imageView.setTag(R.id.tag_app_icon_package, packageName);

        // The coroutine holds only a weak reference, so a view discarded before loading ends can
        // still be garbage collected.
        WeakReference<ImageView> weakRef = new WeakReference<>(imageView);

        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new IconLoadTask(
                        packageName,
                        userId,
                        width,
                        context,
                        app,
                        weakRef));
  }

  public static void onTrimMemory(int level) {
    // Levels of 80 or more, or exactly 15, empty both caches; levels 20 to 79 halve the bitmap
    // cache; other levels do nothing.
    if (level >= 80 || level == 15) {
      bitmapCache.trimToSize(-1);
      labelCache.trimToSize(-1);
    } else if (level >= 20) {
      // Halve the current cache size to shrink memory
      int currentSize;
      // The size is read under the cache's lock, though it may change before trimToSize runs.
      synchronized (bitmapCache.lock) {
        currentSize = bitmapCache.size;
      }
      bitmapCache.trimToSize(currentSize / 2);
    }
  }
}
