package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile
import tv.twitch.android.preferences.StringDelegate

class TopMobileGamesPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "top_mobile_games") {

    /**
     * The package-name-to-category mappings as the JSON the server sent; null until first stored.
     */
    var mappingsPayload by StringDelegate("mappings_payload", null)
}
