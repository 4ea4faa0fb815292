package app.ledger.ui;

public final class SaveRuleAction implements sb.a_2 {
    public final c1.g1_2 $category$delegate;
    public final long $categoryId;
    public final c1.g1_2 $keywords$delegate;
    public final c1.g1_2 $name$delegate;
    public final c1.g1_2 $note$delegate;
    public final sb.j_2 $onSave;

    public SaveRuleAction(c1.g1_2 mutableState, sb.j_2 expenseAction, long j, c1.g1_2 mutableState2, c1.g1_2 mutableState3, c1.g1_2 mutableState4) {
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
        // A null name stops here without calling onSave; an empty string still passes.
        if (keyword == null) {
            return eb.a0_2.a;
        }
        String priority = (String) this.$keywords$delegate.getValue();
        // categoryId is fixed at construction, so later changes elsewhere don't affect this save.
        // The last argument is a ToggleStateAction on the note state.
        this.$onSave.e(keyword, priority, this.$categoryId, (String) this.$category$delegate.getValue(), Boolean.FALSE,
                new ToggleStateAction(11, this.$note$delegate));
        return eb.a0_2.a;
    }
}
