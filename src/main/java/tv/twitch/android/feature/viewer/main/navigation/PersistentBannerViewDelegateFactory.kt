/*
 * Builds banner view delegates from an inflated view, supplying the injected Context so callers
 * pass only the view.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.content.Context
import android.view.View
import javax.inject.Inject

class PersistentBannerViewDelegateFactory @Inject constructor(private val context: Context) {

    fun createViewDelegate(view: View) =
            PersistentBannerViewDelegate(context, view)
}
