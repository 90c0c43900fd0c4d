/*
 * Injectable OmSdkIsLandscapeHelper whose landscape check always returns false.
 */
package tv.twitch.android.shared.ads.pub

import javax.inject.Inject

class EmptyOmSdkIsLandscapeHelper @Inject constructor() : OmSdkIsLandscapeHelper {

    override fun isLandscape(): Boolean = false
}
