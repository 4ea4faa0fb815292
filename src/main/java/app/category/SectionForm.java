/*
 * Composable lambda that captures every argument of ForecastEntry.sectionForm and calls it again
 * when invoked. Only the change-flag words are adjusted: the first gets bit 0 forced on, the
 * second passes through F unchanged, and the third is passed raw. The argument order in the
 * constructor, the fields and the call must stay aligned, because many parameters share the same
 * types and a swap would still compile.
 */
package app.category;

import java.util.List;
import java.util.Set;

public final class SectionForm implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final List items;
    public final String hint;
    public final Set selectedKeys;
    /**
     * Same type as selectedKeys, so only the argument position keeps the two sets apart.
     */
    public final Set disabledKeys;
    public final boolean enabled;
    public final String errorText;
    public final boolean readOnly;
    public final kotlin.jvm.functions.Function0 onItemClick;
    public final kotlin.jvm.functions.Function1 onItemSelect;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function0 trailingAction;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public SectionForm(String str, List list, String str2, Set set, Set set2, boolean z, String str3, boolean z2, kotlin.jvm.functions.Function0 onItemClick, kotlin.jvm.functions.Function1 onItemSelect, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function0 trailingAction, int i, int i2, int i3) {
        this.title = str;
        this.items = list;
        this.hint = str2;
        this.selectedKeys = set;
        this.disabledKeys = set2;
        this.enabled = z;
        this.errorText = str3;
        this.readOnly = z2;
        this.onItemClick = onItemClick;
        this.onItemSelect = onItemSelect;
        this.onValueChange = onValueChange;
        this.content = content;
        this.trailingAction = trailingAction;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.changedFlags3 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int flags = c1.s_2.F(changedFlags | 1);
        // Unlike the first word, this one gets no bit 0 before F.
        int flags2 = c1.s_2.F(changedFlags2);
        ForecastEntry.sectionForm(title, items, hint, selectedKeys, disabledKeys, enabled, errorText, readOnly, onItemClick, onItemSelect, onValueChange, content, trailingAction, composer, flags, flags2, changedFlags3);
        return kotlin.Unit.INSTANCE;
    }
}
