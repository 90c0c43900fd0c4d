package tv.twitch.android.shared.ui.menus.util

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * How long a settings control must rest before its last change is sent.
 */
private const val SETTINGS_TOGGLE_DEBOUNCE_MS = 300L

/**
 * Passes on only the last of a burst of quick changes (a user flipping a switch back and forth),
 * on the main thread.
 */
fun <T> Flowable<T>.debounceSettingsToggle(): Flowable<T> {
    return debounce(SETTINGS_TOGGLE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
}
