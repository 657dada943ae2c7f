/*
 * A singleton function object that returns a new empty Bundle on each call.
 */
package app.compose

import android.os.Bundle

object ProviderFactory : () -> Bundle {
    override fun invoke(): Bundle = Bundle()
}
