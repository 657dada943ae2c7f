package af.shizuku.manager.settings

import af.shizuku.manager.R
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.RootCompatibilityAdapter
import app.dispatch2.bridgeTask
import app.dispatch2.refreshRootCompatibility
import app.dispatch2.showSelfTestResult
import base.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import installer.BridgeInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import observer.BridgeMonitor

/**
 * The root compatibility screen: deploys the su bridge (exportName is its su path once it is
 * there), lists the root apps with their support level and reloads the list when packages change;
 * its menu runs the bridge's self-test. ManagementClickListener action 2 opens an app from its rows.
 */
class RootCompatibilityActivity : BaseActivity() {

    @JvmField
    val adapter = RootCompatibilityAdapter(this)

    @Volatile
    @JvmField
    var exportName: String? = null

    private val monitor = BridgeMonitor(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.root_compat_activity)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)!!
        toolbar.title = getString(R.string.root_compatibility_hub)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        monitor.start()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                bridgeTask(1, BridgeInstaller(this@RootCompatibilityActivity))
            }
            refreshRootCompatibility(this@RootCompatibilityActivity)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.su_bridge_self_test)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != Menu.FIRST) return super.onOptionsItemSelected(item)
        Toast.makeText(this, R.string.su_bridge_self_test_running, Toast.LENGTH_SHORT).show()
        lifecycleScope.launch { showSelfTestResult(this@RootCompatibilityActivity) }
        return true
    }

    override fun onDestroy() {
        bridgeTask(2, monitor)
        super.onDestroy()
    }

    companion object {
        const val STATE = 0
    }
}
