package tv.twitch.android.shared.ad.vast.parser.impl

import com.amazon.ads.video.parser.CreativeCustomizer
import tv.twitch.android.shared.ads.models.vast.Creative
import tv.twitch.android.shared.ads.models.vast.SupportedCreativeExtensions

/**
 * The second parser's form of com.amazon.ads.video.parser.CreativeCustomizer: an app-install
 * creative's click-through (matched by the same pattern) moves to click tracking and the store
 * URL it captures becomes the click-through.
 */
object CreativeCustomizer2 {
    fun customizeClicksForAppInstall(creative: Creative): Creative {
        val clickThroughUrl = creative.clickThroughUrl
        val isAppInstall = SupportedCreativeExtensions.values().all {
            !creative.creativeExtension[it.extensionName].isNullOrBlank()
        }
        if (clickThroughUrl.isNullOrBlank() || !isAppInstall) {
            return creative
        }
        val matcher = CreativeCustomizer.AAX_URL_PATTERN.matcher(clickThroughUrl)
        return if (matcher.find()) {
            creative.copy(clickTrackings = creative.clickTrackings + clickThroughUrl, clickThroughUrl = matcher.group(1))
        } else {
            creative
        }
    }
}
