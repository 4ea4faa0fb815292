package app.gesture

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** The invented name of foundation's clickable (`w.n_2.l`: enabled, onClickLabel, role, onClick, default mask), as app/category/CategoryReassignLambda.java calls it. */
object Scroll {
    @JvmStatic
    @JvmName("clickable")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>?, defaults: Int): Modifier =
        w.n_2.l(modifier, enabled, onClickLabel, role, onClick, defaults)
}
