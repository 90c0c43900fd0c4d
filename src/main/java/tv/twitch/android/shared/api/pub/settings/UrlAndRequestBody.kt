/*
 * Pairs an upload URL string with an OkHttp request body.
 */
package tv.twitch.android.shared.api.pub.settings

import okhttp3.RequestBody

data class UrlAndRequestBody(
    val uploadUrl: String, val requestBody: RequestBody
)
