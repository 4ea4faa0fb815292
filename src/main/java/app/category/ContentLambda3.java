/*
 * Builds account-based text for composable slots. An instance holds one AccountEntity and a fixed
 * case index. Each invoke receives a Composer and an int of change flags, picks its branch by
 * index, and either passes a label built from the account to l8_2.b or tells the composer to skip
 * the group. Because the index never changes, one instance always takes the same branch, and only
 * the values returned by the account's getters can differ between calls. Every path returns
 * kotlin.Unit, so callers get no value back, only the effect on composition.
 */
package app.category;

import java.text.DecimalFormatSymbols;

import app.finance.CurrencyFormatter;
import app.language.Strings;
import app.ledger.model.AccountEntity;
import app.theme.AppTheme;
import app.layout.function.l8_2;

/**
 * Implements the raw two-argument Kotlin function type, so both arguments arrive as Object and are
 * cast inside invoke. Anything other than a Composer and a non-null Integer fails at the cast or
 * the unboxing.
 */
public final class ContentLambda3 implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 18 have their own case, and every other value,
     * including negatives, takes the default branch, which renders exactly as case 1.
     */
    public final int index;
    /**
     * Its getters are called inside invoke, not in the constructor, so each label follows whatever
     * name, last four, currency or balance they return at that call.
     */
    public final AccountEntity state;

    /**
     * The account comes first and the index second, the reverse of the field order. The index must
     * be one of the case values below to get a specific label rather than the default one.
     */
    public ContentLambda3(AccountEntity state, int index) {
        this.index = index;
        this.state = state;
    }

    // Each case renders a text label unless the composer lets it skip with unchanged inputs.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Always false. It is the value changed takes when the flags' low two bits equal 2, so
        // that bit pattern is the only one that lets the composer skip.
        boolean fallback = false;
        AccountEntity accountEntity = this.state;
        switch (index) {
            case 0: {
                // Read before the flags check, so getLastFour runs even on passes that end in
                // skipToGroupEnd.
                String suffix = accountEntity.getLastFour();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                // Worked example: flags 6 gives 6 & 3 = 2, so changed is false. Flags 7 gives 3
                // and flags 0 gives 0, and both make changed true. Every pattern except 2 forces
                // the group to run.
                boolean changed = (flags & 3) != 2 ? true : fallback;
                // The composer decides from changed and the lowest flag bit whether this group
                // runs. When it declines, the else branch calls skipToGroupEnd so the composer's
                // group bookkeeping stays balanced.
                if (composer.shouldExecute(changed, flags & 1)) {
                    String masked = !ac.p_2.t0(suffix) ? t.s0_2.n(" \u2022\u2022", suffix) : "";
                    // Unlike the other cases, the first argument is not the raw name but t.s0_2.y
                    // of the name and the masked tail. The trailing 24576 and 262126 match every
                    // case that passes cd.l_2.z as the fourth argument.
                    l8_2.b(t.s0_2.y(accountEntity.getName(), masked), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    // Skipping leaves the previously emitted content in place, so a changed
                    // account shows up only on a pass where shouldExecute returns true.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Cases 1, 2, 5, 10, 14, 18 and the default are separate but identical: the plain name
            // with cd.l_2.z(12). Editing one leaves the others as they are.
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Shows the currency, not the name, and passes 0L where the name cases pass
                    // cd.l_2.z. Every case here that passes 0L in that slot also passes 0 instead
                    // of 24576 and 262142 instead of 262126, a difference of 16.
                    l8_2.b(Strings.format("Credit Limit (%s)", accountEntity.getCurrency()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    String name = accountEntity.getName();
                    DecimalFormatSymbols symbols = CurrencyFormatter.symbols;
                    // Label is the name, then " (", the formatted balance and ")". For an account
                    // named Cash that is "Cash (" plus the formatter output plus ")". The balance
                    // goes in as minor units with the account's currency, and this case uses
                    // cd.l_2.z(11).
                    l8_2.b(name + " (" + CurrencyFormatter.formatMoneyWithDefaults(accountEntity.getBalanceMinor(), accountEntity.getCurrency(), false, false, 12) + ")", null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Follows the same 0L, 0 and 262142 pattern as case 3, with the account name
                    // as the only argument to the "Repay" pattern.
                    l8_2.b(Strings.format("Repay %s", accountEntity.getName()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The only case that fills the third argument, using a colour read through the
                    // same composer, so that read happens only on executing passes. Its last
                    // value, 262138, is 4 below 262142, while the cd.l_2.z cases sit 16 below.
                    l8_2.b(Strings.format("Remove \"%s\"?", accountEntity.getName()), null, AppTheme.getContainerColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Same shape as case 3, but the pattern carries the account name after a
                    // bullet instead of the currency in parentheses.
                    l8_2.b(Strings.format("Credit Limit \u2022 %s", accountEntity.getName()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // The only case that passes 13 to cd.l_2.z. Cases 4, 11, 12, 13, 15, 16 and 17
                    // pass 11, and the remaining name cases pass 12.
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(13), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    // Cases 11, 12, 13, 15, 16 and 17 are identical plain-name labels with
                    // cd.l_2.z(11).
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(11), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for any index outside 0 to 18. It repeats case 1 exactly, so an unexpected
            // index still shows the plain name instead of failing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2 ? true : fallback;
                if (composer.shouldExecute(changed, flags & 1)) {
                    l8_2.b(accountEntity.getName(), null, 0L, cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
