package app.ui

import app.db.UserInputLock
import kotlinx.coroutines.Job

/** A running mutation of [CurrencyConverter]: its priority [lock] and the [job] that runs it. */
class ZeroFlow(val lock: UserInputLock, val job: Job)
