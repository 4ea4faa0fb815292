package app.ui;

import app.ledger.actions.MainViewModel;

import app.ledger.model.Category;

import app.ledger.ui.CategoryLists;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.layout.function.c4_2;
import app.layout.function.g4_2;
import app.layout.function.h9_2;
import app.layout.function.k9_2;
import app.layout.function.p6_2;
import app.layout.function.u3_2;

/**
 * One Function2 for seven calls, picked by changed1. The field names fit only some branches, so
 * each branch casts the fields to its own types.
 */
public final class DeferredContent implements Function2 {
  public final int changed1;
  public final Object rows;
  public final Object onToggle;
  public final Object details;
  public final boolean showWeight;
  public final Object height;
  public final Object headerRow;
  public final int flags;

  /**
   * General constructor. The caller picks the branch through changed1, so the arguments must match
   * that branch's casts.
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
    // changed1 selects the branch, and branches 0 and 1 are reachable only through the general
    // constructor. Arrow cases never fall through, so every branch reaches the single return.
    switch (changed1) {
      case 0 -> {
        t3.c0_2 properties = (t3.c0_2) rows;
        k9_2 state = (k9_2) onToggle;
        dc.v_2 scope = (dc.v_2) details;
        c1.g1_2 visible = (c1.g1_2) height;
        m1.g_2 content = (m1.g_2) headerRow;
        c1.m_2 composer = (c1.m_2) value;
        // Bit 0 of flags is forced on before F in every branch.
        int i = c1.s_2.F(flags | 1);
        Popups.dropdownPopup(properties, state, scope, showWeight, visible, content, composer, i);
      }
      case 1 -> {
        MainViewModel viewModel = (MainViewModel) rows;
        Category category = (Category) onToggle;
        ArrayList items = (ArrayList) details;
        sb.a_2 onDismiss = (sb.a_2) height;
        Function1 onSelect = (Function1) headerRow;
        c1.m_2 composer = (c1.m_2) value;
        int i = c1.s_2.F(flags | 1);
        CategoryLists.selectionList(viewModel, category, items, showWeight, onDismiss, onSelect, composer, i);
      }
      case 2 -> {
        String text = (String) rows;
        x.c_2 state = (x.c_2) onToggle;
        s1.q_2 modifier = (s1.q_2) details;
        sb.g_2 decoration = (sb.g_2) height;
        sb.a_2 onClick = (sb.a_2) headerRow;
        c1.m_2 composer = (c1.m_2) value;
        int i = c1.s_2.F(flags | 1);
        x.f.c(text, showWeight, state, modifier, decoration, onClick, composer, i);
      }
      case 3 -> {
        c3.a_2 source = (c3.a_2) rows;
        s1.q_2 modifier = (s1.q_2) onToggle;
        z0.c0_2 colors = (z0.c0_2) details;
        b2.h_2 firstShape = (b2.h_2) height;
        b2.h_2 secondShape = (b2.h_2) headerRow;
        c1.m_2 composer = (c1.m_2) value;
        int i = c1.s_2.F(flags | 1);
        z0.g0_2.b(showWeight, source, modifier, colors, firstShape, secondShape, composer, i);
      }
      case 4 -> {
        s1.q_2 modifier = (s1.q_2) rows;
        sb.a_2 onClick = (sb.a_2) onToggle;
        z1.n0_2 shape = (z1.n0_2) details;
        u3_2 colors = (u3_2) height;
        Function2 content = (Function2) headerRow;
        c1.m_2 composer = (c1.m_2) value;
        int i = c1.s_2.F(flags | 1);
        p6_2.f(modifier, onClick, showWeight, shape, colors, content, composer, i);
      }
      case 5 -> {
        // In this branch headerRow holds the content, which goes first in the call.
        m1.g_2 content = (m1.g_2) headerRow;
        sb.a_2 onClick = (sb.a_2) rows;
        s1.q_2 modifier = (s1.q_2) onToggle;
        c4_2 colors = (c4_2) details;
        c0.t1_2 padding = (c0.t1_2) height;
        c1.m_2 composer = (c1.m_2) value;
        int i = c1.s_2.F(flags | 1);
        g4_2.b(content, onClick, modifier, showWeight, colors, padding, composer, i);
      }
      // Covers 6, set by the constructor taking a k9_2 state, and any unlisted value.
      default -> {
        t3.c0_2 properties = (t3.c0_2) rows;
        m1.g_2 content = (m1.g_2) headerRow;
        k9_2 state = (k9_2) onToggle;
        s1.q_2 modifier = (s1.q_2) details;
        m1.g_2 content2 = (m1.g_2) height;
        c1.m_2 composer = (c1.m_2) value;
        int i = c1.s_2.F(flags | 1);
        h9_2.b(properties, content, state, modifier, showWeight, content2, composer, i);
      }
    }
    return Unit.INSTANCE;
  }

  /**
   * Branch 2; rows is the text.
   */
  public DeferredContent(String rows, boolean showWeight, x.c_2 onToggle, s1.q_2 details, sb.g_2 height,
      sb.a_2 headerRow, int flags) {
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
   * Branch 5; headerRow is the content.
   */
  public DeferredContent(m1.g_2 headerRow, sb.a_2 rows, s1.q_2 onToggle, boolean showWeight, c4_2 details,
      c0.t1_2 height, int flags) {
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
   * Branch 4; headerRow is the content function.
   */
  public DeferredContent(s1.q_2 rows, sb.a_2 onToggle, boolean showWeight, z1.n0_2 details, u3_2 height,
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
   * Branch 6, handled by the default case.
   */
  public DeferredContent(t3.c0_2 rows, m1.g_2 headerRow, k9_2 onToggle, s1.q_2 details, boolean showWeight,
      m1.g_2 height, int flags) {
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
   * Branch 3; showWeight becomes the first call argument.
   */
  public DeferredContent(boolean showWeight, c3.a_2 rows, s1.q_2 onToggle, z0.c0_2 details, b2.h_2 height,
      b2.h_2 headerRow, int flags) {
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
