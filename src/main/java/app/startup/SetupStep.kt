package app.startup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.language.Strings

/** The reminder offer's setup step label (DialogActionContent, index 2). */
object SetupStep {
    @Composable
    fun Render() = Text(Strings.get("Set up"))
}
