/*
 * Renders one shopping item row of a lazy list. For the row's index it builds primary, pay and
 * remove callbacks for the item and caches each in the composer's remembered slots. It then passes
 * them, with the item, the total text and the expanded flag, to DashboardScreenKt.itemHeader. Both
 * variants run the same steps and differ only in the replace-group key and in the variant numbers
 * handed to the three callback classes. The list, view model and two MutableState holders are
 * fixed at construction and shared by every row rendered through the instance.
 */
package app.ledger.ui;

import java.util.List;

import app.ledger.actions.MainViewModel;
import app.ledger.model.ShoppingItemEntity;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ItemRow implements Function4 {
    /**
     * 0 selects the first branch; every other value, negatives included, takes the default branch.
     */
    public final int variant;
    public final List items;
    public final String total;
    public final boolean expanded;
    public final MainViewModel viewModel;
    /**
     * Neither toPay nor toRemove is read here; they are only captured into the pay and remove
     * callbacks.
     */
    public final MutableState toPay;
    public final MutableState toRemove;

    public ItemRow(List list, String str, boolean z, MainViewModel mainViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.items = list;
        this.total = str;
        this.expanded = z;
        this.viewModel = mainViewModel;
        this.toPay = mutableState;
        this.toRemove = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                {
                    LazyItemScope lazyStateHolder = (LazyItemScope) obj;
                    int i = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i3 = i2;
                    // When bits 6 of the incoming flags are clear, the composer decides whether
                    // the scope changed and records 4 or 2. Through bits 48 the index gets 32 or
                    // 16 the same way.
                    if ((i2 & 6) == 0) {
                        i3 |= composer.changed(lazyStateHolder) ? 4 : 2;
                    }
                    if ((i2 & 48) == 0) {
                        i3 |= composer.changed(i) ? 32 : 16;
                    }
                    // The body is skipped only when the masked flags equal 146. With caller flags
                    // 0 and nothing changed they come to 18, so it runs.
                    if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                        // i must be a valid index into items, or List.get throws.
                        ShoppingItemEntity item = (ShoppingItemEntity) this.items.get(i);
                        composer.startReplaceGroup(890497377);
                        MainViewModel viewModel = this.viewModel;
                        // The non-short-circuit | makes both change checks run on every pass. Each
                        // one consumes a composer slot, and skipping one would shift every slot
                        // read after it.
                        boolean changed = composer.changedInstance(viewModel) | composer.changed(item);
                        // The three remember steps must keep this order on every pass, since the
                        // composer returns remembered values in the order they are requested.
                        Object rememberedValue = composer.rememberedValue();
                        Object emptySlot = Composer.Companion.getEmpty();
                        // Rebuilt when the view model instance or the item changed, or on first
                        // composition while the slot still holds the empty marker.
                        if (changed || rememberedValue == emptySlot) {
                            rememberedValue = new ItemPrimaryAction(viewModel, item, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        // Keyed on the item alone, so a different toPay holder does not by itself
                        // rebuild the pay callback.
                        boolean changed2 = composer.changed(item);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == emptySlot) {
                            rememberedValue2 = new ItemPayAction(item, this.toPay, 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function0 action2 = (Function0) rememberedValue2;
                        boolean changed3 = composer.changed(item) | composer.changedInstance(viewModel);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == emptySlot) {
                            rememberedValue3 = new ItemRemoveAction(item, viewModel, this.toRemove, 0);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 action3 = (Function0) rememberedValue3;
                        DashboardScreenKt.itemHeader(item, this.total, this.expanded,
                                action, action2, action3, composer, 0);
                        // Ends the group keyed 890497377; start and end must stay paired whenever
                        // the body runs.
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LazyItemScope lazyStateHolder = (LazyItemScope) obj;
                    int i = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int i2 = ((Number) obj4).intValue();
                    int i3 = i2;
                    if ((i2 & 6) == 0) {
                        i3 |= composer.changed(lazyStateHolder) ? 4 : 2;
                    }
                    if ((i2 & 48) == 0) {
                        i3 |= composer.changed(i) ? 32 : 16;
                    }
                    if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                        ShoppingItemEntity item = (ShoppingItemEntity) this.items.get(i);
                        // Same steps as the first branch under its own group key, so its
                        // remembered slots are kept apart from those of the first branch.
                        composer.startReplaceGroup(-1227078861);
                        MainViewModel viewModel = this.viewModel;
                        boolean changed = composer.changedInstance(viewModel) | composer.changed(item);
                        Object rememberedValue = composer.rememberedValue();
                        Object emptySlot = Composer.Companion.getEmpty();
                        if (changed || rememberedValue == emptySlot) {
                            // Variant 2 here instead of 0; the pay and remove callbacks below
                            // likewise get 1 instead of 0.
                            rememberedValue = new ItemPrimaryAction(viewModel, item, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        boolean changed2 = composer.changed(item);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == emptySlot) {
                            rememberedValue2 = new ItemPayAction(item, this.toPay, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function0 action2 = (Function0) rememberedValue2;
                        boolean changed3 = composer.changed(item) | composer.changedInstance(viewModel);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == emptySlot) {
                            rememberedValue3 = new ItemRemoveAction(item, viewModel, this.toRemove, 1);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Function0 action3 = (Function0) rememberedValue3;
                        DashboardScreenKt.itemHeader(item, this.total, this.expanded,
                                action, action2, action3, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
