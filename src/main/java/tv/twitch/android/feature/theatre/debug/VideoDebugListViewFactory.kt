/*
 * Injectable factory that inflates a fresh VideoDebugListViewDelegate with the injected
 * LayoutInflater each time createViewDelegate is called.
 */
package tv.twitch.android.feature.theatre.debug

import android.view.LayoutInflater
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class VideoDebugListViewFactory @Inject constructor(
    private val layoutInflater: LayoutInflater
) : ViewDelegateFactory<VideoDebugListViewDelegate>() {
    override fun createViewDelegate(): VideoDebugListViewDelegate {
        return VideoDebugListViewDelegate.create(layoutInflater)
    }
}
