/*
 * Builds one of several label bodies from a single nullable label, with kind choosing which.
 * invoke casts its second argument to an Int flag word and then runs the branch for kind. Every
 * branch except 9 first passes two values from the low bits of that word to composer.T, and calls
 * W when T returns false. Each branch returns eb.a0_2.a. kind is set once at construction: always
 * 9 through the two-argument constructor, or any value through the three-argument one.
 */
package app.ledger.ui

import com.raltezo.app.MainActivity
import app.finance.CurrencyFormatter
import app.language.Strings
import widgets.Labels
import app.layout.function.l8_2
import c1.*

class FormLabelContent : sb.f {
    // Values 0 to 16 each have a branch, with 2 and 3 sharing one. Any other value, negative ones
    // included, falls to the else branch, which picks an add-action title.
    val kind: Int
    // Where label is placed in a Kotlin string template, a null label appears as the text null.
    // For example, kind 8 shows "+ null".
    val label: String?

    // the int argument is not used; this constructor always builds kind 9
    constructor(ignored: Int, label: String?) {
        kind = 9
        this.label = label
    }

    override fun invoke(composer: Any?, frame: Any?): Any {
        // This cast runs before the when, so frame must be an Int for every kind, including 9; the
        // cast throws otherwise.
        val hash = frame as Int
        return when (kind) {
            0 -> {
                val scopedComposer = composer as c1.l0_2
                // skip when the changed flags say nothing changed
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    val symbols = CurrencyFormatter.symbols
                    // The text is the J0 result for the symbol of label, then a space, then label
                    // itself. So label "EUR" yields text ending in " EUR".
                    l8_2.b("${ac.p_2.J0(CurrencyFormatter.symbolFor(label)).toString()} $label", null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 24576, 0, 262126)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            1 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // label fills the %s slot of the pattern passed to Strings.tr.
                    l8_2.b(Strings.tr("Actual Paid Amount (%s)", label), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 0, 0, 262142)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            2, 3 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // Only label decides the text: "JPY" gives "0", and any other value, null
                    // included, gives "0.00". Kinds 2 and 3 share this body, so they render alike.
                    l8_2.b(if (label == "JPY") "0" else "0.00", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 0, 0, 262142)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            4 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // A null label falls back to the fixed hint text, and a non-null label is
                    // shown as it is.
                    val content = label ?: Strings.tr("Total price for the entered quantity (not multiplied automatically)")
                    val fontSize = cd.l_2.z(11)
                    // The colour uses the same null test as content: i3.n_2.b when a label is
                    // given, i3.n_2.y for the hint.
                    val highlight = if (label != null) i3.n_2.b(scopedComposer, 1262446351, scopedComposer, false) else i3.n_2.y(scopedComposer, 1262446894, scopedComposer, false)
                    l8_2.b(content, null, highlight, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 24576, 0, 262122)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            5 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // Only the exact string "custom" is replaced, by the Strings.tr result. Any
                    // other label passes through unchanged.
                    val value = if (label == "custom") Strings.tr("Custom") else label
                    l8_2.b(value, null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 24576, 0, 262126)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            6 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    l8_2.b(Strings.tr("Estimated Total Price (%s, Optional)", label), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 0, 0, 262142)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            7 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    l8_2.b(Strings.tr("Amount in %s", label), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 0, 0, 262142)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            8 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // Prefixes label with a plus and a space, so "Savings" becomes "+ Savings".
                    l8_2.b("+ $label", null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 24576, 0, 262126)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            9 -> {
                // This branch has no T/W check. It casts composer to c1.m_2 instead of c1.l0_2 and
                // hands label straight to Labels.label.
                Labels.label(label, composer as c1.m_2, c1.s_2.F(1))
                eb.a0_2.a
            }
            10 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    val fontSize = cd.l_2.z(12)
                    l8_2.b(label, null, 0L, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 24576, 0, 262126)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            11 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    val fontSize = cd.l_2.z(12)
                    // Differs from kind 10 by passing h3.k_2.t in the fifth slot and by its two
                    // int arguments.
                    l8_2.b(label, null, 0L, fontSize, h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 1597440, 0, 262062)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            12 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    val symbols = CurrencyFormatter.symbols
                    // Uses a plain template instead of Strings.tr, putting what
                    // CurrencyFormatter.symbolFor returns for label inside the parentheses.
                    l8_2.b("Amount (${CurrencyFormatter.symbolFor(label)})", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 0, 0, 262142)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            13 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    val fontSize = cd.l_2.z(12)
                    l8_2.b(label, null, 0L, fontSize, h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 1597440, 0, 262062)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            14 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // label goes inside the parentheses unchanged, so "USD" gives "Est. Price
                    // (USD)".
                    l8_2.b("Est. Price ($label)", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 0, 0, 262142)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            15 -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // Uses the same test as kind 5, but the replacement is the literal "Custom"
                    // rather than a Strings.tr result.
                    l8_2.b(if (label == "custom") "Custom" else label, null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 24576, 0, 262126)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            16 -> {
                val companion = MainActivity.Companion
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    // label fills the leading %s, and the fixed text follows after a blank line.
                    // The colour comes from AppTheme.secondaryTextColor.
                    l8_2.b(Strings.tr("%s\n\nEverything on this device is replaced by the backup, and synced data follows. A copy of what you have now is saved first; you can share it from Settings.", label), null, app.theme.AppTheme.secondaryTextColor(scopedComposer), cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, scopedComposer, 24576, 0, 262122)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
            else -> {
                val scopedComposer = composer as c1.l0_2
                if (scopedComposer.T(hash and 1, (hash and 3) != 2)) {
                    val icon = a.a_2.s()
                    // For example, "debts" gives the Add Debt text. Any unlisted label, null
                    // included, gets Add Transaction.
                    val title = when (label) {
                        "dates" -> Strings.tr("New reminder")
                        "debts" -> Strings.tr("Add Debt")
                        "budgets" -> Strings.tr("Add")
                        "shopping_lists" -> Strings.tr("New Checklist")
                        else -> Strings.tr("Add Transaction")
                    }
                    z0.w3_2.b(icon, title, null, 0L, scopedComposer, 0, 12)
                } else {
                    scopedComposer.W()
                }
                eb.a0_2.a
            }
        }
    }

    // kind is taken as given with no range check, so values outside 0 to 16 reach the else branch
    // of invoke.
    constructor(label: String?, kind: Int, marker: Byte) {
        this.kind = kind
        this.label = label
    }
}
