package com.amazon.ads.video.player

import android.view.ViewGroup
import javax.inject.Inject

/**
 * Makes the view an ad pod plays in: a surface, sized to the ad's aspect ratio, inside the given
 * container.
 */
class ClientVideoAdPlayerViewFactory @Inject constructor() {
    fun createViewDelegate(viewGroup: ViewGroup): ClientVideoAdPlayerViewDelegate =
        ClientVideoAdPlayerViewDelegate(viewGroup, SizeConstrainedSurfaceView(viewGroup.context))
}
