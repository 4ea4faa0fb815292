/*
 * Property reference that returns the current value of the receiver's value property; it reports
 * itself as its own reflected form, and invoke just calls get.
 */
package app.ui

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KCallable
import c1.generic.c1

class ValuePropertyRef(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference0(receiver, owner, name, signature, flags) {

    public override fun computeReflected(): KCallable<*> = this

    override fun get(): Any? = (receiver as c1.g1_2<*>).value

    override fun invoke(): Any? = get()
}
