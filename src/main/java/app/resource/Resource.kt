/*
 * Immutable result holder pairing an int status, one of the companion constants, with optional
 * data and an optional error. Equality and hashing both use all three fields, so equal instances
 * hash alike.
 */
package app.resource

class Resource(@JvmField val status: Int, @JvmField val data: Any?, @JvmField val error: Throwable?) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false

        val resource = obj as Resource

        return if (status != resource.status) false else
            data == resource.data && error == resource.error
    }

    override fun hashCode(): Int {
        var result = Integer.hashCode(status)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // A status outside the three constants prints as the text null.
        val statusName = when (status) {
            SUCCESS -> "SUCCESS"
            ERROR -> "ERROR"
            LOADING -> "LOADING"
            else -> "null"
        }

        return "Resource(" +
                "status=" + statusName +
                ", data=" + data +
                ", error=" + error +
                ')'
    }

    companion object {
        /**
         * The operation was a success.
         */
        const val SUCCESS = 1

        /**
         * The operation failed.
         */
        const val ERROR = 2

        /**
         * The operation is loading.
         */
        const val LOADING = 3
    }
}
