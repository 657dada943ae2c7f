/*
 * Sends log calls either to a shared set of planted trees or to standard output and error,
 * depending on the mode fixed at construction. The planted trees live in the companion object, so
 * every ForestTree instance sees the same set. plant copies the list into an array under a lock.
 * In mode 0 the logging overrides loop over that array without locking, and in other modes log
 * writes straight to the console.
 */
package app.log

/**
 * In mode 0 every call is handed to all planted trees; any other mode prints to the console.
 */
class ForestTree(val mode: Int) : LogTree() {

    companion object {
        /**
         * Guarded by its own monitor, and only plant changes it.
         */
        private val trees = ArrayList<LogTree>()
        /**
         * A volatile snapshot that is replaced whole on each plant, so readers always see a
         * complete array. A tree planted in the middle of a loop is reached only on later calls.
         */
        @Volatile private var treeArray = emptyArray<LogTree>()
    }

    fun plant(tree: LogTree) {
        // Planting this same instance would make mode 0 forward to itself without end.
        require(tree !== this) { "Cannot plant Timber into itself." }
        synchronized(trees) {
            trees.add(tree)
            treeArray = trees.toTypedArray()
        }
    }

    /** Sets the explicit tag on every planted tree. */
    fun tag(tag: String) {
        for (tree in treeArray)
            tree.explicitTag.set(tag)
    }

    override fun verbose(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.verbose(message, *args)
            else -> super.verbose(message, *args)
        }
    }

    override fun verbose(t: Exception?, message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.verbose(t, message, *args)
            else -> super.verbose(t, message, *args)
        }
    }

    override fun debug(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.debug(message, *args)
            else -> super.debug(message, *args)
        }
    }

    override fun debug(t: Throwable?, message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.debug(t, message, *args)
            else -> super.debug(t, message, *args)
        }
    }

    override fun info(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.info(message, *args)
            else -> super.info(message, *args)
        }
    }

    override fun info(t: Exception?, message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.info(t, message, *args)
            else -> super.info(t, message, *args)
        }
    }

    override fun warn(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.warn(message, *args)
            else -> super.warn(message, *args)
        }
    }

    override fun warn(t: Exception?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.warn(t)
            else -> super.warn(t)
        }
    }

    override fun error(message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.error(message, *args)
            else -> super.error(message, *args)
        }
    }

    override fun error(t: Throwable?, message: String?, vararg args: Any?) {
        when (mode) {
            0 -> for (tree in treeArray)
                tree.error(t, message, *args)
            else -> super.error(t, message, *args)
        }
    }

    final override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (mode) {
            // Mode 0 has no output of its own, so reaching log in that mode fails with
            // AssertionError. Declaring log final keeps subclasses from changing this.
            0 -> throw AssertionError()
            else -> {
                // Priority 6 and above goes to stderr together with the stack trace
                if (priority >= 6) {
                    System.err.println(message)
                    t?.printStackTrace(System.err)
                } else {
                    System.out.println(message)
                }
            }
        }
    }

}
