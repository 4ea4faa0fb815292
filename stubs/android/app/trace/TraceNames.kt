package app.trace

/** Stand-ins for the runtime's internal composition stack-trace frame and frame list (app/ui/StateActionLambda.kt kind 3). */
data class TraceFrame(val line: Any?, val location: Any?, val groupOffset: Int?)

data class FrameList(val frames: List<Any?>, val hasMore: Boolean)
