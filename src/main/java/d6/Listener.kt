package d6

/** Told when its owner is attached and detached; io.sentry.config.a_2 implements it. */
interface Listener {
    fun onAttached()
    fun onDetached()
}
