package app.layout.function

import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The invented name of material3's RadioButton (`z0.n6_2.a`: selected, onClick, modifier, enabled, colors, default mask), as app/category/CategoryReassignLambda.java calls it. */
object ToggleSwitch {
    @JvmStatic
    fun create(selected: Boolean, onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: RadioButtonColors?, composer: Composer, changed: Int, defaults: Int) =
        z0.n6_2.a(selected, onClick, modifier, enabled, colors, composer, changed, defaults)
}
