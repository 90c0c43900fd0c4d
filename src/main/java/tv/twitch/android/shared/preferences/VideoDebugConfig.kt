package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.preferences.SharedPrefsUtil

/**
 * Whether the player shows its video debug panel: a debug-settings toggle that only debug builds
 * honour.
 */
class VideoDebugConfig @Inject constructor(private val context: Context) {

    fun shouldShowVideoDebugPanel(): Boolean {
        return BuildConfigUtil.isDebugConfigEnabled() &&
            SharedPrefsUtil.getDebugPrefs(context).getBoolean(SHOW_VIDEO_DEBUG_PANEL_KEY, false)
    }

    companion object {
        /**
         * The key the debug settings dialog writes its media player debug toggle under.
         */
        private const val SHOW_VIDEO_DEBUG_PANEL_KEY = "showVideoDebugPanel"
    }
}
