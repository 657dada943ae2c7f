package collections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's Compose theme: the screen's background for the night mode, black with the black night theme. */
object AppTheme {
    @JvmStatic
    @Composable
    fun apply(darkTheme: Boolean, blackNightTheme: Boolean = false, content: @Composable () -> Unit) {
        val background = when {
            darkTheme && blackNightTheme -> Color.Black
            darkTheme -> Color(0xFF121212)
            else -> Color.White
        }
        Box(Modifier.fillMaxSize().background(background)) { content() }
    }
}
