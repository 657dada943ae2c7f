package af.shizuku.manager.home

/**
 * Kind picks one of three host accessors; any kind above 1 uses e().
 */
class HomeActivityGetter(
    val host: HomeActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> host.d()
            1 -> host.f()
            else -> host.e()
        }
    }
}
