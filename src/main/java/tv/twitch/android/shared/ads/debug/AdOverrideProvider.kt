/*
 * Stores the chosen debug ad override in the debug preferences and turns it into canned ad
 * payloads read from bundled raw resources. getAdOverride reads the stored enum name back. The two
 * payload getters switch on that value and return a bundled VAST string or display-ad response
 * only when the override fits the requested ad kind. Otherwise they return null, so the caller
 * goes on without a replacement. readRawResource does the resource reading for both getters.
 */
package tv.twitch.android.shared.ads.debug

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.shared.ads.R
import tv.twitch.android.shared.ads.models.display.DisplayAdResponse
import tv.twitch.android.util.FileUtil

class AdOverrideProvider @Inject constructor(
    @Named("DebugPrefs") private val debugSharedPrefs: SharedPreferences,
    private val context: Context
) {
    /**
     * The override is kept by enum name, so renaming a constant strands values already stored
     * under the old name.
     */
    fun saveAdOverride(adOverride: AdOverride) {
        debugSharedPrefs.edit {
            putString(AD_OVERRIDE_KEY, adOverride.name)
        }
    }

    /**
     * Falls back to None when nothing is stored; a stored name that matches no constant makes
     * valueOf throw IllegalArgumentException rather than return None.
     */
    fun getAdOverride(): AdOverride {
        return debugSharedPrefs.getString(AD_OVERRIDE_KEY, AdOverride.None.name)
            ?.let { AdOverride.valueOf(it) } ?: AdOverride.None
    }

    /**
     * Only LeftThird yields a response, built from the left_third resource plus a fixed link and
     * fixed numeric values; every other override returns null.
     */
    fun getRawDisplayAdResponseFromAdOverride(): DisplayAdResponse? {
        return when (getAdOverride()) {
            AdOverride.LeftThird -> {
                val leftThird = readRawResource(context, R.raw.left_third)
                DisplayAdResponse(
                    leftThird,
                    "https://www.example.com",
                    160,
                    600
                )
            }
            else -> null
        }
    }
    
    /**
     * App-install and UI-test overrides apply only when isPreroll is true, and audio overrides
     * only when isAudioAd is true. For example, SingleAppInstall with isPreroll false resolves to
     * null, so no VAST text is returned.
     */
    fun getRawVastStringFromAdOverride(isPreroll: Boolean, isAudioAd: Boolean): String? {
        val resource = when (getAdOverride()) {
            AdOverride.SingleAppInstall ->
                if (!isPreroll) {
                    null
                } else {
                    R.raw.app_install_single_vast
                }
            AdOverride.PodAppInstall ->
                if (!isPreroll) {
                    null
                } else {
                    R.raw.app_install_pod_vast
                }
            AdOverride.UiTestAd ->
                if (!isPreroll) {
                    null
                } else {
                    R.raw.regular_ad_vast
                }
            AdOverride.AudioAdPod -> {
                if (!isAudioAd) {
                    null
                } else {
                    R.raw.audio_ad_pod
                }
            }
            AdOverride.AudioAdSingle -> {
                if (!isAudioAd) {
                    null
                } else {
                    R.raw.audio_ad_single
                }
            }
            // Listed explicitly so the when stays exhaustive over the enum; LeftThird is served by
            // the display-ad getter instead.
            AdOverride.None, AdOverride.LeftThird -> null
        }

        return if (resource == null) null else readRawResource(context, resource)
    }

    /**
     * Reads the whole raw resource as one string before closing the stream.
     */
    private fun readRawResource(context: Context, id: Int): String {
        val stream = context.resources.openRawResource(id)
        val text = with(FileUtil) { stream.readToString() }
        stream.close()
        return text
    }

    companion object {
        private const val AD_OVERRIDE_KEY = "ad_override"
    }
}
