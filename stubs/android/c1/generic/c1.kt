package c1.generic

import c1.l_2 as _root_c1_l_2
import c1.s_2 as _root_c1_s_2

/**
 * compose-runtime's R8 names (see `c1/m_2.kt`) with the state aliases in the generic form some lowered files write them
 * (`c1.g1_2<*>`, `c1.z2_2<*>`). A file that writes them so imports this object (`import c1.generic.c1`), which then
 * stands for package `c1` in that file only, as `sb.generic.sb` does for the function types.
 */
object c1 {
    typealias m_2 = androidx.compose.runtime.Composer
    typealias l0_2 = androidx.compose.runtime.Composer
    typealias m1_2 = androidx.compose.runtime.MutableIntState
    typealias l_2 = _root_c1_l_2
    typealias s_2 = _root_c1_s_2
    typealias g1_2<T> = androidx.compose.runtime.MutableState<T>
    typealias z2_2<T> = androidx.compose.runtime.State<T>
    typealias p1_2<T> = androidx.compose.runtime.MutableState<T>
    typealias l1_2 = androidx.compose.runtime.MutableFloatState
}
