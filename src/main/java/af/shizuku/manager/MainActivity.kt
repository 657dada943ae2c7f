package af.shizuku.manager

import af.shizuku.manager.home.HomeActivity
import af.shizuku.manager.onboarding.OnboardingActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dhizuku.AppPreferences

/** The launcher: leads to the first screen. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppPreferences.preferences?.getBoolean("onboarding_seen", false) != true) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /** Settings were restored from the force-update backup (SuspendTaskLambda kind 9): start again with them. */
    fun restore() {
        recreate()
    }
}
