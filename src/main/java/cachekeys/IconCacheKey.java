package cachekeys;

import java.util.Objects;

/** Key of a cached icon: the package, the icon size in pixels and the Android user. */
public final class IconCacheKey {
    public final String packageName;
    public final int size;
    public final int userId;

    public IconCacheKey(String packageName, int size, int userId) {
        this.packageName = packageName;
        this.size = size;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IconCacheKey)) return false;
        IconCacheKey k = (IconCacheKey) o;
        return size == k.size && userId == k.userId && Objects.equals(packageName, k.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, size, userId);
    }
}
