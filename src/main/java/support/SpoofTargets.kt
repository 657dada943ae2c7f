package support

/** The device-identity spoof targets the developer options' spoof_target row takes. */
object SpoofTargets {
    @JvmField
    val VALID: Set<String> = setOf("auto")
}
