package f5

/** R8's `f5.f` as ComposeContentLambda kind 0 casts it: the tap callback (Offset) -> Unit its pointer input keeps current. */
typealias f = Function1<Any?, Any?>
