package tv.twitch.android.util

import android.view.View
import io.reactivex.Flowable

/**
 * Contract for showing, hiding and tracking the soft keyboard. Open/close state is offered both as
 * a Flowable and through listeners. clearRootView drops the root view once it is no longer valid.
 */
interface KeyboardUtil {

    /**
     * Shows the keyboard for a passed view.
     *
     * @param view The receiving view. Can be any view.
     */
    fun show(view: View)

    /**
     * Hides the keyboard.
     *
     * @param view The receiving view. Can be any view.
     */
    fun hideImmediate(view: View)

    /**
     * Sets the reference to the root view.
     *
     * @param view A reference to the root view.
     */
    fun setRootView(view: View)

    /**
     * Clears the root view when it is no longer valid.
     */
    fun clearRootView()

    /**
     * Returns an observable on keyboard open/close state
     */
    fun keyboardVisibilityObserver(): Flowable<KeyboardVisibilityState>

    /**
     * Adds keyboard listener
     */
    fun addListener(listener: KeyboardListener)

    /**
     * Removes keyboard listener
     */
    fun removeListener(listener: KeyboardListener)

    /**
     * Returns if the keyboard is open
     */
    fun isKeyboardOpen(): Boolean
}
