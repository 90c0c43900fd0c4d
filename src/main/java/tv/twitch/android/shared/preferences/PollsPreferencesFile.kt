package tv.twitch.android.shared.preferences

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

class PollsPreferencesFile @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "polls") {

    /**
     * Whether voting asks for confirmation first; on until the user turns it off.
     */
    var showConfirmationDialog by BooleanDelegate("show_confirmation_dialog", true)
}
