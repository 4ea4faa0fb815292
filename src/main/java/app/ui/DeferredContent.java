/*
 * Stores the arguments of one of seven composable calls, which take a tooltip state, a category
 * list, ContextMenuColors, CheckboxColors, IconButtonColors or MenuItemColors, so the call can be
 * made later from invoke with a Composer. The int field changed1 selects the branch, the five
 * Object fields plus showWeight hold the call's arguments, and flags is the changed mask. What
 * each field holds differs per branch and is shown by that branch's casts, not by the field names.
 * Every branch sets bit 0 of flags, passes it through c1.s_2.F and returns Unit.
 */
package app.ui;

import app.ledger.actions.MainViewModel;

import app.ledger.model.CategoryEntity;

import app.ledger.ui.CategoryLists;

import java.util.ArrayList;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MenuItemColors;
import app.layout.function.g4_2;
import app.layout.function.h9_2;
import androidx.compose.material3.TooltipState;
import z0.p6_2;
import androidx.compose.material3.IconButtonColors;

public final class DeferredContent implements Function2 {
  /**
   * Branch selector for invoke. Values 0 to 5 pick a case by number, and anything else runs the
   * default branch, which the tooltip constructor reaches with 6.
   */
  public final int changed1;
  public final Object rows;
  public final Object onToggle;
  public final Object details;
  /**
   * The one boolean argument of each call, passed in a different position per branch.
   */
  public final boolean showWeight;
  public final Object height;
  public final Object headerRow;
  /**
   * Changed mask; each branch ORs in bit 0 before passing it through c1.s_2.F.
   */
  public final int flags;

  /**
   * Takes the selector as its last parameter. No other constructor sets 0 or 1, so branches 0 and
   * 1 are built only here. headerRow must be a Function, while the rest are unchecked Objects.
   */
  public DeferredContent(Object rows, Object onToggle, Object details, boolean showWeight, Object height,
      Function headerRow, int flags, int changed1) {
    this.changed1 = changed1;
    this.rows = rows;
    this.onToggle = onToggle;
    this.details = details;
    this.showWeight = showWeight;
    this.height = height;
    this.headerRow = headerRow;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object value, Object value1) {
    // Arrow cases do not fall through, so exactly one call runs before the shared return.
    switch (changed1) {
      case 0 -> {
        // Branch 0 reads rows, onToggle, details, height and headerRow as position provider,
        // tooltip state, coroutine scope, visibility state and content.
        PopupPositionProvider properties = (PopupPositionProvider) rows;
        TooltipState state = (TooltipState) onToggle;
        CoroutineScope scope = (CoroutineScope) details;
        MutableState visible = (MutableState) height;
        ComposableLambda content = (ComposableLambda) headerRow;
        Composer composer = (Composer) value;
        int i = c1.s_2.F(flags | 1);
        Popups.dropdownPopup(properties, state, scope, showWeight, visible, content, composer, i);
      }
      case 1 -> {
        // details must be an ArrayList, not just any List, or this cast fails.
        MainViewModel viewModel = (MainViewModel) rows;
        CategoryEntity category = (CategoryEntity) onToggle;
        ArrayList items = (ArrayList) details;
        Function0 onDismiss = (Function0) height;
        Function1 onSelect = (Function1) headerRow;
        Composer composer = (Composer) value;
        int i = c1.s_2.F(flags | 1);
        CategoryLists.selectionList(viewModel, category, items, showWeight, onDismiss, onSelect, composer, i);
      }
      case 2 -> {
        // Branch 2 is fixed by the String-first constructor; onClick comes from headerRow and the
        // Function3 from height.
        String text = (String) rows;
        ContextMenuColors state = (ContextMenuColors) onToggle;
        Modifier modifier = (Modifier) details;
        Function3 decoration = (Function3) height;
        Function0 onClick = (Function0) headerRow;
        Composer composer = (Composer) value;
        int i = c1.s_2.F(flags | 1);
        x.f.c(text, showWeight, state, modifier, decoration, onClick, composer, i);
      }
      case 3 -> {
        // The two Stroke arguments come from height and headerRow, in that order.
        ToggleableState source = (ToggleableState) rows;
        Modifier modifier = (Modifier) onToggle;
        CheckboxColors colors = (CheckboxColors) details;
        Stroke firstShape = (Stroke) height;
        Stroke secondShape = (Stroke) headerRow;
        Composer composer = (Composer) value;
        int i = c1.s_2.F(flags | 1);
        z0.g0_2.b(showWeight, source, modifier, colors, firstShape, secondShape, composer, i);
      }
      case 4 -> {
        // Branch 4 passes headerRow through as a plain Function2, not a ComposableLambda.
        Modifier modifier = (Modifier) rows;
        Function0 onClick = (Function0) onToggle;
        Shape shape = (Shape) details;
        IconButtonColors colors = (IconButtonColors) height;
        Function2 content = (Function2) headerRow;
        Composer composer = (Composer) value;
        int i = c1.s_2.F(flags | 1);
        p6_2.f(modifier, onClick, showWeight, shape, colors, content, composer, i);
      }
      case 5 -> {
        // Branch 5 reads content from headerRow and passes it as the first argument.
        ComposableLambda content = (ComposableLambda) headerRow;
        Function0 onClick = (Function0) rows;
        Modifier modifier = (Modifier) onToggle;
        MenuItemColors colors = (MenuItemColors) details;
        PaddingValues padding = (PaddingValues) height;
        Composer composer = (Composer) value;
        int i = c1.s_2.F(flags | 1);
        g4_2.b(content, onClick, modifier, showWeight, colors, padding, composer, i);
      }
      // Reached with 6 from the tooltip constructor. Here content comes from headerRow and the
      // second content from height.
      default -> {
        PopupPositionProvider properties = (PopupPositionProvider) rows;
        ComposableLambda content = (ComposableLambda) headerRow;
        TooltipState state = (TooltipState) onToggle;
        Modifier modifier = (Modifier) details;
        ComposableLambda content2 = (ComposableLambda) height;
        Composer composer = (Composer) value;
        int i = c1.s_2.F(flags | 1);
        h9_2.b(properties, content, state, modifier, showWeight, content2, composer, i);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Fixes branch 2. The Function3 is stored in height and the click callback in headerRow.
   */
  public DeferredContent(String rows, boolean showWeight, ContextMenuColors onToggle, Modifier details, Function3 height,
      Function0 headerRow, int flags) {
    changed1 = 2;
    this.rows = rows;
    this.showWeight = showWeight;
    this.onToggle = onToggle;
    this.details = details;
    this.height = height;
    this.headerRow = headerRow;
    this.flags = flags;
  }

  /**
   * Fixes branch 5. MenuItemColors goes to details and PaddingValues to height.
   */
  public DeferredContent(ComposableLambda headerRow, Function0 rows, Modifier onToggle, boolean showWeight, MenuItemColors details,
      PaddingValues height, int flags) {
    changed1 = 5;
    this.headerRow = headerRow;
    this.rows = rows;
    this.onToggle = onToggle;
    this.showWeight = showWeight;
    this.details = details;
    this.height = height;
    this.flags = flags;
  }

  /**
   * Fixes branch 4.
   */
  public DeferredContent(Modifier rows, Function0 onToggle, boolean showWeight, Shape details, IconButtonColors height,
      Function2 headerRow, int flags) {
    changed1 = 4;
    this.rows = rows;
    this.onToggle = onToggle;
    this.showWeight = showWeight;
    this.details = details;
    this.height = height;
    this.headerRow = headerRow;
    this.flags = flags;
  }

  /**
   * Fixes selector 6, which runs the default branch.
   */
  public DeferredContent(PopupPositionProvider rows, ComposableLambda headerRow, TooltipState onToggle, Modifier details, boolean showWeight,
      ComposableLambda height, int flags) {
    changed1 = 6;
    this.rows = rows;
    this.headerRow = headerRow;
    this.onToggle = onToggle;
    this.details = details;
    this.showWeight = showWeight;
    this.height = height;
    this.flags = flags;
  }

  /**
   * Fixes branch 3. The checkbox boolean is showWeight, and the two Strokes go to height and
   * headerRow.
   */
  public DeferredContent(boolean showWeight, ToggleableState rows, Modifier onToggle, CheckboxColors details, Stroke height,
      Stroke headerRow, int flags) {
    changed1 = 3;
    this.showWeight = showWeight;
    this.rows = rows;
    this.onToggle = onToggle;
    this.details = details;
    this.height = height;
    this.headerRow = headerRow;
    this.flags = flags;
  }
}
