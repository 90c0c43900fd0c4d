/*
 * Models the manifest an ad session starts from, as a live case or a VOD case, and both carry an
 * access token.
 */
package tv.twitch.android.shared.ads.models.context

import tv.twitch.android.models.AccessTokenResponse

sealed class AdSessionManifest {
  abstract val accessToken: AccessTokenResponse
  abstract val videoSessionId: String?
  abstract val hasSureStreamAds: Boolean

  data class LiveManifest(
    override val accessToken: AccessTokenResponse,
    override val videoSessionId: String,
    override val hasSureStreamAds: Boolean
  ) : AdSessionManifest()

  data class VodManifest(
    override val accessToken: AccessTokenResponse
  ) : AdSessionManifest() {
    /**
     * VOD manifests never report SureStream ads or a video session id, so both are fixed here and
     * not passed in.
     */
    override val hasSureStreamAds: Boolean = false
    override val videoSessionId: String? = null
  }
}
