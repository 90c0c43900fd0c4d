/*
 * Chains debug dialogs. Each add call queues an Input, and show opens them one at a time, starting
 * the next dialog only after the previous one reports success, then runs the final callback.
 * Cancelling a string dialog ends the chain there, so the final callback is never run.
 */
package tv.twitch.android.feature.viewer.main.debug

import android.app.Activity

import androidx.annotation.StringRes

class DebugInputDialogBuilder {

    /**
     * Insertion order is display order.
     */
    private var inputs = mutableListOf<Input>()

    fun addStringInput(@StringRes titleRes: Int, callback: (value: String) -> Unit): DebugInputDialogBuilder {
        inputs.add(Input.StringInput(titleRes, callback))
        return this
    }

    fun addOptionsInput(@StringRes titleRes: Int, vararg optionToCallbacks: Pair<String, () -> Unit>): DebugInputDialogBuilder {
        inputs.add(Input.OptionsInput(titleRes, optionToCallbacks))
        return this
    }

    /**
     * Makes a fresh iterator on each call, so showing again restarts from the first input; with no
     * inputs, the callback runs at once.
     */
    fun show(activity: Activity, callback: () -> Unit) {
        show(activity, callback, inputs.iterator())
    }

    /**
     * Advancing happens inside each dialog's success callback, so the dialogs open one after
     * another rather than in a single loop.
     */
    private fun show(activity: Activity, callback: () -> Unit, inputIterator: Iterator<Input>) {
        if (inputIterator.hasNext()) {
            val next = inputIterator.next()
            next.collectInput(activity) {
                show(activity, callback, inputIterator)
            }
        } else {
            callback()
        }
    }

    private sealed class Input {

        abstract fun collectInput(activity: Activity, successCallback: () -> Unit)

        data class StringInput(
            @StringRes val titleRes: Int,
            val valueCallback: (value: String) -> Unit
        ) : Input() {
            // Only a non-null value is forwarded and advances the chain; null from Cancel stops
            // it.
            override fun collectInput(activity: Activity, successCallback: () -> Unit) {
                DebugInputDialog.show(activity, titleRes) {
                    if (it != null) {
                        valueCallback(it)
                        successCallback()
                    }
                }
            }
        }

        data class OptionsInput(
            @StringRes val titleRes: Int,
            val optionToCallbacks: Array<out Pair<String, () -> Unit>>
        ) : Input() {
            /**
             * Wraps every option so that choosing it runs its own callback first and then moves on
             * to the next input.
             */
            override fun collectInput(activity: Activity, successCallback: () -> Unit) {
                DebugOptionDialog.show(activity, titleRes, *optionToCallbacks.map { (option, callback) ->
                    option to {
                        callback()
                        successCallback()
                    }
                }.toTypedArray())
            }
        }
    }
}
