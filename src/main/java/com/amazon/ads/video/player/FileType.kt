/*
 * Pairs each media kind with the MIME string that media files are filtered by.
 */
package com.amazon.ads.video.player

enum class FileType(val typeName: String) {
    Mp4("video/mp4"),
    Mp3("audio/mp3")
}
