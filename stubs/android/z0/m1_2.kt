package z0

import androidx.compose.material3.DatePickerColors

/** R8's name of material3's DatePickerColors; `f` its sixth colour (navigationContentColor) as a packed Long (app/ui/ContentLambda.kt kind 9). */
typealias m1_2 = DatePickerColors

val DatePickerColors.f: Long get() = navigationContentColor.value.toLong()
