package af.shizuku.manager.home

/**
 * Kind picks one of three accessors on the activity: 0 its view-model store, 1 its creation extras,
 * any kind above 1 its view-model factory.
 */
class FragmentActivityGetter(
    val fragment: AdbPairingDialogFragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
