package af.shizuku.manager

import af.shizuku.manager.home.HomeActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dhizuku.AppPreferences

/** The launcher: leads to the first screen. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppPreferences.preferences.getBoolean("onboarding_seen", false)) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }
}
