/*
 * Exposes a preferences DataStore named app_manager as a Context extension property, reached
 * through this class's companion object.
 */
package app.compose

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

class AppManagerDataStore {
    companion object {
        val Context.appManagerDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_manager")
    }
}
