/*
 * Reads the rule fields from Compose states and hands them to a six-argument onSave callback. The
 * arguments are the name, the keywords text, the stored category id, the category text, false, and
 * a ToggleStateAction built over the note state.
 */
package app.ledger.ui;

public final class SaveRuleAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $category$delegate;
    public final long $categoryId;
    public final androidx.compose.runtime.MutableState $keywords$delegate;
    public final androidx.compose.runtime.MutableState $name$delegate;
    public final androidx.compose.runtime.MutableState $note$delegate;
    public final kotlin.jvm.functions.Function6 $onSave;

    public SaveRuleAction(androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function6 expenseAction, long j, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4) {
        this.$name$delegate = mutableState;
        this.$onSave = expenseAction;
        this.$categoryId = j;
        this.$keywords$delegate = mutableState2;
        this.$category$delegate = mutableState3;
        this.$note$delegate = mutableState4;
    }

    @Override
    public final Object invoke() {
        String keyword = (String) this.$name$delegate.getValue();
        // A null name ends the action without calling onSave. An empty string still goes through.
        if (keyword == null) {
            return kotlin.Unit.INSTANCE;
        }
        String priority = (String) this.$keywords$delegate.getValue();
        // The keywords and category values are cast but not null-checked, so a null in either
        // state is passed straight to onSave.
        this.$onSave.invoke(keyword, priority, this.$categoryId, (String) this.$category$delegate.getValue(), Boolean.FALSE,
                new ToggleStateAction(11, this.$note$delegate));
        return kotlin.Unit.INSTANCE;
    }
}
