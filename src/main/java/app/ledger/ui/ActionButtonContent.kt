/*
 * Renders one of many small pieces of button content, chosen by the index fixed when the object is
 * made. invoke switches on that index and, in most cases, passes a label from Strings.text to
 * z0.l8_2.b with the composer, sometimes with an AppTheme color, a text size or a leading icon.
 * Each branch first calls composerImpl.T with the changed flags, and calls composerImpl.W instead
 * when that call returns false. Indices 16 and 24 also read the scope argument and fold the result
 * of composerImpl.g into changed before that check. Separately, the secondary constructor stores
 * chartCard's arguments, and restartBlock calls app.budget.chartCard again with them.
 */
package app.ledger.ui

import c1.*
import x.*
import z0.*
import app.language.Strings
import app.theme.AppColors
import app.theme.AppTheme

/**
 * The index is public and never changes, so one instance always runs the same branch of invoke.
 * Instances built by the secondary constructor have index -1 and are the only ones whose
 * chartCardArgs is set.
 */
class ActionButtonContent(@JvmField val index: Int) :
    c1.RestartSource,
    sb.g_2 {
    /** The arguments of ReportComponents' chartCard when this is its restart lambda (the constructor below). */
    private var chartCardArgs: Array<Any?>? = null

    /**
     * Keeps the six chartCard arguments in declaration order. restartBlock reads them back by
     * position with casts, so the order here and the casts there must change together.
     */
    constructor(title: String?, caption: String, items: List<*>?, onDownload: sb.a_2, onShare: sb.a_2, changed: Int) : this(-1) {
        // restartBlock reads this field with !!, so calling it on an instance made with the Int
        // constructor throws. The stored changed value is kept as given and ORed with 1 only at
        // replay, so a stored 6 is replayed as 7.
        chartCardArgs = arrayOf(title, caption, items, onDownload, onShare, changed)
    }

    /** The restart of chartCard: draws the card again with its arguments. */
    @Suppress("UNCHECKED_CAST")
    override fun restartBlock(): (androidx.compose.runtime.Composer, Int) -> Unit = { composer, _ ->
        val args = chartCardArgs!!
        app.budget.chartCard(args[0] as String?, args[1] as String, args[2] as List<*>?, args[3] as sb.a_2, args[4] as sb.a_2,
            composer, c1.s_2.F(args[5] as Int or 1))
    }

    /**
     * The scope, composer and changed flags all arrive as Any?. composerParam must be both a
     * c1.m_2 and a c1.l0_2, and changedParam must be an Int, or the casts below throw
     * ClassCastException. Most branches ignore the scope.
     */
    override fun invoke(
        scope: Any?,
        composerParam: Any?,
        changedParam: Any?
    ): Any? {
        // The base modifier that cases 4, 14, 15, 16 and 25 extend for their icon or layout calls.
        val modifier = s1.n_2.a
        val composer = composerParam as c1.m_2
        val composerImpl = composer as c1.l0_2
        // This is a var because cases 16 and 24 OR extra bits into it before their check. Every
        // other case reads it unchanged.
        var changed = changedParam as Int
        // Cases 1, 7, 8, 12, 13, 17 and 23 make identical Cancel calls, and 2/6 and 3/9 differ
        // only in their labels. Editing one of these cases leaves its twins as they are. Any index
        // outside 0 to 26 falls to the else branch.
        when (index) {
            // The condition works the same way for most cases. If changed is 16, then 16 and 0x11
            // is 16, so the second argument is false. If changed is 17 or 0, the masked value is
            // 17 or 0, so it is true. The low bit, changed and 1, is passed as the first argument.
            0 -> {
                // Skips the content when nothing it depends on has changed
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Reads the error color from the AppColors object returned by
                    // composerImpl.k(AppTheme.localColors), and adds size cd.l_2.z(12) and
                    // h3.k_2.u. The two trailing integers vary from call to call, so copy them
                    // with the argument list they belong to.
                    z0.l8_2.b(
                        Strings.text("Log Again Anyway"), null,
                        (composerImpl.k(AppTheme.localColors) as AppColors).error,
                        cd.l_2.z(12), h3.k_2.u,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                        (262058)
                    )
                } else {
                    // Runs when the check above returns false. No label call is made for this
                    // index on that pass.
                    composerImpl.W()
                }
            }

            // A label with every other argument left at 0L, null, false or 0. The label-only cases
            // below all use this shape with the trailing 0, 0, 262142.
            1 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Cancel"),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            // Identical to case 6 except for the label: the outline color from AppTheme plus
            // h3.k_2.u.
            2 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Clear All"), null,
                        AppTheme.getOutlineColor(composer), 0L, h3.k_2.u, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1572864, 0, (262074)
                    )
                } else {
                    composerImpl.W()
                }
            }

            // Identical to case 9 apart from the label: the scrim color plus h3.k_2.u.
            3 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Save Expense"),
                        null, AppTheme.getScrimColor(composer), 0L, h3.k_2.u, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, (262074)
                    )
                } else {
                    composerImpl.W()
                }
            }

            4 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Makes three calls in order: the icon from a.a_2.s() with c0.f2_2.m(modifier,
                    // 16), then the c0.b_2.g call, then the label.
                    z0.w3_2.b(
                        a.a_2.s(), null,
                        c0.f2_2.m(
                            modifier,
                            16
                        ), 0L, composer, 432, 8
                    )
                    // This c0.b_2.g call with c0.f2_2.q(6) sits between the icon and label calls
                    // in cases 4, 14, 15 and 25.
                    c0.b_2.g(composer, c0.f2_2.q(6))
                    z0.l8_2.b(
                        Strings.text("Add First Item"), null, 0L, cd.l_2.z(13),
                        h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        1597440, 0, (262062)
                    )
                } else {
                    composerImpl.W()
                }
            }

            5 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Unlike case 0, this passes null where h3.k_2.u would go and uses the inverse
                    // color, and its trailing integer is 24576 instead of 1597440.
                    z0.l8_2.b(
                        Strings.text("Clear done"), null,
                        AppTheme.getInverseColor(composer),
                        cd.l_2.z(12), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 24576, 0, (262122)
                    )
                } else {
                    composerImpl.W()
                }
            }

            6 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Delete"),
                        null, AppTheme.getOutlineColor(composer), 0L, h3.k_2.u, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, (262074)
                    )
                } else {
                    composerImpl.W()
                }
            }

            7 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Cancel"),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            8 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Cancel"),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            9 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Create Checklist"), null,
                        AppTheme.getScrimColor(composer), 0L, h3.k_2.u, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1572864, 0, (262074)
                    )
                } else {
                    composerImpl.W()
                }
            }

            10 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Add"), null, 0L,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            11 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Open"), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            12 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Cancel"), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            13 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Cancel"), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            14 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // Builds the download icon once and caches it
                    var downloadIcon =
                        f8.f.j
                    // A null field means no earlier call has stored the icon. The vector is fully
                    // built and stored before this pass uses it, so later calls go straight to the
                    // icon call.
                    if (downloadIcon == null) {
                        // Gives the vector its name and four 24.0f sizes, with 96 as the last
                        // argument.
                        val materialVector = f2.e(
                            "Outlined.Download",
                            24.0f,
                            24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val defaultFillType =
                            f2.i0_2.a
                        // The builder receives a fixed sequence of calls, and f2.e.a reads the
                        // result as pathBuilder.a. Reordering, adding or removing calls changes
                        // what it receives.
                        val pathBuilder = f2.g_2(0)
                        pathBuilder.j(19.0f, 9.0f)
                        pathBuilder.g(-4.0f)
                        pathBuilder.h(15.0f, 3.0f)
                        pathBuilder.h(9.0f, 3.0f)
                        pathBuilder.p(6.0f)
                        pathBuilder.h(5.0f, 9.0f)
                        pathBuilder.i(7.0f, 7.0f)
                        pathBuilder.i(7.0f, -7.0f)
                        pathBuilder.c()
                        pathBuilder.j(11.0f, 11.0f)
                        pathBuilder.h(11.0f, 5.0f)
                        pathBuilder.g(2.0f)
                        pathBuilder.p(6.0f)
                        pathBuilder.g(1.17f)
                        pathBuilder.h(12.0f, 13.17f)
                        // The builder is handed to t.s0_2.v with four coordinates instead of
                        // receiving a member call. It is still the same builder object, and the
                        // calls after this one keep using it.
                        t.s0_2.v(pathBuilder, 9.83f, 11.0f, 11.0f, 11.0f)
                        pathBuilder.j(5.0f, 18.0f)
                        pathBuilder.g(14.0f)
                        pathBuilder.p(2.0f)
                        pathBuilder.h(5.0f, 20.0f)
                        pathBuilder.c()
                        // Runs only after the last path call, so pathBuilder.a is read once the
                        // sequence is complete. The fill argument is z1.p0_2 built from z1.t_2.b.
                        f2.e.a(
                            materialVector, pathBuilder.a, z1.p0_2(
                                z1.t_2.b
                            )
                        )
                        // Called only after f2.e.a has added the path. The same result is stored
                        // in the static field and used on this pass.
                        val imageVector = materialVector.b()
                        // The cache is a static field shared by every instance and every call, not
                        // a field of this object.
                        f8.f.j = imageVector
                        downloadIcon = imageVector
                    }
                    // The icon is drawn at size 18 with 0L in the color slot, followed by the same
                    // c0.b_2.g call and the Save CSV label.
                    z0.w3_2.b(
                        downloadIcon,
                        null,
                        c0.f2_2.m(
                            modifier,
                            18
                        ),
                        0L, composer, 432, 8
                    )
                    c0.b_2.g(composer, c0.f2_2.q(6))
                    z0.l8_2.b(
                        Strings.text("Save CSV"), null, 0L, cd.l_2.z(13), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, (262126)
                    )
                } else {
                    composerImpl.W()
                }
            }

            15 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    // The icon and the label both take AppTheme.getContainerColor(composer), which
                    // is read separately for each call.
                    z0.w3_2.b(
                        n5.y_2.w(),
                        null,
                        c0.f2_2.m(
                            modifier,
                            18
                        ), AppTheme.getContainerColor(composer), composer, 432, 0
                    )
                    c0.b_2.g(composer, c0.f2_2.q(6))
                    z0.l8_2.b(
                        Strings.text("Share"), null,
                        AppTheme.getContainerColor(composer), cd.l_2.z(13), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, (262122)
                    )
                } else {
                    composerImpl.W()
                }
            }

            16 -> {
                // Only this case and case 24 cast the scope. A scope of any other type throws
                // ClassCastException here.
                val item = scope as x.c_2
                // Runs only when both bits under mask 6 are clear. Then composerImpl.g(item)
                // decides which bit to set: true sets 4, false sets 2. If the caller already set
                // either bit, the call is skipped.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composerImpl.g(item)) 4 else 2)
                }
                // The mask 0x13 covers the bits just set. With changed 0 and g returning true,
                // changed becomes 4, and 4 and 0x13 is 0, so the check passes. With changed 18, 18
                // and 0x13 is 18, so the else branch runs.
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier chain is built inside out. First c0.b_2.B is applied to the
                    // base with x.e.l, then c0.f2_2.d with 1.0f, c0.f2_2.f with x.e.k, and finally
                    // w.n_2.f with item.c and z1.z_2.b. The outer call receives the finished chain
                    // and the flag 0.
                    c0.o_2.a(
                        w.n_2.f(
                            c0.f2_2.f(
                                c0.f2_2.d(
                                    c0.b_2.B(
                                        modifier,
                                        0.0f, x.e.l, 1
                                    ), 1.0f
                                ), x.e.k
                            ), item.c, z1.z_2.b
                        ),
                        composer,
                        0
                    )
                } else {
                    composerImpl.W()
                }
            }

            17 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Cancel"), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            18 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Restore it to this phone"), null, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            19 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Keep this phone's data and back it up here"), null, 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            20 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Add to review"), null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            21 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Discard"),
                        null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            22 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Back up and restore"), null, 0L, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            23 -> {
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Cancel"), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }

            24 -> {
                // Folds the flags exactly as case 16 does, but with the z0.l7_2 scope.
                val data = scope as z0.l7_2
                if ((changed and 6) == 0) {
                    changed = changed or (if (composerImpl.g(data)) 4 else 2)
                }
                if (composerImpl.T(changed and 1, (changed and 0x13) != 18)) {
                    // The value behind this local is read twice through composerImpl.k, once for
                    // its u field and once for its v field.
                    val local: c1.a3_2 = z0.y0_2.a
                    // Only the bits under mask 0xe are passed on. For example, changed 22 passes
                    // 6, the same as changed 6. The tertiary color comes from AppTheme using
                    // composerImpl.
                    z0.v7_2.c(
                        data,
                        null, null,
                        (composerImpl.k(local) as z0.x0_2).u,
                        (composerImpl.k(local) as z0.x0_2).v,
                        AppTheme.getTertiaryColor(composerImpl), 0L, 0L, composerImpl, changed and 0xe, 398
                    )
                } else {
                    composerImpl.W()
                }
            }

            25 -> {
                // The icon comes from ub.a_2.q(), tinted with the scrim color at size 16. It is
                // followed by the same c0.b_2.g call and a label that uses h3.k_2.t, as in case 4.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.w3_2.b(
                        ub.a_2.q(),
                        null,
                        c0.f2_2.m(
                            modifier,
                            16
                        ), AppTheme.getScrimColor(composer), composer, 432, 0
                    )
                    c0.b_2.g(composer, c0.f2_2.q(6))
                    z0.l8_2.b(
                        Strings.text("Extract & Save"), null, 0L, cd.l_2.z(13),
                        h3.k_2.t, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440,
                        0, (262062)
                    )
                } else {
                    composerImpl.W()
                }
            }

            26 -> {
                // Apart from the label, the outline color is the only argument that is not a
                // default, and the trailing integer is 262138.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Back up and replace"), null,
                        AppTheme.getOutlineColor(composer), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, (262138)
                    )
                } else {
                    composerImpl.W()
                }
            }

            else -> {
                // Covers every index not listed above and makes a label-only call.
                if (composerImpl.T(changed and 1, (changed and 0x11) != 16)) {
                    z0.l8_2.b(
                        Strings.text("Sign out instead"), null,
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                        (262142)
                    )
                } else {
                    composerImpl.W()
                }
            }
        }
        // Every branch reaches this return, including the ones that call W, so the caller always
        // gets eb.a0_2.a.
        return eb.a0_2.a
    }
}
