@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package z0

/**
 * Stands in for R8's `z0.m4_2`, material3's ModalBottomSheetDialogWrapper, a class private to its file: `d` is its
 * `updateParameters(onDismissRequest, properties, scrim colour, layoutDirection)` (JVM `updateParameters-9LQNqLg`).
 * Only the type and that member are named (RepaymentAction's kind 2); nothing in the app creates one.
 */
interface m4_2 {
    fun d(onDismissRequest: () -> Any?, properties: b5_2, scrimColor: Long, layoutDirection: p3.m_2)
}
