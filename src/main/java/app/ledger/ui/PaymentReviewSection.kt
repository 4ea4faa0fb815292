/*
 * Renders the payment review card. Each payment with non-blank text is run through the current
 * matcher by merchant, amount and account. A match is kept only when its rule id is found among
 * the current rules. Matches are indexed by payment id, and those flagged as needing review are
 * collected in order. Both are passed with the other states to the card's content, while the title
 * counts all payments.
 */
package app.ledger.ui

import c1.*
import app.ledger.model.Payment
import app.ledger.model.Rule
import app.coroutine.g1_2
import app.coroutine.l0_2
import c1.generic.c1.z2_2
import app.finance.PaymentMatcher
import app.language.Localizer
import app.category.SharedComponents

class PaymentReviewSection(
    val onReviewAll: () -> Unit,
    val rulesState: z2_2<*>,
    val paymentsState: z2_2<*>,
    val categoriesState: z2_2<*>,
    val isEnabled: Boolean,
    val amountsState: g1_2<*>,
    val countsState: g1_2<*>,
    val sourceState: app.ledger.actions.AppViewModel,
    val selectionState: g1_2<*>,
) : Function3<e0.c_2, c1.m_2, Int, Any?> {
    override fun invoke(item: e0.c_2, composer: c1.m_2, changed: Int): Any? {
        composer as l0_2
        if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
            composer.W()
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val rules = rulesState.value as List<Rule>
        // A later rule with a duplicate id replaces the earlier one in this map.
        val ruleById = LinkedHashMap<String, Rule>()
        val its = rules.iterator()
        while (its.hasNext()) { val rule = its.next(); ruleById[rule.id] = rule }
        @Suppress("UNCHECKED_CAST")
        val payments = paymentsState.value as List<Payment>
        val matched = ArrayList<Triple<Payment, Rule, Boolean>>()
        val itos = payments.iterator()
        while (itos.hasNext()) {
            val payment = itos.next()
            // Payments without text are never matched against a rule
            val match = if (!payment.text.isBlank()) {
                // A null matcher, or a match whose rule id is missing from ruleById, leaves the
                // payment unmatched.
                val traversal = categoriesState.value as PaymentMatcher?
                (traversal?.match(payment.merchant, payment.amount, payment.account))?.let { paymentCategory ->
                    ruleById[paymentCategory.ruleId]?.let { rule -> Triple(payment, rule, paymentCategory.needsReview) }
                }
            } else {
                null
            }
            match?.let { entry -> matched.add(entry) }
        }
        val result = LinkedHashMap<String, Triple<Payment, Rule, Boolean>>()
        val itr = matched.iterator()
        // Matches sharing a payment id collapse to the last one, so two entries for the same id
        // leave only the second.
        while (itr.hasNext()) { val entry = itr.next(); result[entry.first.id] = entry }
        val pending = ArrayList<Triple<Payment, Rule, Boolean>>()
        val iterator = matched.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // third holds the matcher's needsReview flag, so pending keeps only matches still
            // awaiting review, in payment order.
            if (entry.third) pending.add(entry)
        }
        // The count covers every payment, including unmatched ones and those with blank text.
        val count = (paymentsState.value as List<*>).size
        SharedComponents.ActionCard(
            Localizer.localize("%s to review", app.finance.Plurals.format(count, "payment")),
            null,
            Localizer.localize("Review all"),
            onReviewAll,
            z1.t_2.b(0.55f, app.theme.ThemeColors.accent(composer)),
            m1.l_2.d(-2117170019, YourPaymentsContent(pending, paymentsState, isEnabled, result, amountsState, countsState, sourceState, selectionState), composer),
            composer,
            196608,
            2,
        )
        return Unit
    }
}
