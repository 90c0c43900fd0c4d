/*
 * Returns true only when the app runs in the tablet experience and the preview channel helper
 * reports the home-screen feature as available.
 */
package tv.twitch.android.feature.tablet.homeshelf

import com.google.android.mediahome.video.PreviewChannelHelper
import javax.inject.Inject
import tv.twitch.android.app.core.Experience

class HomeMediaRowEligibilityHelper @Inject constructor(private val experience: Experience,
                                                        private val previewChannelHelper: PreviewChannelHelper) {
    fun isEligible() = experience.isTablet() && previewChannelHelper.isAvailable
}
