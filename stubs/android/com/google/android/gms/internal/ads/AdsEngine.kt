package com.google.android.gms.internal.ads

import adcallbacks.LoadCallback
import android.content.Context

/**
 * Stand-ins for Google Mobile Ads SDK engine internals (served by no registry) under R8's names, as
 * `app/core/BudgetProgress.kt` uses them: `bh` the flag registry (`a(context)` loads it, `Xa` the background-load
 * flag), `ci.j` the background-load switch, `sv0` the banner future source (`a_6`), `ew0` a future callback (`o`
 * result, `w` failure), `e81`/`m40` the ad event sink (`A1`), `pb_2`/`dx0` the events it gets (kind and payload),
 * `r7` a text offset mapping's three marks. Every flag is off (the SDK's defaults), so loads run on the caller's thread.
 */
class Flag(@JvmField val value: Any?) {
    fun p(): Any? = value
}

object bh {
    @JvmField
    val Xa = Flag(false)

    @JvmStatic
    fun a(context: Context) {
    }
}

object ci {
    @JvmField
    val j = Flag(false)
}

interface sv0 {
    fun a_6(): futures.ResultFuture
}

interface ew0 {
    fun o(result: Any?)
    fun w(error: Throwable)
}

interface e81 {
    fun A1(event: Any?)
}

interface m40 : e81

class pb_2(@JvmField val kind: Int, @JvmField val payload: Any?)

class dx0(@JvmField val kind: Int, @JvmField val payload: Any?)

class r7(@JvmField val p: Int, @JvmField val q: Int, @JvmField val r: Int)
