package app.ui

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KCallable

class ValuePropertyRef(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0(receiver, owner, name, signature, flags) {

    /**
     * Returns itself, so no reflective lookup takes place.
     */
    public override fun computeReflected(): KCallable<*> = this

    /**
     * Reads the current value on every call.
     */
    override fun get(): Any? = (receiver as androidx.compose.runtime.MutableState<*>).value

    override fun invoke(): Any? = get()
}
