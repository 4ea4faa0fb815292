package app.category;

import java.util.List;
import java.util.Set;

/**
 * Holds every argument of sectionForm plus three flag words, so the same call can be made again
 * with identical inputs.
 */
public final class SectionForm implements sb.f {
    public final String title;
    public final List items;
    public final String hint;
    public final Set selectedKeys;
    public final Set disabledKeys;
    public final boolean enabled;
    public final String errorText;
    public final boolean readOnly;
    public final sb.a_2 onItemClick;
    public final sb.d_2 onItemSelect;
    public final sb.d_2 onValueChange;
    public final sb.f content;
    public final sb.a_2 trailingAction;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public SectionForm(String str, List list, String str2, Set set, Set set2, boolean z, String str3, boolean z2, sb.a_2 onItemClick, sb.d_2 onItemSelect, sb.d_2 onValueChange, sb.f content, sb.a_2 trailingAction, int i, int i2, int i3) {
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
        c1.m_2 composer = (c1.m_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 forced on. The second passes through F unchanged,
        // the third is passed directly, and the incoming int is ignored.
        int flags = c1.s_2.F(changedFlags | 1);
        int flags2 = c1.s_2.F(changedFlags2);
        ForecastEntry.sectionForm(title, items, hint, selectedKeys, disabledKeys, enabled, errorText, readOnly, onItemClick, onItemSelect, onValueChange, content, trailingAction, composer, flags, flags2, changedFlags3);
        return eb.a0_2.a;
    }
}
