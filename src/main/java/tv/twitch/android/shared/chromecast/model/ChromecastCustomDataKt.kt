/*
 * Sends each subtype to its own isDifferentFrom, so callers can compare any custom data with the
 * receiver's JSON.
 */
package tv.twitch.android.shared.chromecast.model

import org.json.JSONObject

fun ChromecastCustomData.isDifferentFrom(json: JSONObject?): Boolean =
    when (this) {
        is ChromecastCustomData.Live -> isDifferentFrom(json)
        is ChromecastCustomData.Clip -> isDifferentFrom(json)
        is ChromecastCustomData.Vod -> isDifferentFrom(json)
    }
