// FunctionAdapter is a Java interface: its getter is implemented by the property below (same JVM method).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NOTHING_TO_OVERRIDE", "ABSTRACT_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package app.ui

import kotlin.jvm.internal.FunctionAdapter

class FloatSupplierAdapter(
    private val source: ValueReference
) : FloatSupplier, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = source

    override fun invoke(): Float {
        return (source.get() as Number).toFloat()
    }

    /**
     * Two adapters over the same reference compare equal, matching hashCode.
     */
    override operator fun equals(other: Any?): Boolean {
        if (other is FloatSupplier && other is FunctionAdapter) {
            return source == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = source.hashCode()

}
