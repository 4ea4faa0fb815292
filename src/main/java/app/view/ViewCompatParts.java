package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.PathInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.sz0;
import com.raltezo.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

// The API-level helpers app/view/ViewHelper.java calls in its package (androidx.core's ViewCompat pieces), written
// from what it passes and reads.

/** A view's insets as ViewHelper hands them on: the platform insets ([toWindowInsets]) of a WindowInsetsCompat. */
final class InsetsListener {
    final WindowInsetsCompat insets;

    InsetsListener(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    WindowInsets toWindowInsets() {
        return insets.toWindowInsets();
    }

    /** The insets a view's hierarchy gave back, wrapped for that view. */
    static InsetsListener wrap(View view, WindowInsets insets) {
        return new InsetsListener(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}

final class InsetsApi20 {
    static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}

final class InsetsApi30 {
    static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}

/**
 * The unhandled-key bookkeeping a view keeps in its tag (below API 28): the views with listeners and their ancestors
 * ([capturedViews]), the view that took each pressed key ([capturedKeys]); [trackedViews] the views with listeners.
 */
final class UnhandledKeyTag {
    static final ArrayList<WeakReference<View>> trackedViews = new ArrayList<>();

    WeakHashMap capturedViews;
    SparseArray capturedKeys;
    WeakReference lastKeyEvent;

    /** The deepest captured view under [view] whose unhandled-key listeners take [event], or null. */
    View dispatch(View view, KeyEvent event) {
        if (capturedViews == null || !capturedViews.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = dispatch(group.getChildAt(i), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(view, event)) {
                    return view;
                }
            }
        }
        return null;
    }
}

/** What ViewHelper keeps per view (its weakly held view). */
final class ViewInfo {
    final WeakReference<View> view;

    ViewInfo(View view) {
        this.view = new WeakReference<>(view);
    }
}

final class DelegateApi29 {
    static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values,
                                              int defStyleAttr, int defStyleRes) {
        view.saveAttributeDataForStyleable(context, styleable, attrs, values, defStyleAttr, defStyleRes);
    }

    static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return view.getAccessibilityDelegate();
    }
}

/** The platform delegate a [AccessibilityDelegateWrapper] installs (the platform's default behaviour). */
final class CompatAccessibilityDelegate extends View.AccessibilityDelegate {
    final AccessibilityDelegateWrapper compat;

    CompatAccessibilityDelegate(AccessibilityDelegateWrapper compat) {
        this.compat = compat;
    }
}

/** An accessibility delegate as ViewHelper installs it: [bridge] the platform delegate set on the view. */
final class AccessibilityDelegateWrapper {
    final CompatAccessibilityDelegate bridge = new CompatAccessibilityDelegate(this);
}

/** API 30 and above: the platform insets-animation callback handing progress to the app's callback. */
final class InsetsAnimationWrapper30 extends WindowInsetsAnimation.Callback {
    final sz0 callback;

    InsetsAnimationWrapper30(sz0 callback) {
        super(callback.dispatchMode);
        this.callback = callback;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        return callback.onProgress(insets, runningAnimations);
    }
}

/** Below API 30: the apply-insets listener that stands for the callback (insets applied as they come). */
final class InsetsAnimationCallbackWrapper implements View.OnApplyWindowInsetsListener {
    final View view;
    final sz0 callback;

    InsetsAnimationCallbackWrapper(View view, sz0 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return v.onApplyWindowInsets(insets);
    }
}

final class AnimationInterpolators {
    /** The show curve of the insets animation below API 30. */
    static final PathInterpolator interpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
}
