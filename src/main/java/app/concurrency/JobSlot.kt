package app.concurrency

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/** The one job that may run at a time (ResumableJob kind 8 replaces it). */
class JobSlot {
    val activeJob = AtomicReference<Job?>(null)
}
