/*
 * Runs one of two background jobs, chosen by kind, which each constructor fixes. Kind 0 resolves a
 * style for a layout direction and lays out the text inside a mutable snapshot derived from the
 * current one, all within a trace section. Any other kind runs a block and reports success or the
 * thrown error to both a state object and a completer. For that kind, a trace section labelled
 * with text is opened only when l6.x_2.B() returned true.
 */
package app.ui.screens

import android.os.Trace
import androidx.lifecycle.*
import l3.*
import q1.*
import u3.*

/**
 * Runnable that either measures text in the background or runs a traced operation,
 * depending on [kind].
 */
class TextMeasurementTask : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val text: String
    // third and fourth hold the density and font resolver for kind 0, or the state and completer
    // for kind 1.
    val third: Any?
    val fourth: Any?

    constructor(style: d3.n0_2, layoutDirection: p3.m_2, text: String, density: p3.c_2, fontFamilyResolver: h3.d_2) {
        kind = 0
        first = style
        second = layoutDirection
        this.text = text
        third = density
        fourth = fontFamilyResolver
    }

    constructor(tracer: k6.b0_2, label: String, block: sb.a_2, state: androidx.lifecycle.e0_2, completer: u3.i_2) {
        kind = 1
        first = tracer
        this.text = label
        second = block
        third = state
        fourth = completer
    }

    override fun run() {
        when (kind) {
            0 -> {
                val style = first as d3.n0_2
                val layoutDirection = second as p3.m_2
                val density = third as p3.c_2
                val fontFamilyResolver = fourth as h3.d_2
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    val current = q1.l_2.j()
                    // Only a current snapshot of type q1.b_2 whose C call returns non-null yields
                    // the mutable snapshot. Anything else throws IllegalStateException, and the
                    // outer finally still ends the trace section.
                    val mutableSnapshot = (current as? q1.b_2)?.C(null, null)
                        ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                    try {
                        val previous = mutableSnapshot.j()
                        // The value from mutableSnapshot.j() is handed to q1.f.q in finally,
                        // whether the layout calls succeed or throw.
                        try {
                            val resolvedStyle = d3.e0_2.h(style, layoutDirection)
                            val empty = fb.s_2.p
                            val paragraph = l3.c_2(text, resolvedStyle, empty, empty, fontFamilyResolver, density)
                            paragraph.d()
                            paragraph.c()
                        } finally {
                            q1.f.q(previous)
                        }
                    } catch (e: Throwable) {
                        mutableSnapshot.c()
                        throw e
                    }
                    // Apply the snapshot, then dispose it.
                    mutableSnapshot.w().d()
                    mutableSnapshot.c()
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                val block = second as sb.a_2
                val state = third as androidx.lifecycle.e0_2
                val completer = fourth as u3.i_2
                // tracing is read once, so beginSection and endSection are both called or both
                // skipped.
                val tracing = l6.x_2.B()
                try {
                    if (tracing) {
                        Trace.beginSection(l6.x_2.M(text))
                    }
                    try {
                        block.invoke()
                        val success = k6.b0_2.b
                        state.e(success)
                        completer.a(success)
                    } catch (e: Throwable) {
                        state.e(k6.e0_2(e))
                        completer.b(e)
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection()
                    }
                }
            }
        }
    }
}
