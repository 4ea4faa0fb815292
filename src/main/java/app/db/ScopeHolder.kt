package app.db

import kotlinx.coroutines.Job

/** A running mutation of [ZeroHolder]: its priority [lock] and the [job] that runs it. */
class ScopeHolder(val lock: UserInputLock, val job: Job)
