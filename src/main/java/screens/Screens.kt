@file:JvmName("Screens")

package screens

import af.shizuku.manager.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The System Hub screen (SystemHubActivity): its title, and a back action that calls [onBack]. */
@Composable
fun systemHubScreen(onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
        BasicText(stringResource(R.string.system_hub_back), Modifier.clickable(onClick = onBack).padding(vertical = 12.dp))
        BasicText(stringResource(R.string.home_status_system_hub))
    }
}
