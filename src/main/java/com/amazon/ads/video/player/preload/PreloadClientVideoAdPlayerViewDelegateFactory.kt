package com.amazon.ads.video.player.preload

import android.view.ViewGroup
import com.amazon.ads.video.player.SizeConstrainedSurfaceView
import javax.inject.Inject

/**
 * Makes the view a preloaded ad plays in: a surface, sized to the ad's aspect ratio, inside the
 * given container.
 */
class PreloadClientVideoAdPlayerViewDelegateFactory @Inject constructor() {
    fun createViewDelegate(viewGroup: ViewGroup): PreloadClientVideoAdPlayerViewDelegate =
        PreloadClientVideoAdPlayerViewDelegate(viewGroup, SizeConstrainedSurfaceView(viewGroup.context))
}
