/*
 * Maps either SureStreamAdMetadata or AdMetadata onto one AdMetadataInfo shape holding pod
 * position, pod length, click URL and remaining duration.
 */
package tv.twitch.android.shared.ads.models

import tv.twitch.android.models.ads.SureStreamAdMetadata

data class AdMetadataInfo(
    val podPosition: Int,
    val podLength: Int,
    val url: String?,
    val remainingDuration: Long
)

fun SureStreamAdMetadata.toAdMetadataInfo(): AdMetadataInfo {
    return AdMetadataInfo(
        podPosition = podPosition,
        podLength = podLength,
        url = url,
        remainingDuration = duration.toLong()
    )
}

/**
 * Position 1 of 3 becomes 0 of 3; adDuration must be a whole-number string, or toLong throws
 * NumberFormatException.
 */
fun AdMetadata.toAdMetadataInfo(): AdMetadataInfo {
    return AdMetadataInfo(
        // Pod position is zero-based here
        podPosition = podPosition - 1,
        podLength = podLength,
        // App install ads should not have a clickable URL
        url = this.linearClickThroughUrl.takeIf { !this.appInstallInfo.isAppInstall },
        remainingDuration = adDuration.toLong()
    )
}
