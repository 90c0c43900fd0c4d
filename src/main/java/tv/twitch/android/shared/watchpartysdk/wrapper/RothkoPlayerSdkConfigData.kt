package tv.twitch.android.shared.watchpartysdk.wrapper

import android.content.Context
import com.amazon.video.sdk.AuthContext

/**
 * What the player SDK is loaded with: the context, the auth hook, the service route and the
 * device id.
 */
data class RothkoPlayerSdkConfigData(
    val context: Context,
    val authContext: AuthContext,
    val route: String,
    val deviceId: String,
)
