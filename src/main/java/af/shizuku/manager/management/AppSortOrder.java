package af.shizuku.manager.management;

/**
 * Adding or reordering constants shifts ordinal() and values() positions.
 */
public enum AppSortOrder { NAME_ASC, LAST_INSTALLED, LAST_UPDATED }
