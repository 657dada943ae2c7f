package af.shizuku.manager.home

/**
 * Kind picks one of three accessors on O(); any kind above 1 uses d().
 */
class FragmentActivityGetter(
    val fragment: AdbPairingDialogFragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.O().f()
            1 -> fragment.O().e()
            else -> fragment.O().d()
        }
    }
}
