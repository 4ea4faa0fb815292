package app.bounds

/** R8's name for foundation's bring-into-view bounds provider, `() -> Rect?` (app/ui/StateActionLambda.kt kind 4). */
typealias ProgressParams = () -> androidx.compose.ui.geometry.Rect?
