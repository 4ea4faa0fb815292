package app.category

import c1.generic.c1

import c1.*
import kotlinx.coroutines.delay

// Fills the progress in 50 ms steps, then moves to the next item or calls onFinished after the last one.
suspend fun progressAnimationJob(
    enabled: Boolean,
    index: Int,
    items: List<*>,
    onFinished: kotlin.jvm.functions.Function0<*>,
    paused: c1.g1_2<Boolean>,
    progress: c1.l1_2,
    currentIndex: c1.m1_2,
) {
    // paused is checked only here, so pausing during the loop does not stop it.
    if (paused.value || enabled.not()) return
    if (progress.g() < 1.0f) {
        delay(50L)
        do {
            // Each step adds 1/140, so filling from 0 takes 140 steps of 50 ms, about 7 s. minOf
            // caps the value at 1.
            progress.h(minOf(progress.g() + 0.007142857f, 1f))
        } while (progress.g() < 1.0f && run { delay(50L); true })
    }
    val last = items.lastIndex
    // An empty list has lastIndex -1, so onFinished runs. The same happens for any index at or
    // past the last.
    if (index < last) {
        currentIndex.h(index + 1)
    } else {
        onFinished()
    }
}
