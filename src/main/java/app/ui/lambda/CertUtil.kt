package app.ui.lambda

import app.ledger.Query
import app.ledger.Repository
import app.ui2.Defaults
import app.finance.UpdateChecks.isHttpsUrl
import app.finance.UpdateChecks.isValidSha256
import app.finance.UpdateChecks.sha256Matches
import java.io.File

/** A text check (ActionLambda2 kind 1 answers with its result). */
fun interface CertUtil {
    fun verify(text: CharSequence): Any?

    /** The update download's checks (app.finance.UpdateChecks) under the names the update flow calls them by. */
    companion object {
        fun isHttpsUrl(url: String): Boolean = url.isHttpsUrl()

        fun isValidSha256(hex: String): Boolean = hex.isValidSha256()

        fun verifySha256(file: File, expectedHex: String): Boolean = file.sha256Matches(expectedHex)
    }
}

/** A [query] on [repository] with the [defaults] it starts from (built by ActionLambda2 kind 7). */
class Launcher(@JvmField val repository: Repository, @JvmField val defaults: Defaults, @JvmField val query: Query)
