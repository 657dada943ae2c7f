package af.shizuku.manager.home

import adb.AdbKey
import adb.PreferenceAdbKeyStore
import af.shizuku.manager.adb.AdbPairingClient
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.shizuku.adbstarter.NsdDiscovery
import dhizuku.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pairing dialog's state: the pairing service's port (-1 while it is searched for), whether a
 * pairing runs, and its result (idle, [HomeDefaultState] on success, [HomeFailure]).
 */
class ViewModel(application: Application) : AndroidViewModel(application) {
    val isPairing = MutableLiveData(false)
    val result = MutableLiveData<HomeStateBase>(HomeIdleState.INSTANCE)
    val port = MutableLiveData(-1)
    private val discovery = NsdDiscovery(application, "_adb-tls-pairing._tcp", HomeObserver(2, this))

    /** Starts over: no result, and the pairing service searched for again. */
    fun reset() {
        result.value = HomeIdleState.INSTANCE
        isPairing.value = false
        port.value = -1
        discovery.stop()
        discovery.start()
    }

    /** Pairs with the service on [port] of this device with [code]. */
    fun pair(port: Int, code: String) {
        isPairing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val outcome = runCatching {
                AdbPairingClient("127.0.0.1", port, code, AdbKey(PreferenceAdbKeyStore(AppPreferences.preferences))).start()
            }
            val error = outcome.exceptionOrNull()
            result.postValue(if (error == null) HomeDefaultState.instance else HomeFailure(error))
            isPairing.postValue(false)
        }
    }

    override fun onCleared() {
        discovery.stop()
    }

    companion object {
        /** A port the search found. */
        @JvmStatic
        fun onValueChanged(model: ViewModel, port: Int) {
            model.port.postValue(port)
        }
    }
}
