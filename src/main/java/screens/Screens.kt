@file:JvmName("Screens")

package screens

import af.shizuku.manager.R
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import layout.InsetPadding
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** The System Hub screen (SystemHubActivity): its title, and a back action that calls [onBack]. */
@Composable
fun systemHubScreen(onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().systemBarsPadding().padding(16.dp)) {
        BasicText(stringResource(R.string.system_hub_back), Modifier.clickable(onClick = onBack).padding(vertical = 12.dp))
        BasicText(stringResource(R.string.home_status_system_hub))
    }
}

/**
 * The home screen: the app's name with the menu's actions (stop the server, settings, the
 * features help, restore hidden cards), over the card list that [listFactory] makes, padded by the
 * system bars' insets (in dp).
 */
@Composable
fun homeScreen(
    darkTheme: Boolean,
    amoledTheme: Boolean,
    onStop: () -> Unit,
    onSettings: () -> Unit,
    onFeatures: () -> Unit,
    onShowCards: () -> Unit,
    listFactory: (Context, InsetPadding) -> View,
) {
    val style = TextStyle(color = if (darkTheme || amoledTheme) Color.White else Color.Black)
    val density = LocalDensity.current
    val insets = WindowInsets.systemBars
    val padding = InsetPadding(insets.getTop(density) / density.density, insets.getBottom(density) / density.density)
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.padding(16.dp)) {
            BasicText(stringResource(R.string.app_name), style = style)
        }
        Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            headerAction(R.drawable.ic_close_24, R.string.action_stop, onStop, style)
            headerAction(R.drawable.ic_settings_outline_24, R.string.settings_title, onSettings, style)
            headerAction(R.drawable.ic_help_outline_24, R.string.settings_shizuku_plus_features, onFeatures, style)
            headerAction(null, R.string.empty_state_action_restore_home_cards, onShowCards, style)
        }
        AndroidView(factory = { context -> listFactory(context, padding) }, modifier = Modifier.fillMaxSize())
    }
}

/** One of the home header's actions, a quarter of its width: the icon (if any) over the label. */
@Composable
private fun RowScope.headerAction(icon: Int?, label: Int, onClick: () -> Unit, style: TextStyle) {
    Column(Modifier.weight(1f).clickable(onClick = onClick).padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (icon != null) Image(painterResource(icon), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(style.color))
        BasicText(stringResource(label), style = style.copy(fontSize = 12.sp, textAlign = TextAlign.Center))
    }
}
