/*
 * Maps an integer selector, fixed at construction, to one value computed on each invoke() call, so
 * one instance always takes the same branch. The branches return LedgerVaultBackup,
 * VaultSessionState and UpdateManifest serializers, a collection built from the default category
 * ids, a merchant keyword table paired with category ids, and a builder result for the f5.b_2
 * class. Two of the branches can only end by throwing. Any selector the when lists no case for
 * gets s_2.v(false), as 27 and 28 do. The class keeps no state besides lambdaId.
 */
package androidx.activity.result

import androidx.lifecycle.u0_2
import sb.generic.sb

import startup.c_2

import model.CategoryEntity
import app.ledger.model.DefaultDataKt

import app.coroutine.s_2

import com.raltezo.app.data.remote.LiveFxResponse
import com.raltezo.app.data.sync.LedgerVaultBackup
import com.raltezo.app.domain.UpdateManifest
import com.raltezo.app.security.VaultSessionState

import app.finance.CategorySuggester
import app.finance.MerchantNormalizer

import fb.l_2
import fb.m_2

import app.ui.screens.k_2

import k6.i_2

import kotlin.jvm.internal.x_2

import qc.a1_2
import qc.e0_2
import qc.q_2

import z1.z_2
import androidx.activity.result.RequestCodes as ActivityResultRegistry
import com.raltezo.app.data.sync.*

class DefaultValueProvider(@JvmField val lambdaId: Int) : sb.a_2<Any?> {

    // Dispatches on lambdaId and returns the branch value as Any?, so each caller must cast to the
    // type its selector yields. For example, lambdaId 13 yields
    // LedgerVaultBackup.categorySerializer() and lambdaId 99 yields s_2.v(false).
    override fun invoke(): Any? {
        return when (lambdaId) {
            0 -> ActivityResultRegistry.a()
            1 -> {
                val fixedIds = DefaultDataKt.fixedIds
                // The default categories are rebuilt with 0L on every call, and only each entity's
                // id is kept, in the categories' iteration order.
                val categories: Iterable<CategoryEntity> = DefaultDataKt.defaultCategories(0L)
                // The capacity comes from m_2.d0 on the categories with 10 as its second argument.
                // It only sizes the list's storage and does not change which ids are collected.
                val capacity = m_2.d0(categories, 10)
                val ids = ArrayList<Any?>(capacity)
                for (category in categories) {
                    ids.add(category.id)
                }
                // The collected ids go to F0 with one extra literal id, that result is combined by
                // G0 with DefaultDataKt.fixedIds, and S0 is applied last to give the branch value.
                l_2.S0(l_2.G0(l_2.F0(ids, "11111111-1111-4111-9000-000000000001"), DefaultDataKt.fixedIds))
            }
            2 -> {
                // Logs the message through c1.n_2.b and then throws c_2, so selector 2 never
                // returns a value.
                c1.n_2.b("Unexpected call to default provider")
                throw c_2()
            }
            // Thrown on every call with this selector. Like branch 2, this branch has no path that
            // returns.
            3 -> throw IllegalStateException("CompositionLocal LocalHostDefaultProvider not present")
            // Selectors 4 through 17 each return one LedgerVaultBackup serializer, and callers
            // depend on this exact number-to-serializer pairing, so reordering these cases changes
            // what every such caller receives.
            4 -> LedgerVaultBackup.accountSerializer()
            5 -> LedgerVaultBackup.magicRuleSerializer()
            6 -> LedgerVaultBackup.debtSerializer()
            7 -> LedgerVaultBackup.savingsGoalSerializer()
            8 -> LedgerVaultBackup.shoppingListSerializer()
            9 -> LedgerVaultBackup.shoppingItemSerializer()
            10 -> LedgerVaultBackup.categoryHierarchySerializer()
            11 -> LedgerVaultBackup.transactionDetailSerializer()
            12 -> LedgerVaultBackup.reminderSerializer()
            13 -> LedgerVaultBackup.categorySerializer()
            14 -> LedgerVaultBackup.transactionSerializer()
            15 -> LedgerVaultBackup.budgetSerializer()
            16 -> LedgerVaultBackup.plannedPaymentSerializer()
            17 -> LedgerVaultBackup.holdingSerializer()
            18 -> {
                val companion = LiveFxResponse.Companion
                val keySerializer = a1_2.a
                val elementSerializer = q_2.a
                // The branch result is e0_2 wrapped around q_2.a.
                e0_2(elementSerializer)
            }
            19 -> {
                val companion = CategorySuggester.Companion
                // Builds the merchant keyword table from thirteen wrapEach calls, each pairing an
                // array of lowercase keywords with an id list. Twelve nested G0 calls fold them
                // together, so the swiggy group is innermost and the cinema group is added last.
                // Ten groups take two ids from cd.l_2.J and three take one id from cd.l_2.I. The
                // food delivery, cafe and restaurant groups all include the id
                // 22222222-2222-4222-8222-222222222201. Both spaced and joined spellings, such as
                // indian oil and indianoil, are listed as separate keywords.
                l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(l_2.G0(
                    MerchantNormalizer.wrapEach(companion, arrayOf("swiggy", "zomato", "eatsure"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330103", "22222222-2222-4222-8222-222222222201")),
                    MerchantNormalizer.wrapEach(companion, arrayOf("starbucks", "chaayos", "cafe", "coffee"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330102", "22222222-2222-4222-8222-222222222201"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("restaurant", "dhaba", "pizza", "burger", "kitchen"),
                        cd.l_2.I("22222222-2222-4222-8222-222222222201"))),
                    MerchantNormalizer.wrapEach(companion,
                        arrayOf("bigbasket", "blinkit", "zepto", "instamart", "dmart", "grocery", "kirana", "supermarket"),
                        cd.l_2.I("22222222-2222-4222-8222-222222222202"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("uber", "ola", "rapido"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330302", "22222222-2222-4222-8222-222222222203"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("metro", "irctc", "redbus"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330301", "22222222-2222-4222-8222-222222222203"))),
                    MerchantNormalizer.wrapEach(companion,
                        arrayOf("petrol", "indian oil", "indianoil", "bharat petroleum", "hpcl", "shell", "fuel"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330901", "22222222-2222-4222-8222-222222222209"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("netflix", "spotify", "hotstar", "prime video", "youtube premium"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330401", "22222222-2222-4222-8222-222222222204"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("airtel", "jio", "vodafone", "bsnl", "broadband"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330503", "22222222-2222-4222-8222-222222222205"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("electricity", "bescom", "msedcl", "tata power"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330502", "22222222-2222-4222-8222-222222222205"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("pharmacy", "apollo", "pharmeasy", "medical", "chemist"),
                        cd.l_2.J("33333333-3333-4333-8333-333333330701", "22222222-2222-4222-8222-222222222207"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("amazon", "flipkart", "myntra", "ajio", "meesho"),
                        cd.l_2.I("22222222-2222-4222-8222-222222222210"))),
                    MerchantNormalizer.wrapEach(companion, arrayOf("bookmyshow", "pvr", "inox", "cinema"),
                        cd.l_2.J("33333333-3333-4333-8333-333333331101", "22222222-2222-4222-8222-222222222211")))
            }
            20 -> UpdateManifest.childSerializers2()
            21 -> u0_2()
            22 -> {
                // Creates i_2 with argument 2, passes the f5.b_2 class and e9.b_2(4) to a(), then
                // calls b() for the result. DispatchingCallable selector 2 later looks up an
                // f5.b_2 instance by that same class.
                val builder = i_2(2)
                val initializer = e9.b_2(4)
                builder.a(x_2.a(f5.b_2::class.java), initializer)
                builder.b()
            }
            // Selectors 23 and 24 return the two VaultSessionState set serializers, and 23 is the
            // string-set one.
            23 -> VaultSessionState.createStringSetSerializer()
            24 -> VaultSessionState.createSetSerializer()
            25 -> {
                // The fixed integer is converted through z_2.c, and that result is passed to
                // z1.p0_2.
                val color = z_2.c(1308617531)
                z1.p0_2(color)
            }
            26 -> {
                // Reads k_2.a but returns null, so callers of selector 26 always receive null.
                val compositionLocal = k_2.a
                null
            }
            // Selectors 27 and 28 give the same result as the else branch.
            27 -> s_2.v(false)
            28 -> s_2.v(false)
            else -> s_2.v(false)
        }
    }
}
