package t4

/**
 * R8's name of fragment's `FragmentActivity` (MainActivity extends it; its biometric prompt needs a FragmentActivity;
 * SecureContentLambda reads it as the activity it is).
 */
typealias x_2 = androidx.fragment.app.FragmentActivity
