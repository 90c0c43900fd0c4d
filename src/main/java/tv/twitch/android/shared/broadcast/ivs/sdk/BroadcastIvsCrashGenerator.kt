/*
 * Builds an IVS broadcast session with a default configuration, null and an empty array, then
 * starts it with the literal "abort" as both endpoint and stream key.
 */
package tv.twitch.android.shared.broadcast.ivs.sdk

import androidx.fragment.app.FragmentActivity
import com.amazonaws.ivs.broadcast.BroadcastConfiguration
import com.amazonaws.ivs.broadcast.BroadcastSession
import javax.inject.Inject

class BroadcastIvsCrashGenerator @Inject constructor() {

    fun generateIvsCrash(activity: FragmentActivity) {
        BroadcastSession(activity, null, BroadcastConfiguration(), emptyArray()).start("abort", "abort")
    }
}
