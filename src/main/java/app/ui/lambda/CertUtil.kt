package app.ui.lambda

import app.ledger.Query
import app.ledger.Repository
import app.ui2.Defaults

/** A text check (ActionLambda2 kind 1 answers with its result). */
fun interface CertUtil {
    fun verify(text: CharSequence): Any?
}

/** A [query] on [repository] with the [defaults] it starts from (built by ActionLambda2 kind 7). */
class Launcher(@JvmField val repository: Repository, @JvmField val defaults: Defaults, @JvmField val query: Query)
