package e0

/**
 * R8's lambda group `e0.i_2(kind, capture)`; [q] its capture. ComposeContentLambda kind 12 (a paragraph's font
 * attributes) reads the typeface lookup's capture, the paragraph's intrinsics, out of it. Kind 3 is the root shell's
 * profile setup completion (app/voice/ComposeContent.kt, Onboarding.OnboardingFlow) for the activity [q]: the
 * sign-up app.lazy.MultiLambda kind 3 checks and runs on the form's name, email, password and currency (a call
 * without the currency gives none, which the sign-up refuses with its message).
 */
class i_2(@JvmField val kind: Int, @JvmField val q: Any?) : (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = app.lazy.MultiLambda(kind, q).invoke(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2, p3, "")
}
