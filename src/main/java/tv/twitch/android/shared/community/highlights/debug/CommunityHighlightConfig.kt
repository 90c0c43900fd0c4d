/*
 * Decides whether the community highlight debug tools apply by combining a build-config flag with
 * a stored debug preference.
 */
package tv.twitch.android.shared.community.highlights.debug

import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences

class CommunityHighlightConfig @Inject constructor(
    private val communitySharedPrefs: Lazy<CommunityDebugSharedPreferences>,
    private val buildConfigUtil: BuildConfigUtil,
) {
    /**
     * Because && short-circuits, the Lazy preferences object is only fetched when the debug build
     * config is enabled.
     */
    fun isDebugEnabled() =
        buildConfigUtil.isDebugConfigEnabled() && communitySharedPrefs.get().isHighlightDebugEnabled
}
