/*
 * Static helpers that make View behaviour uniform across Android API levels: dispatching window
 * insets, routing unhandled key events below API 28, caching one ViewInfo per view, saving
 * styleable attribute data, and installing accessibility delegates and window-insets animation
 * callbacks. Each helper checks Build.VERSION.SDK_INT and then calls a platform API directly,
 * calls a per-API class, or falls back to view tags and reflection on older releases. Static state
 * is shared by all callers: the lazily built viewInfos map, the cached reflective field with its
 * failure flag, and the tracked-view list held by UnhandledKeyTag. Only that list is walked under
 * a lock.
 */
package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.animation.PathInterpolator;

import com.google.android.gms.internal.ads.sz0;
import com.raltezo.app.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ViewHelper {
    public static WeakHashMap viewInfos;

    public static Field accessibilityDelegateField;
    public static boolean reflectionFailed;

    public static WeakHashMap viewMap;

    static {
        viewMap = new WeakHashMap<>();
    }

    public static void dispatchApplyWindowInsets(
            View view,
            InsetsListener insetsListener) {
        int sdkVersion = Build.VERSION.SDK_INT;

        WindowInsets windowInsets = insetsListener.toWindowInsets();
        // Nothing is dispatched when the listener has no platform insets to offer.
        if (windowInsets == null) {
            return;
        }

        WindowInsets dispatchedInsets;
        // API 30 and later use InsetsApi30, while earlier releases use InsetsApi20.
        if (sdkVersion >= 30) {
            dispatchedInsets = InsetsApi30.dispatchApplyWindowInsets(view, windowInsets);
        } else {
            dispatchedInsets = InsetsApi20.dispatchApplyWindowInsets(view, windowInsets);
        }

        // InsetsListener.wrap runs only when the dispatched insets differ from the input; equal
        // insets leave the view untouched.
        if (!dispatchedInsets.equals(windowInsets)) {
            InsetsListener.wrap(view, dispatchedInsets);
        }
    }

    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        boolean handled = false;
        // On API 28 and later nothing happens and the method returns false.
        if (Build.VERSION.SDK_INT < 28) {
            ArrayList<WeakReference<View>> registeredViews = UnhandledKeyTag.trackedViews;
            UnhandledKeyTag tag = (UnhandledKeyTag) view.getTag(R.id.tag_unhandled_key_event_manager);

            // The tag is created once per view and stored under tag_unhandled_key_event_manager,
            // so later events reuse its captured views and keys.
            if (tag == null) {
                tag = new UnhandledKeyTag();
                tag.capturedViews = null;
                tag.capturedKeys = null;
                tag.lastKeyEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, tag);
            }

            // Action 0 is KeyEvent.ACTION_DOWN: each key-down rebuilds the captured-view set from
            // scratch, while other actions reuse the set from the last key-down.
            if (event.getAction() == 0) {
                WeakHashMap weakHashMap = tag.capturedViews;
                if (weakHashMap != null) {
                    weakHashMap.clear();
                }

                // Collect every listening view together with all of its ancestors
                ArrayList<WeakReference<View>> trackedViews = UnhandledKeyTag.trackedViews;
                if (!trackedViews.isEmpty()) {
                    synchronized (trackedViews) {
                        if (tag.capturedViews == null) {
                            tag.capturedViews = new WeakHashMap();
                        }

                        // Walking from the end lets cleared references be removed in place without
                        // skipping entries. For example, with [A, B] where B was collected, index
                        // 1 is removed and index 0 still reaches A, which is added along with
                        // every ancestor that is a View.
                        for (int i = trackedViews.size() - 1; i >= 0; i--) {
                            View currentView = UnhandledKeyTag.trackedViews.get(i).get();
                            if (currentView == null) {
                                UnhandledKeyTag.trackedViews.remove(i);
                            } else {
                                tag.capturedViews.put(currentView, Boolean.TRUE);

                                for (ViewParent viewParent = currentView.getParent();
                                        viewParent instanceof View;
                                        viewParent = viewParent.getParent()) {
                                    tag.capturedViews.put((View) viewParent, Boolean.TRUE);
                                }
                            }
                        }
                    }
                }
            }

            // A non-null view from tag.dispatch is what makes the method return true.
            View disposedView = tag.dispatch(view, event);

            if (event.getAction() == 0) {
                int keyCode = event.getKeyCode();

                // On key-down the returned view is remembered per key code, except for modifier
                // keys such as Shift. A later key-down of the same code overwrites the entry, and
                // the weak reference does not keep the view alive.
                if (disposedView != null && !KeyEvent.isModifierKey(keyCode)) {
                    if (tag.capturedKeys == null) {
                        tag.capturedKeys = new SparseArray();
                    }

                    tag.capturedKeys.put(keyCode, new WeakReference(disposedView));
                }
            }

            if (disposedView != null) {
                handled = true;
            }
        }

        return handled;
    }

    /**
     * The map is created on first use and its keys are weak, so an entry disappears once its view
     * is garbage-collected; repeated calls for the same live view return the same ViewInfo.
     */
    public static ViewInfo getViewInfo(View view) {
        if (viewInfos == null) {
            viewInfos = new WeakHashMap();
        }

        ViewInfo viewInfo = (ViewInfo) viewInfos.get(view);
        if (viewInfo == null) {
            viewInfo = new ViewInfo(view);
            viewInfos.put(view, viewInfo);
        }

        return viewInfo;
    }

    public static void saveAttributeDataForStyleable(
            View view,
            Context context,
            int[] styleableAttrs,
            AttributeSet attrSet,
            TypedArray typedArray,
            int defStyleAttr) {
        int sdkVersion = Build.VERSION.SDK_INT;

        // Below API 29 the call does nothing; on 29 and later the default style resource passed is
        // 0.
        if (sdkVersion >= 29) {
            DelegateApi29.saveAttributeDataForStyleable(
                    view,
                    context,
                    styleableAttrs,
                    attrSet,
                    typedArray,
                    defStyleAttr,
                    0);
        }
    }

    public static void setAccessibilityDelegateCompat(
            ViewGroup viewGroup,
            AccessibilityDelegateWrapper delegateWrapper) {
        CompatAccessibilityDelegate platformDelegate = null;

        // With no wrapper given, an existing CompatAccessibilityDelegate is replaced by a fresh
        // default wrapper's bridge. Any other existing delegate, or none, ends with the delegate
        // set to null.
        if (delegateWrapper == null) {
            View.AccessibilityDelegate existingDelegate;

            if (Build.VERSION.SDK_INT >= 29) {
                existingDelegate = DelegateApi29.getAccessibilityDelegate(viewGroup);
            } else {
                // Older platforms only expose the current delegate through reflection
                existingDelegate = null;
                // Once reflection has thrown, reflectionFailed stays true, and later calls skip
                // the lookup and treat the delegate as absent.
                if (!reflectionFailed) {
                    try {
                        // The Field is looked up and made accessible once, then cached for every
                        // later call.
                        if (accessibilityDelegateField == null) {
                            Field declaredField =
                                    View.class.getDeclaredField("mAccessibilityDelegate");
                            accessibilityDelegateField = declaredField;
                            declaredField.setAccessible(true);
                        }

                        Object fieldValue = accessibilityDelegateField.get(viewGroup);
                        if (fieldValue instanceof View.AccessibilityDelegate) {
                            existingDelegate = (View.AccessibilityDelegate) fieldValue;
                        }
                    } catch (Throwable ignored) {
                        reflectionFailed = true;
                    }
                }
            }

            if (existingDelegate instanceof CompatAccessibilityDelegate) {
                delegateWrapper = new AccessibilityDelegateWrapper();
            }
        }

        // 0 and 1 are IMPORTANT_FOR_ACCESSIBILITY_AUTO and YES: an AUTO group is promoted to YES,
        // while explicit settings are left alone.
        if (viewGroup.getImportantForAccessibility() == 0) {
            viewGroup.setImportantForAccessibility(1);
        }

        if (delegateWrapper != null) {
            platformDelegate = delegateWrapper.bridge;
        }

        viewGroup.setAccessibilityDelegate(platformDelegate);
    }

    public static void setWindowInsetsAnimationCallback(
            View view,
            sz0 callback) {
        int sdkVersion = Build.VERSION.SDK_INT;

        InsetsAnimationCallbackWrapper nativeCallback = null;

        // API 30 and later register with the platform directly, and a null callback clears the
        // registration.
        if (sdkVersion >= 30) {
            InsetsAnimationWrapper30 plainViewHolder = null;

            if (callback != null) {
                plainViewHolder = new InsetsAnimationWrapper30(callback);
            }

            view.setWindowInsetsAnimationCallback(plainViewHolder);
        } else {
            PathInterpolator interpolator = AnimationInterpolators.interpolator;
            if (callback != null) {
                nativeCallback = new InsetsAnimationCallbackWrapper(view, callback);
            }

            // Below API 30 the wrapper, or null when clearing, is stored in the
            // tag_window_insets_animation_callback tag.
            view.setTag(R.id.tag_window_insets_animation_callback, nativeCallback);

            // The wrapper becomes the view's apply-insets listener only when neither the
            // compat-dispatch tag nor the apply-listener tag is set. When clearing, null is
            // installed under the same condition.
            if (view.getTag(R.id.tag_compat_insets_dispatch) == null
                    && view.getTag(R.id.tag_on_apply_window_listener) == null) {
                view.setOnApplyWindowInsetsListener(nativeCallback);
            }
        }
    }
}
