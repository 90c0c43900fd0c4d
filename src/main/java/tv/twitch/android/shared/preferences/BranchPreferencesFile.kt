package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.preferences.StringDelegate

/**
 * State for the one-time link attribution events: whether the first open and the first video
 * engagement are still to be reported, and the app session last counted.
 */
class BranchPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "branch") {

    var isFirstOpen by BooleanDelegate("is_first_open", true)

    var isFirstVideoEngagement by BooleanDelegate("is_first_video_engagement", true)

    /**
     * Null until a video engagement has been counted in some session.
     */
    var appSessionId by StringDelegate("app_session_id", null)
}
