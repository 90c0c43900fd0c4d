package tv.twitch.android.shared.watchpartysdk.auth

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the viewer's Amazon tokens for the watch party: the access token that authorizes the
 * SDK's service calls and the Prime Video playback token that entitles a title. Both are null
 * until the viewer has signed in to Prime Video.
 */
@Singleton
class AuthManager @Inject constructor() {
    @Volatile
    private var amazonAccessToken: String? = null

    @Volatile
    private var primeVideoPlaybackToken: String? = null

    fun setTokens(amazonAccessToken: String, primeVideoPlaybackToken: String) {
        this.amazonAccessToken = amazonAccessToken
        this.primeVideoPlaybackToken = primeVideoPlaybackToken
    }

    fun getAmazonAccessToken(): String? = amazonAccessToken

    fun getPrimeVideoPlaybackToken(): String? = primeVideoPlaybackToken
}
