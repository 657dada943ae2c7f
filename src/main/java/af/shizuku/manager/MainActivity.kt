package af.shizuku.manager

import af.shizuku.manager.home.HomeActivity
import af.shizuku.manager.onboarding.OnboardingActivity
import af.shizuku.manager.service.ShizukuLiveService
import af.shizuku.manager.service.WatchdogService
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dhizuku.AppPreferences

/** The launcher: leads to the first screen. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the services that follow the server's state from the start: the ongoing notification
        // while it runs, the notice when it goes away without the user's Stop
        startService(Intent(this, ShizukuLiveService::class.java))
        startService(Intent(this, WatchdogService::class.java))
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
