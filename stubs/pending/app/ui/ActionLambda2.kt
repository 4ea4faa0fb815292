// Build placeholder, not a stand-in for outside code: the app's own app.ui.ActionLambda2
// (src/main/java/app/ui/ActionLambda2.kt) does not compile yet. tools/live-sources.sh puts this file in
// the build only while that path is listed in tools/not-compiling.txt. It has only the constructor that
// compiling code calls (UiActionLambda case 7 stores a holding's delete action, kind 24, in a
// confirmation); no kind runs yet.
package app.ui

class ActionLambda2(
    val caseIndex: Int,
    val captured: Any?,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        throw UnsupportedOperationException("ActionLambda2 kind $caseIndex is not in the build yet")
}
