/*
 * Injectable OmSdkIsLandscapeHelper that delegates each landscape check to the injected
 * Experience.Helper.
 */
package tv.twitch.android.shared.ads.pub

import javax.inject.Inject
import tv.twitch.android.app.core.Experience

class TheatreOmSdkIsLandscapeHelper @Inject constructor(
    private val experience: Experience.Helper
) : OmSdkIsLandscapeHelper {

    override fun isLandscape(): Boolean = experience.isLandscape()
}
