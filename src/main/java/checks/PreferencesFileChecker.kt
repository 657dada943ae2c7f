package checks

import timber.log.Timber

/** Reports a value a settings row refused, with the values it takes. */
object PreferencesFileChecker {
    @JvmStatic
    fun report(message: String, valid: Any?) {
        Timber.w(message + valid)
    }
}
