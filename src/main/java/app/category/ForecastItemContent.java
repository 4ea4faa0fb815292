/*
 * Renders one row of a lazy list of forecast stories. From the item scope, the row index, the
 * composer and the caller's change bits, it takes the story at that index and emits a tappable
 * column: a circular badge showing the story's emoji, then a short label below it. The shared set
 * of expanded keys is only read, to decide whether the entry counts as expanded, and that choice
 * switches the badge border and the label color. The click action and the semantics lambda are
 * stored in composer slots, so they are rebuilt only when their inputs change. Nodes must nest
 * strictly: the outer column opens first, then the inner box, which must close before the label is
 * emitted into the column.
 */
package app.category;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;

import app.finance.Story;
import app.language.Strings;
import app.theme.AppTheme;
import app.layout.function.l8_2;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ForecastItemContent implements Function4 {
    /**
     * Indexed by the row index; List.get throws if the index is outside its size when the row
     * composes.
     */
    public final List items;
    /**
     * Holds composite strings made of a story key, a colon and the date; the row only tests
     * membership and never changes the set.
     */
    public final Set expandedKeys;
    public final LocalDate date;
    /**
     * Never called directly here; it is wrapped in a remembered action that carries the row index.
     */
    public final Function1 onOpen;

    public ForecastItemContent(List list, Set set, LocalDate localDate, Function1 onOpen) {
        this.items = list;
        this.expandedKeys = set;
        this.date = localDate;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z;
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Compose change flags for the item scope and the index
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body may be skipped only when the masked bits equal exactly 146, meaning 128 + 16 +
        // 2. Example: with changed 0 and neither parameter changed, dirty is 2 | 16 = 18, and 18 &
        // 0x93 = 18, so z is true and the row is composed.
        if ((dirty & 0x93) != 146) {
            z = true;
        } else {
            z = false;
        }
        Applier applier = composer.getApplier();
        if (composer.shouldExecute(z, dirty & 1)) {
            Story story = (Story) items.get(index);
            // Opens a replace group with a fixed key; endReplaceGroup at the end of this branch
            // must close it.
            composer.startReplaceGroup(-1494949275);
            // Built per date, so the same story on a different date has a separate expanded state.
            String key = story.getKey() + ":" + date;
            boolean contains = expandedKeys.contains(key);
            // The pair's two elements are read as longs and later become the start and end of the
            // badge fill gradient.
            Pair colorPair = ForecastEntry.gradientColors(story.getKind());
            long longValue = ((Number) colorPair.getFirst()).longValue();
            long longValue2 = ((Number) colorPair.getSecond()).longValue();
            String label = ForecastEntry.formatLabel(story);
            Modifier sizeModifier = c0.f2_2.q(68);
            String openLabel = Strings.localize("Open forecast");
            Function1 openCallback = this.onOpen;
            boolean changedCallback = composer.changed(openCallback);
            // The index counts as changed when its dirty bits read 32. Example: 32 & 0x30 is 32,
            // so this is true. With 16, (16 ^ 48) is 32, which is not above 32, so only a changed
            // callback can make it true.
            boolean invalid = (((dirty & 0x70) ^ 0x30) > 32 && composer.changed(index) || (dirty & 0x30) == 32) | changedCallback;
            Object cachedClick = composer.rememberedValue();
            Object empty = c1.l_2.a;
            // A new action is created when the index or callback changed, or when the slot still
            // holds the value stored in empty. Without this, a tap could call a stale callback or
            // use an old index.
            if (invalid || cachedClick == empty) {
                cachedClick = new OpenForecastAction(index, openCallback);
                composer.updateRememberedValue(cachedClick);
            }
            Modifier clickableModifier = w.n_2.l(sizeModifier, false, openLabel, null, (Function0) cachedClick, 13);
            boolean changedLabel = composer.changed(label) | composer.changedInstance(story);
            Object cachedSemantics = composer.rememberedValue();
            // Rebuilt when the label text changes or a different story instance arrives.
            if (changedLabel || cachedSemantics == empty) {
                cachedSemantics = new a1.u0_2(5, label, story);
                composer.updateRememberedValue(cachedSemantics);
            }
            Modifier interactionModifier = a3.p_2.b(clickableModifier, false, (Function1) cachedSemantics);
            Alignment.Horizontal horizontalAlignment = s1.b_2.C;
            MeasurePolicy columnPolicy = c0.w_2.a(c0.h_2.c, horizontalAlignment, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = s1.a_2.c(composer, interactionModifier);
            Function0 nodeFactory = s2.g_2.b;
            // Reuses the existing node when recomposing and creates one only while inserting. The
            // setters below must run after this so they apply to the current node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = s2.g_2.f_2;
            c1.s_2.D(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = s2.g_2.e_2;
            c1.s_2.D(composer, locals, setLocals);
            Function2 setCompositeKey = s2.g_2.g;
            c1.s_2.D(composer, compositeKey, setCompositeKey);
            Function1 compositeKeyUpdate = s2.g_2.h;
            c1.s_2.z(composer, compositeKeyUpdate);
            Function2 setModifier = s2.g_2.d;
            c1.s_2.D(composer, columnModifier, setModifier);
            Modifier modifierCompanion = s1.n_2.a;
            Modifier circleSize = c0.f2_2.m(modifierCompanion, 64);
            // An entry that is not expanded gets the thicker border: 2.5 instead of 1.5.
            float borderWidth = (float) (!contains ? 2.5 : 1.5);
            Brush borderBrush;
            // The two branches use different group keys so the composer can tell which branch ran
            // last time; each branch closes its own group.
            if (!contains) {
                composer.startReplaceGroup(-1320362115);
                // Four stops with the accent color at both ends, so the gradient starts and ends
                // on the same color.
                z1.t_2[] sweepColors = new z1.t_2[4];
                long accent = AppTheme.accentColor(composer);
                sweepColors[0] = new z1.t_2(accent);
                long second = z1.z_2.d(4294286859L);
                sweepColors[1] = new z1.t_2(second);
                long third = z1.z_2.d(4292943176L);
                sweepColors[2] = new z1.t_2(third);
                long accentEnd = AppTheme.accentColor(composer);
                sweepColors[3] = new z1.t_2(accentEnd);
                List sweepList = cd.l_2.J(sweepColors);
                borderBrush = new z1.q0_2(sweepList);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1320189972);
                // Both stops use the same subtle color, so the expanded border has no visible
                // color change.
                z1.t_2[] mutedColors = new z1.t_2[2];
                long subtleStart = AppTheme.subtleColor(composer);
                mutedColors[0] = new z1.t_2(subtleStart);
                long subtleEnd = AppTheme.subtleColor(composer);
                mutedColors[1] = new z1.t_2(subtleEnd);
                List mutedList = cd.l_2.J(mutedColors);
                Brush mutedBrush = new z1.d0_2(0L, 9187343241974906880L, null, mutedList);
                composer.endReplaceGroup();
                borderBrush = mutedBrush;
            }
            RoundedCornerShape circleShape = j0.e.a;
            Modifier borderModifier = w1.g_2.a(c0.b_2.z(circleSize.then(new w.u_2(borderWidth, borderBrush, circleShape)), 5), circleShape);
            // Fill colors come from the story's kind through gradientColors, not from the theme.
            z1.t_2[] fillColors = new z1.t_2[2];
            long fillStart = z1.z_2.d(longValue);
            fillColors[0] = new z1.t_2(fillStart);
            long fillEnd = z1.z_2.d(longValue2);
            fillColors[1] = new z1.t_2(fillEnd);
            List fillList = cd.l_2.J(fillColors);
            Modifier backgroundModifier = w.n_2.e(borderModifier, new z1.d0_2(0L, 9187343241974906880L, null, fillList));
            MeasurePolicy boxPolicy = c0.o_2.d(s1.b_2.t, false);
            int boxKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = s1.a_2.c(composer, backgroundModifier);
            // The inner box is set up like the outer column: node reuse, then policy, locals, key
            // and modifier in the same order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            c1.s_2.D(composer, boxPolicy, setMeasurePolicy);
            c1.s_2.D(composer, boxLocals, setLocals);
            t.s0_2.r(boxKey, composer, setCompositeKey, composer, compositeKeyUpdate);
            c1.s_2.D(composer, boxModifier, setModifier);
            l8_2.b(story.getEmoji(), null, 0L, cd.l_2.z(24), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                    262126);
            // Closes the box node before the spacer and label, so those two become children of the
            // column and not of the box.
            composer.endNode();
            c0.b_2.g(composer, c0.f2_2.f(modifierCompanion, 4));
            long fontSize = cd.l_2.z(11);
            // The label color also follows the expanded flag, using a different call and group key
            // for each case.
            l8_2.b(label, null, !contains ? i3.n_2.x(composer, -735300572, composer, false) : i3.n_2.y(composer, -735300122, composer, false),
                    fontSize, null, 0L, null, o3.TextAligns.k_2(3), 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 240618);
            // Closes the outer column node that was opened for this row.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // Nothing changed, so the composer keeps the previously emitted row as it was.
            composer.skipToGroupEnd();
        }
        return eb.a0_2.a;
    }
}
