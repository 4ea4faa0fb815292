/*
 * Delays a call to UpdateComponents.showReleaseNotes, with a stored list, title and expanded flag,
 * until a Composer is supplied. Every kind makes the same call with c1.s_2.F(1). changedObj is
 * never read.
 */
package app.category;

import java.util.List;

public final class ReleaseNotesSection implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final List notes;
    public final String title;
    public final boolean expanded;

    /**
     * kind is taken as given; since every kind renders the same way, its value only tells
     * instances apart.
     */
    public ReleaseNotesSection(List list, String title, boolean expanded, int changedFlags, int kind) {
        this.kind = kind;
        notes = list;
        this.title = title;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        switch (kind) {
            case 0:
                {
                    int changed = c1.s_2.F(1);
                    UpdateComponents.showReleaseNotes(notes, title, expanded, composer, changed);
                    break;
                }
            default:
                {
                    int changed = c1.s_2.F(1);
                    UpdateComponents.showReleaseNotes(notes, title, expanded, composer, changed);
                    break;
                }
        }
        return eb.a0_2.a;
    }
}
