package n5

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs submitted tasks one after another on [r]; polling is done under the lock whatever [p] is. */
class e0_2(val r: Executor, val p: Int) : Executor {
    /**
     * Holds the task last handed to r, or null when the queue ran empty.
     */
    var s: Runnable? = null
    val q = ArrayDeque<Runnable>()
    val t = Any()

    fun a() {
        when (p) {
            0 -> synchronized(t) {
                // Polling empties s when the queue is drained, which lets the next execute start
                // work again.
                val next = q.poll()
                s = next
                if (next != null) {
                    r.execute(next)
                }
            }
            else -> synchronized(t) {
                // Here polling also runs under the lock when called from a finished task's finally
                // block.
                val next = q.poll()
                s = next
                if (next != null) {
                    r.execute(next)
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (p) {
            0 -> synchronized(t) {
                q.offer(
                    Runnable {
                        try {
                            runnable.run()
                        } finally {
                            // Running this in finally starts the next task even when the submitted
                            // one throws.
                            a()
                        }
                    },
                )
                // Tasks only start from here when idle, so at most one wrapped task is passed to r
                // at a time.
                if (s == null) {
                    a()
                }
            }
            else -> synchronized(t) {
                q.add(
                    Runnable {
                        try {
                            runnable.run()
                        } finally {
                            a()
                        }
                    },
                )
                if (s == null) {
                    a()
                }
            }
        }
    }
}
