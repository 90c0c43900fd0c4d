/*
 * Pairs an image upload URL response with an OkHttp request body.
 */
package tv.twitch.android.shared.api.pub.settings

import okhttp3.RequestBody

data class UrlResponseAndRequestBody(
    val imageUploadUrlResponse: CreateImageUploadURLResponse,
    val requestBody: RequestBody
)
