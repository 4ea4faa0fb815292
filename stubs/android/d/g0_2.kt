package d

/**
 * R8's `d.g0_2(arity, receiver, owner, name, signature, flags, kind)`: a bound function reference (kotlin's
 * FunctionReferenceImpl subclass) to a no-argument method [name] of [receiver], e.g. `provider::data`; invoking it
 * calls that method.
 */
class g0_2(
    @Suppress("UNUSED_PARAMETER") arity: Int, private val receiver: Any?, owner: Class<*>, private val name: String,
    @Suppress("UNUSED_PARAMETER") signature: String, @Suppress("UNUSED_PARAMETER") flags: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Any? {
    private val method = owner.methods.first { it.name == name && it.parameterCount == 0 }

    override fun invoke(): Any? = method.invoke(receiver)
}
