/*
 * Dispatches one four-argument callback to one of four unrelated bodies chosen by a stored
 * integer, with one captured object that each body casts to what it needs. Kind 0 runs or skips
 * item content in a composer, kind 1 resolves a typeface and caches results that are not a
 * LoadResult, kind 2 binds recorded arguments onto an SQLite query and returns a cursor, and any
 * other kind validates sign-up input and starts a session update. Every argument is cast
 * unchecked, so a wrong type for the chosen kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.lifecycle.viewModelScope
import app.ledger.actions.MainViewModel
import app.ledger.actions.SignUpJob2
import app.binder.ProgramBinder
import app.coroutine.Composer
import app.coroutine.ComposerImpl
import app.cursor.SQLiteQueryBinder
import app.db.StatementCursorFactory
import app.db.statement.BindArgs
import app.finance.CurrencyFormatter
import app.font.ButtonTheme
import app.font.FontFamilyKey
import app.font.FontLoaderFactory
import app.font.LoadResult
import app.font.StyleKey
import app.font.WeightKey
import app.holder.ViewHolder
import app.lambda.ComposableLambda
import app.message.HashCombiner
import app.paragraph.FontResolver
import app.ui.DispatchLambda
import com.raltezo.app.MainActivity
import com.raltezo.app.security.VaultSessionState
import com.raltezo.app.data.sync.SyncEngine
import kotlinx.coroutines.launch
import c1.*
import sb.h_2
import app.db.statement.*
import app.binder.*
import app.paragraph.*
import app.holder.*
import app.font.*

/**
 * Four-argument callback whose [kind] selects the body that [d] runs:
 *   0 - item content that forwards to a [ComposableLambda]
 *   1 - typeface resolution through a [FontResolver]
 *   2 - SQLite cursor creation with the recorded bind arguments
 *   else - sign-up form handling (captures [MainActivity])
 */
class MultiLambda(
    val kind: Int,
    val captured: Any?,
) : h_2 {
    // Yields Unit for kind 0 and for any kind above 2, a Typeface for kind 1 and an SQLiteCursor
    // for kind 2.
    override fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (kind) {
            0 -> {
                val lambda = captured as ComposableLambda
                // The scope may be null; the second argument is only checked as an Int and is
                // otherwise unused.
                val scope = p1 as ItemScope?
                p2 as Int
                val composer = p3 as Composer
                var changed = p4 as Int

                // Records whether the scope changed, then skips the content when nothing did.
                if ((changed and 6) == 0) {
                    // Runs only when bits 2 and 4 of changed are both clear, adding 2 when the
                    // composer reports the scope unchanged and 4 otherwise; e.g. changed 0 with an
                    // unchanged scope becomes 2.
                    changed = changed or if (!(composer as ComposerImpl).changed(scope)) 2 else 4
                }
                // Dirty is false only when bits 128 and 2 are set and bit 1 is clear: 130 & 0x83 =
                // 130 gives not dirty, while 2 & 0x83 = 2 gives dirty.
                val dirty = (changed and 0x83) != 130
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, dirty)) {
                    // Only bits 2, 4 and 8 are forwarded; e.g. changed 130 passes 2 to the
                    // content.
                    lambda.invoke(scope, composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val resolver = captured as FontResolver
                val family = p1 as FontFamilyKey
                val theme = p2 as ButtonTheme
                val weightKey = p3 as WeightKey
                val styleKey = p4 as StyleKey
                val loader = resolver.fontLoader as FontLoaderFactory
                val result = loader.resolve(family, theme, weightKey.value, styleKey.value)

                // A LoadResult is returned unwrapped and kept out of the cache; any other result
                // becomes the new head of the resolver's cache chain, and the typeface is read
                // back from that holder.
                if (result !is LoadResult) {
                    // Chains the result in front of the previous cache entry.
                    val holder = ViewHolder(result, resolver.cache)
                    resolver.cache = holder
                    holder.value as Typeface
                } else {
                    result.value as Typeface
                }
            }
            2 -> {
                val factory = captured as StatementCursorFactory
                val database = p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery
                // Binds the recorded arguments (1-based) by their type code.
                val binder: ProgramBinder = SQLiteQueryBinder(query)
                val binds = factory.statement as BindArgs

                // Starts at 1 so each array slot equals SQLite's 1-based parameter index and slot
                // 0 is never bound; e.g. types [0, 1, 3] bind longs[1] at 1 and strings[2] at 2.
                // Codes outside 1 to 5 bind nothing.
                for (i in 1 until binds.types.size) {
                    when (binds.types[i]) {
                        1 -> binder.bindLong(i, binds.longs[i])
                        // bindDouble takes the value before the index, unlike the other bind
                        // calls.
                        2 -> binder.bindDouble(binds.doubles[i], i)
                        // A null string or blob in a slot typed 3 or 4 throws NullPointerException
                        // here.
                        3 -> binder.bindString(i, binds.strings[i]!!)
                        4 -> binder.bindBlob(i, binds.blobs[i]!!)
                        5 -> binder.bindNull(i)
                    }
                }
                SQLiteCursor(driver, editTable, query)
            }
            else -> {
                val activity = captured as MainActivity
                val name = p1 as String
                val email = p2 as String
                val password = p3 as String
                val currency = p4 as String

                val viewModel: MainViewModel = activity.getViewModel()
                val messageState = viewModel.messageState

                // Each check returns early after showing one message, so only the first failing
                // rule is reported and no session update or job starts.
                fun handleSignUp() {
                    val trimmedName = CurrencyFormatter.normalizeSpaces(name)
                    val trimmedEmail = email.trim()
                    // Shadows the parameter; e.g. " usd " becomes "USD".
                    val currency = currency.trim().uppercase()

                    if (trimmedName.isBlank()) {
                        HashCombiner.showMessage("Enter your name", emptyArray<Any>(), messageState, null)
                        return
                    }
                    // Email and password are only validated when either of them was entered.
                    val providesAccountPassword = trimmedEmail.length > 0 || password.length > 0
                    // With both email and password empty, the email and password rules are skipped
                    // and only name and currency are checked.
                    if (providesAccountPassword) {
                        if (!trimmedEmail.contains("@", false) ||
                            !trimmedEmail.contains(".", false)
                        ) {
                            HashCombiner.showMessage("Enter a valid email address", emptyArray<Any>(), messageState, null)
                            return
                        }
                    }
                    // The password is not trimmed, so spaces count toward the six characters.
                    if (providesAccountPassword && password.length < 6) {
                        HashCombiner.showMessage(
                            "Password must be at least 6 characters",
                            emptyArray<Any>(),
                            messageState,
                            null,
                        )
                        return
                    }
                    // Length is checked after trimming and uppercasing; e.g. "EU" fails.
                    if (currency.length != 3) {
                        HashCombiner.showMessage("Choose your currency", emptyArray<Any>(), messageState, null)
                        return
                    }

                    // The session manager is updated and its new state published to sessionState
                    // before the coroutine is launched.
                    val state: VaultSessionState = viewModel.sessionManager.update(
                        DispatchLambda(
                            trimmedEmail,
                            currency,
                            trimmedName,
                            3,
                        ),
                    )
                    viewModel.sessionState.value = state
                    // Launches SignUpJob2 in the view model's scope, so handleSignUp returns
                    // without waiting for it.
                    viewModel.viewModelScope.launch(
                        block = SignUpJob2(
                            viewModel = viewModel,
                            currency = currency,
                            providesAccountPassword = providesAccountPassword,
                            trimmedName = trimmedName,
                            trimmedEmail = trimmedEmail,
                            password = password,
                            null,
                        ),
                    )
                }

                handleSignUp()
            }
        }
}
