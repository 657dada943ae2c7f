package af.shizuku.manager

import android.app.Activity
import android.os.Bundle

/** The launcher: leads to the first screen. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
