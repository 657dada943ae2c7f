package af.shizuku.manager.home

/**
 * Kind picks one of three host accessors, the producers of the activity's viewModels(): 0 its
 * view-model factory, 1 its view-model store, any kind above 1 its creation extras.
 */
class HomeActivityGetter(
    val host: HomeActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> host.defaultViewModelProviderFactory
            1 -> host.viewModelStore
            else -> host.defaultViewModelCreationExtras
        }
    }
}
