package af.shizuku.manager.management;

/** The list row in front of the apps. */
public final class SectionHeader {
}
