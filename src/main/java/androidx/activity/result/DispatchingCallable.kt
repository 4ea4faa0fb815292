/*
 * Runs one action against a single captured target, chosen by a lambdaId fixed at construction;
 * each branch casts the target to the type it needs and fails at that cast if given anything else.
 * Some actions read a value: a ViewModel's field from a back stack entry, a system service, or a
 * saved-state bundle. Others have side effects, such as clearing the application's data, sending a
 * RemoteAction's PendingIntent, launching an activity-result launcher, or delivering changed-set
 * elements to observer callbacks. Actions with no value return a0_2.a, and some branches return
 * null when their input is missing or empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.activity.result

import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.d1_2
import androidx.lifecycle.p_2
import androidx.lifecycle.r0_2
import androidx.lifecycle.z0_2

import model.ValueHolder

import app.coroutine.s_2

import com.google.android.gms.internal.ads.es

import eb.a0_2

import i0.h_2

import app.view.f1_2
import app.view.g1_2
import app.view.h1_2

import java.util.concurrent.Callable

import app.ui.screens.i1_2
import app.ui.screens.o0_2

import k6.k0_2

import kotlin.jvm.internal.l_2
import kotlin.jvm.internal.x_2

import oc.f

import p1.j_2

import q1.q_2
import q1.r_2

import qc.n0_2

import t0.m_2
import t0.t_2

import t3.v_2

import v7.i_2

import y.b2_2

import y1.g_2
import androidx.activity.result.bridge.CallerLauncherStatics as ActivityResultCallerLauncher
import qe.typed.qe
import sb.generic.sb
import androidx.lifecycle.*
import app.ui.screens.*
import app.view.*
import c5.*
import com.google.android.gms.internal.ads.*
import i0.*
import n0.*
import n3.*
import oc.*
import p1.*
import p5.*
import q1.*
import r0.*
import s1.*
import t0.*
import t3.*
import v7.*
import y1.*

class DispatchingCallable(
    @JvmField val lambdaId: Int,
    @JvmField val target: Any?
) : sb.a_2<Any?> {
    // Because lambdaId and target never change, repeated invoke() calls repeat the same action on
    // the same object. For example, lambdaId 16 with a Runnable target runs it again on each call
    // and returns a0_2.a.
    override fun invoke(): Any? {
        return when (lambdaId) {
            0 -> ActivityResultCallerLauncher.a(target as ActivityResultCallerLauncher<*, *>)
            1 -> r0_2.f(target as d1_2)
            2 -> {
                // Both guards run before any ViewModel lookup. Per their messages, a false i flag
                // means the entry is not yet on the back stack and a DESTROYED state means it is
                // gone, and each case raises IllegalStateException.
                val entryState = (target as c5.d_2).w
                if (!entryState.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryState.j.c == p_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The provider is built from entryState.a_3 and the current value of m, which is
                // cast to z0_2, and its a field is used as the store.
                val provider = i_2.n(entryState.a_3, entryState.m.value as z0_2, 4)
                val modelClass = x_2.a(f5.b_2::class.java)
                val store = provider.a as es
                // A class with no qualified name fails before the store is read. Otherwise the key
                // is the ViewModelProvider default-key prefix plus that name, and the b field of
                // the f5.b_2 found under it is returned.
                val qualifiedName = modelClass.b()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                (store.b("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass) as f5.b_2).b
            }
            3 -> l_2.i(target as Array<Any?>)
            4 -> target as y1.d_2
            5 -> {
                val node = target as h_2
                // Passes the negation of c0 to the d0 callback; for example, c0 true sends false.
                // The branch then returns a0_2.a.
                node.d0.invoke(!node.c0)
                a0_2.a
            }
            6 -> (target as o0_2).d()
            7 -> i1_2(target as b2_2, 0.0f)
            8 -> {
                // The target only supplies the context for getSystemService. The call clears all
                // of this application's user data.
                val systemService = (target as t4.x_2).getSystemService("activity")
                (systemService as ActivityManager).clearApplicationUserData()
                a0_2.a
            }
            9 -> s_2.v((target as ValueHolder).value)
            10 -> {
                // Nothing happens unless the parent is a v_2 with a non-null window. The
                // controller is chosen by API level: h1_2 from 35, g1_2 from 30 to 34, and f1_2
                // below 30; for example, API 33 uses g1_2. K(false) and then J(false) are applied
                // to whichever controller was chosen.
                val parent = (target as View).parent
                val windowProvider = if (parent is v_2) parent else null
                if (windowProvider != null) {
                    val window = windowProvider.getWindow_2()
                    if (window != null) {
                        val sdkInt = Build.VERSION.SDK_INT
                        val controller: qe.b_2
                        if (sdkInt >= 35) {
                            controller = h1_2(window)
                        } else if (sdkInt >= 30) {
                            controller = g1_2(window)
                        } else {
                            controller = f1_2(window)
                        }
                        controller.K(false)
                        controller.J(false)
                    }
                }
                a0_2.a
            }
            11 -> target as Float
            12 -> {
                t6.b_2.a(target as l6.p_2)
                a0_2.a
            }
            13 -> {
                val launcher = target as ManagedActivityResultLauncher<Array<String>, *>
                try {
                    launcher.launch(arrayOf("*/*"))
                } catch (error: Throwable) {
                    k0_2.t(error)
                }
                a0_2.a
            }
            14 -> {
                val holder = target as n3.b_2
                val sizeState = holder.r
                // Returns null when the stored size value equals the fixed constant or when g_2.c
                // reports true for it. Only otherwise is the value passed to holder.p.b, and that
                // call's result is returned.
                if ((sizeState.value as g_2).a == 9205357640488583168L || g_2.c((sizeState.value as g_2).a)) {
                    null
                } else {
                    holder.p.b((sizeState.value as g_2).a)
                }
            }
            // Selector 15 returns the Callable's own result, while selector 16 runs the Runnable
            // and always returns a0_2.a.
            15 -> (target as Callable<*>).call()
            16 -> {
                (target as Runnable).run()
                a0_2.a
            }
            17 -> {
                val descriptor = target as f
                // Passes the descriptor together with its own j field to n0_2.d.
                n0_2.d(descriptor, descriptor.j)
            }
            18 -> (target as r0.d_2).R()
            19 -> {
                (target as n0.g_2).close()
                a0_2.a
            }
            20 -> {
                // From API 34 the intent is sent with a bundle built from
                // ActivityOptions.makeBasic() and passed through e3.a_2.l; older levels call
                // send() with no options.
                val actionIntent = (target as RemoteAction).actionIntent
                // On every API level, a cancelled intent is only logged.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(e3.a_2.l(ActivityOptions.makeBasic()).toBundle())
                    } catch (error: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + error)
                    }
                } else {
                    try {
                        actionIntent.send()
                    } catch (error: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + error)
                    }
                }
                a0_2.a
            }
            21 -> {
                val holder = target as p1.b_2
                val saver = holder.p
                // A null s throws before the saver is used. Otherwise the saver's c receives the
                // holder and that value, and its result is returned.
                val value = holder.s ?: throw IllegalArgumentException("Value should be initialized")
                saver.c(holder, value)
            }
            22 -> {
                val registry = (target as j_2).r
                if (registry != null) {
                    // registry.T fills an empty bundle, which is returned straight out of invoke
                    // only if something was written. An empty save and a null registry both give
                    // null.
                    val bundle = a.a_2.j(*arrayOf<eb.j_2<String, Any?>>())
                    registry.T(bundle)
                    if (!bundle.isEmpty()) {
                        return bundle
                    }
                }
                null
            }
            23 -> (target as m_2).e(":memory:")
            24 -> {
                val call = target as p5.p_2
                call.p.e(call.q)
            }
            25 -> {
                val node: s1.p_2 = target as q0.j_2
                // When node.C is true the result comes from q0.h_2.b(node); otherwise the fixed
                // n0.c_2.b value is returned without using the node.
                if (node.C) q0.h_2.b(node) else n0.c_2.b
            }
            26 -> {
                val observer = target as r_2
                // Repeats the drain pass for as long as observer.c() returns true. The c field
                // blocks re-entry: synchronized on g is reentrant, so a nested call on the same
                // thread finds c true and skips the body. The finally block resets c even when a
                // callback throws.
                do {
                    synchronized(observer.g) {
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f_2
                                val content = scopes.p
                                val size = scopes.r
                                // Visits the scopes in index order from 0 up to r, reading them
                                // from the backing array p.
                                for (index in 0 until size) {
                                    val scope = content[index] as q_2
                                    val changed = scope.g
                                    val onChanged = scope.a_3
                                    val elements = changed.b
                                    val metadata = changed.a
                                    // Each metadata long packs eight one-byte slots. Groups 0
                                    // through lastIndex are scanned, and when lastIndex is
                                    // negative nothing is scanned, though b() still runs on the
                                    // set.
                                    val lastIndex = metadata.size - 2
                                    if (lastIndex >= 0) {
                                        var group = 0
                                        // scan the set's metadata eight slots at a time
                                        while (true) {
                                            var word = metadata[group]
                                            // A group whose word fails this mask test is skipped
                                            // as a whole. Otherwise each low byte below 128 sends
                                            // the element at index group*8+slot to onChanged; for
                                            // example, group 2 slot 5 delivers element 21.
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // slotCount is 8 for each group before lastIndex and
                                                // 7 for lastIndex itself. With group 5 and lastIndex
                                                // 5, 0.inv() is -1, ushr 31 gives 1, and 8 - 1 is 7,
                                                // so the scan then breaks.
                                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastIndex) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Runs once per scope after that scope's elements have been
                                    // delivered, including when nothing was scanned.
                                    changed.b()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (observer.c())
                a0_2.a
            }
            27 -> {
                // Gets the input method service through the context of the View held in the
                // target's p field.
                val systemService = ((target as m_2).p as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            // Wraps the target's a view in a BaseInputConnection with fullEditor set to false.
            28 -> BaseInputConnection((target as t_2).a, false)
            else -> {
                // Handles every lambdaId without its own case: builds t5.b_2 from the owner and 0,
                // then hands it to a() on the object returned by g().
                val owner = target as t5.e
                owner.g().a(t5.b_2(owner, 0))
                a0_2.a
            }
        }
    }
}
