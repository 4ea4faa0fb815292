package n1

import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore

/** R8's holder `n1.a_2` (compose-runtime's retain package): `p` is ForgetfulRetainedValuesStore, LocalRetainedValuesStore's default. */
object a_2 {
    @JvmField
    val p: ForgetfulRetainedValuesStore = ForgetfulRetainedValuesStore
}
