/*
 * Serves two roles chosen by the constructor: a navigation content transform that tracks z-indices
 * per back-stack entry id, and a change handler for a digits-only date text field. In the
 * transform role, it layers entries found in the visible list one step above or below the entry
 * they replace, using a shared float store; other entries get no animation. In the text role, it
 * stores accepted input, then parses and validates it once it reaches full length. The callback
 * then receives the date's millis or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.background

import app.animation.AnimatedContentTransitionScope
import app.animation.ContentTransform
import app.animation.EnterTransition
import app.animation.ExitTransition
import app.animation.SizeTransform
import app.animation.togetherWith
import app.collection.FloatStore
import app.coroutine.MutableState
import app.coroutine.State
import app.material.DateInputValidator
import app.material.validate
import app.navigation.NavBackStackEntry
import app.text.TextFieldValue
import app.ui.CalendarModel
import app.ui.DateInputFormat
import java.util.Locale

/**
 * Both roles share these generically named fields; each constructor fixes the mode and decides
 * what every slot holds.
 */
@Suppress("UNCHECKED_CAST")
class ValueUpdateLambda : (Any?) -> Any? {
    val mode: Int
    val store: Any
    val stateValue: MutableState<*>
    val callback: (Any?) -> Any?
    val lookup: Any
    val extraCallback: Any
    val formatter: Any
    val textState: State<*>

    constructor(
        store: DateInputFormat,
        stateValue: MutableState<*>,
        callback: (Any?) -> Any?,
        lookup: CalendarModel,
        extraCallback: Locale,
        formatter: DateInputValidator,
        textState: MutableState<*>,
    ) {
        // Text role: store is the format, stateValue the error text, callback the receiver of
        // parsed millis, lookup the calendar, extraCallback the locale, formatter the validator
        // and textState the field value.
        this.mode = 1
        this.store = store
        this.stateValue = stateValue
        this.callback = callback
        this.lookup = lookup
        this.extraCallback = extraCallback
        this.formatter = formatter
        this.textState = textState
    }

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val zIndices = store as FloatStore
                val navigator = lookup as ComposeNavigator
                val exitTransition = extraCallback as (Any?) -> Any?
                val sizeTransform = formatter as (Any?) -> Any?
                val scope = o as AnimatedContentTransitionScope<*>
                val transform: ContentTransform
                // When the initial entry is missing from the list held in textState, there is no
                // enter, exit or size transition at all.
                if ((textState.value as List<*>).contains(scope.initialState)) {
                    val initialId = (scope.initialState as NavBackStackEntry).id
                    val index = zIndices.findKeyIndex(initialId)
                    var zIndex: Float
                    if (index >= 0) {
                        zIndex = zIndices.values[index]
                    } else {
                        // An entry not seen before starts at z 0, and that value is stored for it.
                        zIndices.set(initialId, 0.0f)
                        zIndex = 0.0f
                    }
                    // Another entry is placed one layer above, or one below when popping
                    if ((scope.targetState as NavBackStackEntry).id != (scope.initialState as NavBackStackEntry).id) {
                        // Example: leaving an entry stored at 2 for a different one gives the
                        // target 3, or 1 when the pop flag or stateValue is true. When the initial
                        // and target entries are the same, the value stays 2.
                        if (!(navigator.isPop.value as Boolean) && !(stateValue.value as Boolean)) {
                            zIndex += 1.0f
                        } else {
                            zIndex -= 1.0f
                        }
                    }
                    // The target's z-index is stored so the next transition away from it starts
                    // from this layer.
                    zIndices.set((scope.targetState as NavBackStackEntry).id, zIndex)
                    transform = ContentTransform(
                        callback.invoke(scope) as EnterTransition,
                        exitTransition.invoke(scope) as ExitTransition,
                        zIndex,
                        sizeTransform.invoke(scope) as SizeTransform?,
                    )
                } else {
                    transform = EnterTransition.None togetherWith ExitTransition.None
                }
                return transform
            }
            else -> {
                val format = store as DateInputFormat
                val calendarModel = lookup as CalendarModel
                val locale = extraCallback as Locale
                val validator = formatter as DateInputValidator
                val inputState = textState as MutableState<Any?>
                val input = o as TextFieldValue
                val text = input.annotatedString.text
                val pattern = format.patternWithoutDelimiters
                // Input longer than the pattern without delimiters, or containing any non-digit,
                // is rejected: the state is left unchanged and the callback is not called.
                if (text.length <= pattern.length) {
                    var i = 0
                    while (true) {
                        if (i >= text.length) {
                            inputState.value = input
                            val trimmed = text.trim()
                            val errorText = stateValue as MutableState<Any?>
                            // Example: with an 8-character pattern, 5 digits clear the error and
                            // send null, while 8 digits are parsed and validated.
                            if (trimmed.length == 0 || trimmed.length < pattern.length) {
                                errorText.value = ""
                                callback.invoke(null)
                                break
                            }
                            val parsedDate = calendarModel.parse(trimmed, pattern, locale)
                            errorText.value = validator.validate(parsedDate, locale)
                            callback.invoke(
                                if ((errorText.value as CharSequence).length == 0 && parsedDate != null) {
                                    parsedDate.utcTimeMillis
                                } else {
                                    null
                                },
                            )
                            break
                        }
                        // Only digits are accepted
                        if (!Character.isDigit(text[i])) {
                            break
                        }
                        i++
                    }
                }
                return Unit
            }
        }
    }

    constructor(
        store: FloatStore,
        lookup: ComposeNavigator,
        callback: (Any?) -> Any?,
        extraCallback: (Any?) -> Any?,
        formatter: (Any?) -> Any?,
        textState: State<*>,
        stateValue: MutableState<*>,
    ) {
        // Navigation role: store keeps z-indices, lookup is the navigator, callback builds the
        // enter transition, extraCallback the exit and formatter the size transform. textState
        // holds the visible entries, and stateValue is the boolean checked alongside the pop flag.
        this.mode = 0
        this.store = store
        this.lookup = lookup
        this.callback = callback
        this.extraCallback = extraCallback
        this.formatter = formatter
        this.textState = textState
        this.stateValue = stateValue
    }
}
