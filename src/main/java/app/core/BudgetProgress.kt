/*
 * Bundles many unrelated roles into one class: each constructor sets a numeric kind and stores a
 * target object, and each method casts target to the type it needs. A method therefore works only
 * on an instance built for the matching role; called on another role it fails with
 * ClassCastException. The roles are an integer-count state flow updated by compare-and-set, a
 * depth-ordered node set, ad request setup and banner loading, a keyframe spline table, spring and
 * fling decay calculations, offset mapping around two inserted characters, font glyph lookup,
 * fingerprint dialog icon updates and category keys. Only toString and u branch on kind; every
 * other method relies on the cast alone.
 */
package app.core

import adcallbacks.LoadCallback
import adclient.AdRequestData
import adclient.AdSettings
import adexec.AdExecutors
import adloader.AdManagerClient
import adloader.LoadedAd
import adrequest.AdRequestWrapper
import adtasks.AdLoadTask
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.f0_2
import androidx.lifecycle.v_2
import anim.AnimationStates
import anim.DampedSpring
import anim.DecayCurve
import anim.DecaySpec
import anim.FloatSpec
import anim.RecurrenceCalculator
import anim.SpecList
import anim.SplineSegment
import anim.VectorSpec
import app.ledger.model.CategoryEntity
import callbacks.ActionCallback
import checks.ErrorReports
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.bh
import com.google.android.gms.internal.ads.ci
import com.google.android.gms.internal.ads.dx0
import com.google.android.gms.internal.ads.e81
import com.google.android.gms.internal.ads.ew0
import com.google.android.gms.internal.ads.ly0
import com.google.android.gms.internal.ads.m40
import com.google.android.gms.internal.ads.pb_2
import com.google.android.gms.internal.ads.r7
import com.google.android.gms.internal.ads.sv0
import com.google.android.gms.internal.ads.zp
import com.raltezo.app.R
import density.ScreenDensity
import fingerprint.DrawableAnimations
import fingerprint.*
import fingerprint.FingerprintPromptFragment
import fling.AddItemHandler
import fling.DismissAction
import fling.FlingDefaults
import fling.FlingSpline
import flinging.DecayFlings
import flinging.FlingHandler
import flinging.FlingOutcome
import flows.ObservableState
import flows.StateFlows
import flowsupport.Sentinels
import flowsupport.ValueCollector
import fonts.CffFont
import fonts.*
import fonts.Source
import fonts.WidgetRenderer
import fragments.AccountSummary
import futures.ResultFuture
import java.io.EOFException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import listing.ListAction
import nodes.NodeOrder
import nodes.*
import nodes.NodeSet
import nodes.TreeNode
import offsets.OffsetMap
import registry.RegistryOwner
import scrolling.ScrollContext
import sequences.ItemSequence
import app.holder.TaggedHolder
import app.ui.lambda.StringUtils

// Shared delegate: [kind] selects which role [target] plays.
class BudgetProgress : sv0, ew0, f0_2, ListAction, DecaySpec, RegistryOwner, VectorSpec, SpecList, OffsetMap, WidgetRenderer, FlingHandler, ItemSequence {
    /**
     * Set exactly once by every constructor and never changed afterwards; only toString (11, 12)
     * and u (7 versus anything else) read it.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so code outside this class may replace it after construction; the char
     * constructor leaves it null.
     */
    @JvmField
    var target: Any? = null

    /**
     * The marker only selects this overload and is not stored; target stays null until assigned
     * from outside.
     */
    constructor(marker: Char, n: Int) {
        kind = n
    }

    constructor(n: Int, anything: Any?) {
        kind = n
        target = anything
    }

    /**
     * Used by the fling methods getVelocity, getValueFromMillis, getDuration and getTargetValue,
     * which all cast target to DismissAction.
     */
    constructor(component: ScreenDensity) {
        kind = 13
        target = DismissAction(FlingDefaults.friction, component)
    }

    /**
     * elementType is never read; n alone picks the container, and n is stored as kind before the
     * branch runs.
     */
    constructor(n: Int, elementType: Byte) {
        kind = n
        when (n) {
            12 -> {
                target = NodeSet(NodeOrder.byDepth)
                return
            }
            23 -> {
                val request = AdRequestData()
                target = request
                // addNetworkExtras removes this same entry again when the extras bundle sets
                // _emulatorLiveAds to true.
                request.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                return
            }
            27 -> {
                // An insertion-ordered set, so iterator() returns elements in the order they were
                // added.
                target = LinkedHashSet<Any?>()
                return
            }
            else -> target = ConcurrentHashMap<Any?, Any?>()
        }
    }

    /**
     * timePoints with N entries gives N-1 intervals, so points needs N rows and modes at least N-1
     * entries; interval d runs from row d to row d+1.
     */
    constructor(modes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) {
        kind = 18
        val numKeyframes: Int = timePoints.size - 1
        val values = arrayOfNulls<Array<SplineSegment?>>(numKeyframes)
        // Starting at 1 makes the first mode 3 pick 2; for example, modes [3,3,1,3] give
        // interpolations 2, 1, 1, 2.
        var lastArc = 1
        var interpolation = 1
        for (d in 0 until numKeyframes) {
            // Mode 3 alternates the arc direction; unknown modes keep the previous one
            when (modes[d]) {
                0 -> interpolation = 3
                1 -> {
                    lastArc = 1
                    interpolation = lastArc
                }
                2 -> {
                    lastArc = 2
                    interpolation = lastArc
                }
                3 -> {
                    lastArc = if (lastArc != 1) 1 else 2
                    interpolation = lastArc
                }
                4 -> interpolation = 4
                5 -> interpolation = 5
            }
            val startPoints: FloatArray = points[d]
            val endPoints: FloatArray = points[d + 1]
            val f1: Float = timePoints[d]
            val f2: Float = timePoints[d + 1]
            // Each spline takes one coordinate pair, reading indices i and i+1 of both rows; a row
            // of 4 values gives 2 splines, built from (0,1) and (2,3).
            val numSplines: Int = startPoints.size / 2 + startPoints.size % 2
            val splines = arrayOfNulls<SplineSegment>(numSplines)
            for (n in 0 until numSplines) {
                val i = n * 2
                splines[n] = SplineSegment(interpolation, f1, f2, startPoints[i], startPoints[i + 1], endPoints[i], endPoints[i + 1])
            }
            values[d] = splines
        }
        target = values
    }

    constructor(size: Int) {
        kind = 3
        // Starts every count at zero; the array index is the table id that bumpTableIds
        // increments.
        target = StateFlows.of(IntArray(size))
    }

    constructor(f1: Float, f2: Float, animatable: RecurrenceCalculator?) {
        kind = 20
        // Without a calculator it falls back to a spring instance of this class (kind 19), so the
        // wrapped spec is a VectorSpec in both cases.
        val spec: VectorSpec = if (animatable != null) TaggedHolder(f1, f2, animatable) else BudgetProgress(f1, f2)
        target = ly0(spec)
    }

    constructor(f1: Float, f2: Float) {
        kind = 19
        // get(i) returns this same spring for every index.
        target = DampedSpring(f1, f2, 0.01f)
    }

    /**
     * Adds one to each count whose index is in the set; ids outside 0 until size are ignored. For
     * example, counts [0,2,5] with ids {1,7} become [0,3,5].
     */
    fun bumpTableIds(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) {
            return
        }
        val stateFlow = target as ObservableState
        // Optimistic loop: it builds a fresh array from the value it read and retries when another
        // writer replaced that value first. The old array is never mutated, so a collector holding
        // it never sees it change.
        while (true) {
            val current = stateFlow.value
            val counts = current as IntArray
            val size: Int = counts.size
            val intArray = IntArray(size)
            for (i in 0 until size) {
                intArray[i] = if (tableIds.contains(i)) counts[i] + 1 else counts[i]
            }
            if (stateFlow.compareAndSet(current ?: Sentinels.NULL, intArray)) {
                break
            }
        }
    }

    fun set(currentView: View, virtualId: Int, isVisible: Boolean) {
        // The overload with a virtual id exists only from API 27, so on older devices this call
        // does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            val autofill: AutofillManager = target as AutofillManager
            autofill.notifyViewVisibilityChanged(currentView, virtualId, isVisible)
        }
    }

    /**
     * Despite its name, this removes the node and returns whether it was present; an unattached
     * node is reported but the removal still runs.
     */
    fun get(nodeCoor: TreeNode): Boolean {
        if (!nodeCoor.isAttached()) {
            ErrorReports.report("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeSet).remove(nodeCoor)
    }

    override fun a_6(): ResultFuture {
        val client = target as AdManagerClient
        // Requests the "BANNER" format with an empty Bundle and returns the future of the created
        // task.
        return client.createBanner(client.adUnitContext, null, "BANNER", null, null, 0, null, Bundle(), null).task.future() as ResultFuture
    }

    override fun apply(): Any? {
        return target as ActivityResultRegistry
    }

    override fun getRecordSgName(): Boolean {
        // The cast only checks the role; the method returns false in every case.
        target as ly0
        return false
    }

    override fun getDurationNanos(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): Long {
        return (target as ly0).c(initialValue, targetValue, initialVelocity)
    }

    override fun toKey(entity: Any?): String {
        val category: CategoryEntity = entity as CategoryEntity
        // Trimming and lowering with Locale.ROOT make the key independent of the device locale, so
        // " Food " and "food" produce the same key "food".
        return StringUtils.trim(category.name).toString().toLowerCase(Locale.ROOT)
    }

    override fun getVelocityThreshold(): Float {
        return 0.0f
    }

    /**
     * The argument is used as a glyph name, not a file path.
     */
    @Throws(EOFException::class)
    override fun loadFont(path: String): Source {
        val font = target as CffFont
        val fontInfo = font.charset
        // CID-keyed fonts are rejected because the lookup below goes through the name-to-glyph
        // table.
        if (fontInfo.isCid) {
            throw IllegalStateException("Not a Type 1-equivalent font")
        }
        val index = fontInfo.nameToGid.get(path) as Int?
        val glyphIndex = index ?: 0
        return font.charString(font.charset.sidForGid(glyphIndex), path)
    }

    override fun getVelocity(initialVelocity: Float, playTimeNanos: Long): Float {
        // Playtime is truncated to whole milliseconds, and a zero duration counts as finished
        // (fraction 1).
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (target as DismissAction).flingInfo(initialVelocity)
        val duration = info.duration
        val velocity = FlingSpline.position(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocity
        // The spline slope is scaled by distance over duration in ms, then times 1000 per second,
        // with the sign taken from the fling. For example, distance 300 over 500 ms at slope 1
        // gives 600 units per second.
        return Math.signum(info.initialVelocity) * velocity * info.distance / duration * 1000.0f
    }

    override fun get(i: Int): FloatSpec {
        return target as DampedSpring
    }

    // Maps an offset in the transformed text back to the original text
    override fun toOriginal(offset: Int): Int {
        val mapping = target as r7
        // With p=3, q=6, r=10: offset 2 stays 2, 5 becomes 4, 9 becomes 7, and 15 clamps to 10.
        if (offset <= mapping.p - 1) {
            return offset
        }
        if (offset <= mapping.q) {
            return offset - 1
        }
        val end = mapping.r
        if (offset <= end + 1) {
            return offset - 2
        }
        return end
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator {
        return (target as ly0).i(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getValueFromMillis(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val animationSpec = (target as DismissAction).flingInfo(initialVelocity)
        val timeMillis = animationSpec.duration
        val playTimeFraction = if (timeMillis > 0L) playTimeMillis.toFloat() / timeMillis else 1.0f
        val distance = animationSpec.distance
        // The spline gives the covered fraction of the total distance; for example, distance 300
        // at fraction 0.5 gives initialValue plus 150 in the fling's direction.
        return Math.signum(animationSpec.initialVelocity) * distance * FlingSpline.position(playTimeFraction).distance + initialValue
    }

    override suspend fun performFling(scope: ScrollContext, offset: Float, initialVelocity: Float, onFrame: ActionCallback): FlingOutcome {
        // The state starts at 0 with the fling velocity, and the target magnitude is |offset|
        // pointing in the velocity's direction; target must be a DecayCurve here.
        val animationState = AnimationStates.create(0.0f, initialVelocity, 28)
        val abs = Math.abs(offset)
        return DecayFlings.animate(scope, Math.signum(initialVelocity) * abs, offset, animationState, target as DecayCurve, onFrame)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator {
        return (target as ly0).l(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getDuration(velocity: Float): Long {
        val duration = (target as DismissAction).splineDeceleration(velocity)
        val rate = AddItemHandler.decelerationRate
        // exp(deceleration / (rate - 1)) is in seconds; it becomes whole milliseconds before the
        // multiplication to nanoseconds, so sub-millisecond parts are dropped.
        return (Math.exp(duration / (rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        val calculator = target as DismissAction
        val deceleration = calculator.splineDeceleration(initialVelocity)
        val rate = AddItemHandler.decelerationRate
        // The total distance scales with friction times coefficient of the stored fling settings.
        val scale = calculator.friction * calculator.coefficient
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    override fun o(result: Any?) {
        val listener: e81 = target as m40
        val loadedAd = result as LoadedAd
        // Locking on the listener serialises this success path with the error path in w.
        synchronized(listener) {
            listener.A1(pb_2(15, loadedAd))
        }
    }

    // Maps an offset in the original text to the transformed text
    override fun toTransformed(offset: Int): Int {
        val mapping = target as r7
        // With p=3, q=6, r=10: offset 2 stays 2, 4 becomes 5, 8 becomes 10, and 12 clamps to 12.
        if (offset < mapping.p) {
            return offset
        }
        if (offset < mapping.q) {
            return offset + 1
        }
        val end = mapping.r
        if (offset <= end) {
            return offset + 2
        }
        return end + 2
    }

    override fun getEndVelocity(initialValue: RecurrenceCalculator, targetValue: RecurrenceCalculator, initialVelocity: RecurrenceCalculator): RecurrenceCalculator {
        return (target as ly0).s(initialValue, targetValue, initialVelocity)
    }

    override fun iterator(): Iterator<Any?> {
        // Works only when target is Iterable, such as the set built with code 27.
        return (target as Iterable<Any?>).iterator()
    }

    override fun toString(): String {
        when (kind) {
            11 -> {
                val sb: StringBuilder = StringBuilder()
                sb.append("{ FamilyKind = ")
                // Needs at least 10 bytes; each one prints as a signed decimal number.
                val bArr: ByteArray = target as ByteArray
                sb.append(bArr[0])
                sb.append(", SerifStyle = ")
                sb.append(bArr[1])
                sb.append(", Weight = ")
                sb.append(bArr[2])
                sb.append(", Proportion = ")
                sb.append(bArr[3])
                sb.append(", Contrast = ")
                sb.append(bArr[4])
                sb.append(", StrokeVariation = ")
                sb.append(bArr[5])
                sb.append(", ArmStyle = ")
                sb.append(bArr[6])
                sb.append(", Letterform = ")
                sb.append(bArr[7])
                sb.append(", Midline = ")
                sb.append(bArr[8])
                sb.append(", XHeight = ")
                sb.append(bArr[9])
                sb.append("}")
                return sb.toString()
            }
            12 -> {
                val arraySet = target as NodeSet
                return arraySet.toString()
            }
            else -> return super.toString()
        }
    }

    override fun u(value: Any?) {
        when (kind) {
            // Receives the new dialog state as an Int.
            7 -> {
                val state: Int = value as Int
                val fragment = target as FingerprintPromptFragment
                val handler: Handler = fragment.handler
                val descriptor = fragment.resetTask
                // Cancels any pending reset before handling the new state; it is posted again
                // after 2000 ms at the end, so at most one reset is pending.
                handler.removeCallbacks(descriptor)
                if (fragment.iconView != null) {
                    val previousState: Int = fragment.viewModel.dialogState
                    val context: Context? = fragment.getContextOrNull()
                    var drawable: Drawable? = null
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.")
                    } else {
                        var resId = R.drawable.fingerprint_dialog_fp_icon
                        // Transitions 0 to 1, 2 to 1 and 1 to 3 use the fingerprint icon, and 1 to
                        // 2 uses the error icon. Any other transition loads no drawable, so the
                        // icon and the stored state both stay unchanged.
                        if (previousState != 0 || state != 1) {
                            if (previousState == 1 && state == 2) {
                                resId = R.drawable.fingerprint_dialog_error
                                drawable = context.getDrawable(resId)
                            } else if (previousState == 2 && state == 1 || previousState == 1 && state == 3) {
                                drawable = context.getDrawable(resId)
                            }
                        } else {
                            drawable = context.getDrawable(resId)
                        }
                    }
                    if (drawable != null) {
                        fragment.iconView.setImageDrawable(drawable)
                        // Only the 1 to 2 and 2 to 1 transitions start the drawable's animation.
                        if ((previousState != 0 || state != 1) && (previousState == 1 && state == 2 || previousState == 2 && state == 1)) {
                            DrawableAnimations.start(drawable)
                        }
                        // The stored state advances only when an icon was applied, so the next
                        // call compares against the last shown state.
                        fragment.viewModel.dialogState = state
                    }
                }
                val textView: TextView? = fragment.helpText
                if (textView != null) {
                    val color: Int
                    // State 2 uses the error color; every other state uses the normal color.
                    if (state == 2) {
                        color = fragment.errorColor
                    } else {
                        color = fragment.normalColor
                    }
                    textView.setTextColor(color)
                }
                handler.postDelayed(descriptor, 2000L)
            }
            else -> {
                // For every kind other than 7, a non-null value for a fragment that shows a dialog
                // but has no view is treated as an error and throws.
                val lifecycle: v_2? = value as v_2?
                val summary: AccountSummary = target as AccountSummary
                if (lifecycle != null && summary.showsDialog && summary.view == null) {
                    val concat: String = "Fragment " + summary + " did not return a View from onCreateView() or this was called before onCreateView()."
                    throw IllegalStateException(concat)
                }
            }
        }
    }

    fun add(nodeCoor: TreeNode) {
        // An unattached node is reported but is still added to the set.
        if (!nodeCoor.isAttached()) {
            ErrorReports.report("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeSet).add(nodeCoor)
    }

    override fun w(error: Throwable) {
        val listener: e81 = target as m40
        // The message may be null and is passed on unchanged.
        val message = error.message
        synchronized(listener) {
            listener.A1(dx0(6, message))
        }
    }

    fun addNetworkExtras(bundle: Bundle) {
        val request = target as AdRequestData
        // The bundle is stored under the adapter's class name; when the bundle sets
        // _emulatorLiveAds to true, the test device added at construction is removed again.
        request.networkExtras.putBundle(AdMobAdapter::class.java.name, bundle)
        if (AdMobAdapter::class.java.equals(AdMobAdapter::class.java) && bundle.getBoolean("_emulatorLiveAds")) {
            request.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    suspend fun collect(collector: ValueCollector): Nothing {
        (target as ObservableState).collect(collector)
    }

    companion object {
        @JvmStatic
        fun loadAd(context: Context, request: AdRequestWrapper, callback: LoadCallback) {
            // Runs before either branch, so it applies to both the background and the direct path.
            bh.a(context)
            if (ci.j.p() as Boolean) {
                // Load on the background executor when the flag is enabled
                if (AdSettings.instance.flags.read(bh.Xa) as Boolean) {
                    AdExecutors.background.execute(AdLoadTask(context, request, callback, 8))
                    return
                }
            }
            zp(0, context, request.requestParcel).D(callback)
        }
    }
}
