package tv.twitch.android.shared.broadcast.debug

import android.content.Context
import javax.inject.Inject
import tv.twitch.android.app.broadcast.DebugBroadcastEligibilityState
import tv.twitch.android.preferences.BooleanDelegate
import tv.twitch.android.preferences.SharedPreferencesFile

/**
 * Debug settings for broadcasting: a forced stream-key eligibility answer and whether ingest test
 * results are shown as toasts.
 */
class BroadcastingDebugSharedPreferences @Inject constructor(context: Context) :
    SharedPreferencesFile(context, "BroadcastingDebug") {

    /**
     * Stored by constant name; an unknown or missing name reads as DEFAULT (the server decides).
     */
    var debugBroadcastEligibilityState: DebugBroadcastEligibilityState
        get() {
            val name = getString(KEY_DEBUG_BROADCAST_ELIGIBILITY_STATE, null)
            return DebugBroadcastEligibilityState.values().firstOrNull { it.name == name }
                ?: DebugBroadcastEligibilityState.DEFAULT
        }
        set(value) = updateString(KEY_DEBUG_BROADCAST_ELIGIBILITY_STATE, value.name)

    var showIngestTestToasts by BooleanDelegate("show_ingest_test_toasts", false)

    private companion object {
        const val KEY_DEBUG_BROADCAST_ELIGIBILITY_STATE = "debug_broadcast_eligibility_state"
    }
}
