/*
 * Hides the Chromecast mini controller container while this presenter is active and shows it again
 * when the presenter becomes inactive. The provider may return no container, and visibility is
 * then left unchanged.
 */
package tv.twitch.android.shared.chromecast.view

import android.view.View

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.chromecast.ChromecastMiniControllerProvider

class TwitchMiniControllerPresenter(
        private val miniControlProvider: ChromecastMiniControllerProvider)
    : BasePresenter() {

    override fun onActive() {
        super.onActive()
        miniControlProvider.getMiniControllerContainer()?.visibility = View.GONE
    }

    override fun onInactive() {
        super.onInactive()
        miniControlProvider.getMiniControllerContainer()?.visibility = View.VISIBLE
    }

    companion object {
        fun create(
                chromecastMiniControllerProvider: ChromecastMiniControllerProvider)
                : TwitchMiniControllerPresenter {
            return TwitchMiniControllerPresenter(chromecastMiniControllerProvider)
        }
    }
}
