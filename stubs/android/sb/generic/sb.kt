package sb.generic

/**
 * R8's function-type names (see `sb/a_2.kt`) in the generic form some lowered files write them (`sb.g_2<Any?, Any?, Any?,
 * Any?>`, `sb.a_2<Float>`, `sb.d_2<Any?, Unit>`). A file that writes them so imports this object (`import sb.generic.sb`),
 * which then stands for package `sb` in that file only; the plain aliases stay for every other file.
 */
object sb {
    typealias a_2<R> = Function0<R>
    typealias d_2<A, R> = Function1<A, R>
    typealias f<A, B, R> = Function2<A, B, R>
    typealias g_2<A, B, C, R> = Function3<A, B, C, R>
    typealias h_2<A, B, C, D, R> = Function4<A, B, C, D, R>
    // No file writes `sb.j_2` with type arguments; app/ledger/ui/ItemEditorSheet.kt writes it plain beside generic ones.
    typealias j_2 = Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
}
