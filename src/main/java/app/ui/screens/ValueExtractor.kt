/*
 * Maps an input value to a derived value, and kind chooses the cast and the mapping. Kinds 2 to 7
 * measure distances from a selection's end to a text boundary and pass them to i3.e, or return
 * null. Other kinds pick ids or names from entities, format map entries, list text-processing
 * activities, or copy a vault session state with its unlock prompt flag set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.gestures.Orientation
import app.category.PickerRowItem
import app.finance.BudgetProgress
import app.finance.DueItem
import app.ledger.model.AccountEntity
import app.ledger.model.DebtEntity
import app.ledger.model.GoalEntity
import app.ledger.model.HoldingEntity
import app.ledger.model.PlannedPaymentEntity
import app.ledger.ui.VisibleCategoryRow
import com.raltezo.app.security.VaultSessionState
import a3.c
import k0.b
import v0.*

class ValueExtractor(val kind: Int) : (Any?) -> Any? {

    // Kinds 0, 1, 14, 15 and 26 return Unit without reading the value.
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> {
                val selection = value as v0.k0_2
                val text = selection.g.q
                // The end position is the low 32 bits of f, masked as unsigned before being
                // narrowed to Int.
                val end = (selection.f and 0xffffffffL).toInt()
                // Start of the character before the cursor, treating emoji as one unit
                val precedingIndex = if (end > 0) {
                    val emojiSupport = k0.k0_2.p()
                    if (emojiSupport == null) {
                        // Without p() support, stepping back by one code point keeps a surrogate
                        // pair together; with end 5 and a pair at 3 and 4, the result is 3.
                        Character.offsetByCodePoints(text, end, -1)
                    } else {
                        val emojiStart = emojiSupport.b(end - 1, text)
                        if (emojiStart < 0) Character.offsetByCodePoints(text, end, -1) else emojiStart
                    }
                } else {
                    -1
                }
                if (precedingIndex != -1) {
                    // The distance goes in the first argument, so end 5 with a preceding index of
                    // 3 gives i3.e(2, 0); at end 0 the result is null.
                    i3.e((selection.f and 0xffffffffL).toInt() - precedingIndex, 0)
                } else {
                    null
                }
            }
            3 -> {
                val selection = value as v0.k0_2
                val text = selection.g.q
                val followingIndex = k0.k0_2.l((selection.f and 0xffffffffL).toInt(), text)
                // A result of -1 from l gives null; otherwise the forward distance goes in the
                // second argument.
                if (followingIndex != -1) {
                    i3.e(0, followingIndex - (selection.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            4 -> {
                val selection = value as v0.k0_2
                // Kinds 4 to 7 use the same pattern with other boundary lookups. Even kinds put
                // end minus index first, odd kinds put index minus end second, and a null index
                // gives null.
                val index = selection.e()
                if (index != null) i3.e((selection.f and 0xffffffffL).toInt() - index, 0) else null
            }
            5 -> {
                val selection = value as v0.k0_2
                val index = selection.d()
                if (index != null) i3.e(0, index - (selection.f and 0xffffffffL).toInt()) else null
            }
            6 -> {
                val selection = value as v0.k0_2
                val index = selection.c()
                if (index != null) i3.e((selection.f and 0xffffffffL).toInt() - index, 0) else null
            }
            7 -> {
                val selection = value as v0.k0_2
                val index = selection.b()
                if (index != null) i3.e(0, index - (selection.f and 0xffffffffL).toInt()) else null
            }
            8 -> {
                val list = value as List<*>
                // The list is read as [Float, Boolean], where true selects vertical orientation.
                val orientation = if (list[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                k0.i1_2(orientation, list[0] as Float)
            }
            9 -> {
                // Array values print their contents, so key "a" with arrayOf(1, 2) gives "a : [1,
                // 2]"; a null key prints as null.
                val (key, entryValue) = value as Map.Entry<*, *>
                "${key as String?} : ${if (entryValue is Array<*>) entryValue.contentToString() else entryValue}"
            }
            10 -> (value as PickerRowItem).node.entity.name
            // Kinds 11, 12 and 13 all call c with the same arguments and return Unit.
            11 -> {
                (value as a3.a0_2).c(a3.w_2.h, Unit)
                Unit
            }
            12 -> {
                (value as a3.a0_2).c(a3.w_2.h, Unit)
                Unit
            }
            13 -> {
                (value as a3.a0_2).c(a3.w_2.h, Unit)
                Unit
            }
            14 -> Unit
            15 -> Unit
            16 -> {
                val context = value as Context
                // Text processing activities of other apps must be exported and permitted
                context.packageManager.queryIntentActivities(
                    Intent()
                        .setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0
                ).filter {
                    // Activities in this app's own package are kept even when they are not
                    // exported or are guarded by a permission.
                    context.packageName == it.activityInfo.packageName ||
                        (it.activityInfo.exported &&
                            (it.activityInfo.permission == null ||
                                context.checkSelfPermission(it.activityInfo.permission) ==
                                PackageManager.PERMISSION_GRANTED))
                }
            }
            17 -> (value as AccountEntity).id
            // Kind 18 returns the list unchanged after the cast.
            18 -> value as List<*>
            19 -> (value as DebtEntity).id
            20 -> (value as BudgetProgress).budget.id
            21 -> (value as GoalEntity).id
            22 -> (value as VisibleCategoryRow).row.category.id
            23 -> {
                // Putting the type name before the key keeps items of different types distinct
                // even when their keys match.
                val item = value as DueItem
                "${item.type.name}:${item.key}"
            }
            24 -> (value as HoldingEntity).id
            25 -> (value as DebtEntity).name
            26 -> Unit
            27 -> (value as PlannedPaymentEntity).id
            // Kind 28 and every other unlisted kind both copy the session state; they differ only
            // in whether showUnlockPrompt is set to true or false.
            28 -> (value as VaultSessionState).copy(showUnlockPrompt = true)
            else -> (value as VaultSessionState).copy(showUnlockPrompt = false)
        }
    }
}
