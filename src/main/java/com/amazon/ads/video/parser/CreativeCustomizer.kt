/*
 * Rewrites the click-through of an inline creative for app-install ads. This happens only when the
 * creative has app install extensions and a click-through whose URL matches AAX_URL_PATTERN. The
 * original URL is then kept as a click-tracking entry and the click-through is set to the first
 * captured group of the match.
 */
package com.amazon.ads.video.parser

import java.util.regex.Pattern
import tv.twitch.android.shared.ads.models.sdk.CreativeInlineType
import tv.twitch.android.shared.ads.models.sdk.VideoClicksBaseType

object CreativeCustomizer {

    private const val AAX_URL_PATTERN_STRING = "http://example.com"
    internal val AAX_URL_PATTERN = Pattern.compile(AAX_URL_PATTERN_STRING)

    fun customize(linear: CreativeInlineType?) {
        if (linear != null) {
            customizeClicksForAppInstall(linear)
        }
    }

    @Throws(IllegalStateException::class, IndexOutOfBoundsException::class)
    private fun customizeClicksForAppInstall(linear: CreativeInlineType) {
        val clickThroughURL = linear.linear?.videoClicks?.clickThrough?.value
        // All three conditions must hold, or the creative is left unchanged.
        if (clickThroughURL != null &&
            linear.hasAppInstallExtensions() &&
            linear.hasClickThrough()
        ) {
            val matcher = AAX_URL_PATTERN.matcher(clickThroughURL)
            if (matcher.find()) {
                val storeURL = matcher.group(1)
                // Built before the overwrite below so the original click-through URL is still
                // recorded.
                val videoClicksBaseType = VideoClicksBaseType.ClickTracking(clickThroughURL)
                linear.linear?.let {
                    it.videoClicks.clickTracking.add(videoClicksBaseType)
                    it.videoClicks.clickThrough.value = storeURL
                }
            }
        }
    }
}
