package tv.twitch.android.shared.ui.elements.toolbar

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState

/**
 * The state of a menu's save action over a value of type [T]: the saved ([cachedValue]) and the
 * edited ([currentValue]) copies decide whether saving is offered.
 */
sealed class SaveMenuState<T> : PresenterState, ViewDelegateState {

    /** Nothing has been loaded yet, so there is nothing to compare with. */
    class SaveDisabledWithoutCachedValue<T> : SaveMenuState<T>() {
        override fun equals(other: Any?): Boolean = other is SaveDisabledWithoutCachedValue<*>
        override fun hashCode(): Int = javaClass.hashCode()
    }

    /** The value is unchanged. */
    data class SaveDisabled<T>(val cachedValue: T) : SaveMenuState<T>()

    /** The value was edited and can be saved. */
    data class SaveEnabled<T>(val cachedValue: T, val currentValue: T) : SaveMenuState<T>()

    /** [currentValue] is being saved. */
    data class Saving<T>(val cachedValue: T, val currentValue: T) : SaveMenuState<T>()

    companion object {
        /**
         * Saving is offered only when [currentValue] differs from [cachedValue].
         */
        fun <T> getEnabledStateIfCurrentValueDiffers(cachedValue: T, currentValue: T): SaveMenuState<T> {
            return if (cachedValue == currentValue) {
                SaveDisabled(cachedValue)
            } else {
                SaveEnabled(cachedValue, currentValue)
            }
        }
    }
}
