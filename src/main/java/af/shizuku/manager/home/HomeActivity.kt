package af.shizuku.manager.home

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ThemedActivity
import app.shizuku.support.ServiceState
import app.shizuku.support.ShellResults
import com.airbnb.mvrx.viewModel

/** The home screen: the server's status and the cards below it. */
class HomeActivity : ThemedActivity() {

    val viewModel: HomeViewModel by viewModel()

    lateinit var recyclerView: RecyclerView

    /** Each state the server passes through reloads the status. */
    private val stateListener: (ServiceState) -> Unit = { viewModel.reload() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recyclerView = RecyclerView(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        setContentView(recyclerView)
        ShellResults.register(stateListener)
        viewModel.reload()
    }

    override fun onDestroy() {
        ShellResults.unregister(stateListener)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val stableFlag = 0

        @JvmField
        val INITIAL_PAGE = 0
    }
}
