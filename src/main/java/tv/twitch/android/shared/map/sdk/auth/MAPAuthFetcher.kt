package tv.twitch.android.shared.map.sdk.auth

import android.os.Handler
import android.os.Looper
import javax.inject.Inject

/**
 * Starts an Amazon account sign-in.
 *
 * The Amazon sign-in service (its SDK) is outside code this build does not have, so a sign-in
 * cannot be made here: the flow reports [MAPAuthState.Error] to [MAPAuthConsumer] on the main
 * thread, right after it was asked to start.
 */
class MAPAuthFetcher @Inject constructor(
    private val mapAuthConsumer: MAPAuthConsumer
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startAmazonAccountAuthFlow() {
        mainHandler.post { mapAuthConsumer.onAuthStateChanged(MAPAuthState.Error) }
    }
}
