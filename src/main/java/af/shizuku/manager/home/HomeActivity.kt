@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package af.shizuku.manager.home

import af.shizuku.manager.R
import af.shizuku.manager.management.AppsViewModel
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ThemedActivity
import app.shizuku.support.ServiceState
import app.shizuku.support.ShellResults
import app.update.UpdateInfo
import app.update.UpdateManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dhizuku.AppPreferences
import com.airbnb.mvrx.lifecycleAwareLazy
import kotlinx.coroutines.launch

/** The home screen: the server's status and the cards below it. */
class HomeActivity : ThemedActivity() {

    val viewModel: HomeViewModel by lifecycleAwareLazy(this) {
        HomeDeferredAction2(HomeViewModel::class, this, HomeViewModel::class).invoke() as HomeViewModel
    }

    @JvmField
    val appsViewModelLazy: Lazy<AppsViewModel> = ViewModelLazy(
        AppsViewModel::class,
        HomeActivityGetter(this, 1) as () -> ViewModelStore,
        HomeActivityGetter(this, 0) as () -> ViewModelProvider.Factory,
        HomeActivityGetter(this, 2) as () -> CreationExtras,
    )

    /** Whether this screen already showed the version-skew snackbar (HomeInvokeFunction kind 0). */
    var skewSnackbarShown = false

    lateinit var recyclerView: RecyclerView

    lateinit var cardAdapter: HomeCardAdapter

    /** Whether the server ran at the last status the status observer (app.snippets.SuspendTask kind 2) saw; null before the first. */
    var serviceRunning: Boolean? = null

    /** Each state the server passes through reloads the status; a start also loads the apps and may offer a restart. */
    private val stateListener: (ServiceState) -> Unit = HomeInvokeFunction(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        cardAdapter = HomeCardAdapter(viewModel, lifecycleScope)
        recyclerView.adapter = cardAdapter
        // The Compose home screen (HomeContentLambda 1: the theme over kind 0, the screen with the
        // menu's actions over the card list), dark by the configuration, black by black_night_theme.
        val dark = mutableStateOf(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
        val amoled = mutableStateOf(AppPreferences.preferences.getBoolean("black_night_theme", false))
        val content = HomeContentLambda(this, recyclerView, dark, amoled, 1)
        setContent { content.invoke(currentComposer, 0) }
        // Each new state rebuilds the cards.
        lifecycleScope.launch { viewModel.stateFlow.collect { cardAdapter.updateCards() } }
        ShellResults.register(stateListener)
        // Each count of granted apps updates the state and refreshes the cards.
        val grantedListener = HomeInvokeFunction(this, 1)
        viewModel.grantedApps.observe(this) { grantedListener(it) }
        viewModel.reload()
        // With automatic updates on, each start checks for a newer release (HomeLaunchCoroutine kind 0).
        if (AppPreferences.preferences.getBoolean("auto_update_enabled", false)) {
            lifecycleScope.launch { HomeLaunchCoroutine(0, System.currentTimeMillis(), this@HomeActivity).run() }
        }
    }

    /** The home screen's menu: stop the server, settings, the features help, restore hidden cards. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val caseId = when (item.itemId) {
            R.id.action_stop -> 1
            R.id.action_settings -> 2
            R.id.action_plus_help -> 3
            R.id.action_restore_cards -> 4
            else -> return super.onOptionsItemSelected(item)
        }
        HomeMenuAction(this, caseId).invoke()
        return true
    }

    override fun onDestroy() {
        ShellResults.unregister(stateListener)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val INITIAL_PAGE = 0

        @JvmField
        val requestCode = 0

        @JvmField
        val REQUEST_CODE = 0

        /** Offers the release: its version and notes; Download starts it, Release notes shows the changelog. */
        @JvmStatic
        fun showUpdate(activity: HomeActivity, info: UpdateInfo) {
            updateOffer(MaterialAlertDialogBuilder(activity), activity, activity.supportFragmentManager, info,
                R.string.update_available_message).show()
        }

        /** The update offer on the builder, with the message (version, notes) given; About's check offers it too. */
        @JvmStatic
        fun updateOffer(builder: MaterialAlertDialogBuilder, context: Context, fragments: FragmentManager, info: UpdateInfo,
                        message: Int): MaterialAlertDialogBuilder {
            val notes = info.notes.ifBlank { context.getString(R.string.update_no_release_notes) }
            return builder.setTitle(R.string.update_available_title)
                .setMessage(context.getString(message, info.version, notes))
                .setPositiveButton(R.string.update_download) { _, _ -> UpdateManager(context.applicationContext).download(info) }
                .setNegativeButton(R.string.update_later, null)
                .setNeutralButton(R.string.update_release_notes) { _, _ ->
                    val changelog = ChangelogDialogFragment()
                    changelog.arguments = Bundle().apply {
                        putString("notes", info.notes)
                        putString("tag_name", info.tagName)
                    }
                    changelog.show(fragments, "changelog")
                }
        }
    }
}
