package tv.twitch.android.shared.privacy

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * Which users (by id) have had their local GDPR answer moved to the server, so it is moved once.
 */
class ConsentPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "consent_preferences") {

    fun hasUserMigratedFromLocalGdpr(userId: String): Boolean =
        getStringSet(MIGRATED_USER_IDS_KEY).contains(userId)

    fun setUserMigratedFromLocalGdpr(userId: String) {
        updateStringSet(MIGRATED_USER_IDS_KEY, getStringSet(MIGRATED_USER_IDS_KEY) + userId)
    }

    private companion object {
        const val MIGRATED_USER_IDS_KEY = "migrated_local_gdpr_user_ids"
    }
}
