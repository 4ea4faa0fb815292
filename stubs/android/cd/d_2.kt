package cd

import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.Category
import androidx.compose.material.icons.filled.Mic
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

/** WorkGenerationalId under R8's names: `a` the work spec id, `b` the generation. */
val WorkGenerationalId.a: String get() = workSpecId
val WorkGenerationalId.b: Int get() = generation

/**
 * Bridge for R8's merged statics `cd.d_2`: `l` is `WorkSpec.generationalId()`, `e_2` a material-icons cache field
 * (the settings' DarkMode icon, which the caller builds once and stores there).
 */
object d_2 {
    /** `p()`: the material-icons `Icons.Outlined.Category` getter (the drawer's Categories entry). */
    @JvmStatic
    fun p(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Category

    /**
     * `b(list, collection)`: a library composable R8 merged here whose identity this build has not found (a restart
     * body of app/layout/ComposeLambda.kt kind 3); it draws nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(list: List<*>, collection: Collection<*>, composer: androidx.compose.runtime.Composer, changed: Int) {}

    @JvmField
    var e_2: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** `c`: the cache field of the period picker's Outlined.ArrowDropDown icon (app/ui2/ComposeBlock.kt kind 4). */
    @JvmField
    var c: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** `r()`: the material-icons `Icons.Filled.Mic` getter (the voice expense button, app/voice/ComposeContent.kt kind 0; DispatchLambda kind 16's active microphone). */
    @JvmStatic
    fun r(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Mic

    @JvmStatic
    fun l(spec: WorkSpec): WorkGenerationalId = spec.generationalId()

    /** `s()`: an inlined icon getter whose path data is not in this repository (the Back up row); `Icons.Outlined.Save` stands in. */
    @JvmStatic
    fun s(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Outlined.Save
}
