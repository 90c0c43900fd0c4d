package tv.twitch.android.feature.theatre.watchparty

import android.view.ViewGroup
import android.widget.RelativeLayout
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate

/**
 * The watch party theatre's main player area, where the Prime Video player draws: the watch
 * party SDK's player is created inside [playerContainer].
 */
class PrimeVideoPlayerViewDelegate(private val container: RelativeLayout) : BaseViewDelegate(container) {
    val playerContainer: ViewGroup
        get() = container
}
