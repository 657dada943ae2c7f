package ui.event

/** Hands each block of shell output, decoded as UTF-8, to log (kind 1); a null log drops it. */
class ShellOutputCallback(val log: ((String) -> Unit)?, val kind: Int) : (ByteArray) -> Unit {

    override fun invoke(data: ByteArray) {
        log?.invoke(String(data, Charsets.UTF_8))
    }
}
