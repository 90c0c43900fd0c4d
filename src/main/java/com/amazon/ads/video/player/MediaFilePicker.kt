/*
 * Picks one media file of a given type from a VAST ad's inline linear creative. The files are
 * sorted by their own ordering and filtered by MIME type. The first file within the bitrate limit
 * wins; otherwise the last file is returned, flagged as over the limit.
 */
package com.amazon.ads.video.player

import com.amazon.ads.video.ClientAdSessionProperties

import javax.inject.Inject

import tv.twitch.android.shared.ads.models.sdk.LinearInlineType
import tv.twitch.android.shared.ads.models.sdk.VAST

class MediaFilePicker @Inject constructor(
    private val clientVideoAdSessionProperties: ClientAdSessionProperties
) {

    /**
     * Read on each access, so a changed session limit applies to the next call.
     */
    private val bitRate: Int
        get() = clientVideoAdSessionProperties.bitRateLimit

    /* Choose the first file within the bitrate limit. Fall back to the last file
     * in the list if none is within the limit.
     */
    fun selectMediaFile(ad: VAST.Ad, fileType: FileType, bitRate: Int = this.bitRate): MediaFileResult {
        return selectMediaFileFromList(getSortedMediaFileList(ad, fileType), bitRate)
    }

    fun selectMediaFileFromList(filteredMediaFiles: List<LinearInlineType.MediaFile>, bitRate: Int): MediaFileResult {
        // With limit 1000 and sorted bitrates 2000, 800, 500, this gives FileFound for 800. With
        // 2000, 1500 it gives FileFoundOverBitRate for 1500. An empty list gives NoFileFound.
        return filteredMediaFiles.firstOrNull { it.bitrate <= bitRate }?.let {
            MediaFileResult.FileFound(it)
        } ?: filteredMediaFiles.lastOrNull()?.let {
            MediaFileResult.FileFoundOverBitRate(it, bitRate, it.bitrate)
        } ?: MediaFileResult.NoFileFound
    }

    private fun getSortedMediaFileList(ad: VAST.Ad, type: FileType): List<LinearInlineType.MediaFile> {
        // A missing inline, creative or file list yields an empty list, which leads to
        // NoFileFound.
        return ad.inLine?.linearCreative?.mediaFiles?.sorted()?.let { files ->
            files.filter {
                it.type == type.typeName
            }
        } ?: emptyList()
    }
}
