/*
 * Outcome of media file selection: no file, one within the limit, or a fallback carrying both the
 * limit and its own bitrate.
 */
package com.amazon.ads.video.player

import tv.twitch.android.shared.ads.models.sdk.LinearInlineType

sealed class MediaFileResult {
    object NoFileFound : MediaFileResult()
    data class FileFound(val mediaFile: LinearInlineType.MediaFile) : MediaFileResult()
    data class FileFoundOverBitRate(val mediaFile: LinearInlineType.MediaFile, val requestedBitrate: Int, val lowestAvailableBitrate: Int) : MediaFileResult()
}
