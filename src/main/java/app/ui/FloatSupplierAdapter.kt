@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import kotlin.jvm.internal.FunctionAdapter

class FloatSupplierAdapter(
    private val source: ValueReference
) : FloatSupplier, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = source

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
