package tv.twitch.android.shared.chromecast

import android.view.View

/**
 * An activity that holds the cast mini controller; screens hide its container while they show
 * their own player controls.
 */
interface ChromecastMiniControllerProvider {
    fun getMiniControllerContainer(): View?
}
