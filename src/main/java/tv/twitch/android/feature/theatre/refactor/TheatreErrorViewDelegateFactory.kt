/*
 * Creates the VideoErrorViewDelegate that the error presenter inflates and detaches, building each
 * one from the injected LayoutInflater.
 */
package tv.twitch.android.feature.theatre.refactor

import android.view.LayoutInflater
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory
import tv.twitch.android.shared.player.viewdelegates.VideoErrorViewDelegate

class TheatreErrorViewDelegateFactory @Inject constructor(
    private val layoutInflater: LayoutInflater
) : ViewDelegateFactory<VideoErrorViewDelegate>() {
    override fun createViewDelegate() = VideoErrorViewDelegate(layoutInflater)
}
