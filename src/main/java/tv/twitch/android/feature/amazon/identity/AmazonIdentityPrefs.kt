/*
 * Stores, in its own shared preferences file, the user id that last registered successfully and
 * the time of the last attempt, with defaults of -1 and 0 before any registration.
 */
package tv.twitch.android.feature.amazon.identity

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.IntDelegate
import tv.twitch.android.preferences.LongDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class AmazonIdentityPrefs @Inject constructor(context: Context) :
    SharedPreferencesFile(context, fileName = "AmazonIdentityPrefs") {

    companion object {

    }

    var userIdRegistered: Int by IntDelegate(name = "user_id_registered", default = -1)

    var lastRegisterTimeMs: Long by LongDelegate(name = "last_register_time_ms", default = 0L)
}
