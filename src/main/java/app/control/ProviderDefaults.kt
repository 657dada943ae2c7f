package app.control

/** The one value SingletonProvider hands out: the same object on every call. */
object ProviderDefaults {
    val value: Any = Any()
}
