/*
 * Decides whether a file is an image from its name's extension alone, matched against the nested
 * enum's lowercase strings.
 */
package tv.twitch.android.util

import java.io.File

object ImageUtil {
    @JvmStatic
    fun isImageExtension(file: File): Boolean {
        // Matching is exact and case-sensitive, so "a.PNG" and "a.jpeg" both give false.
        return when (file.extension) {
            ImageFileType.BMP.value,
            ImageFileType.JPEG.value,
            ImageFileType.GIF.value,
            ImageFileType.PNG.value,
            ImageFileType.WebP.value,
            ImageFileType.HEIC.value,
            ImageFileType.HEIF.value
                -> true
            else -> false
        }
    }

    enum class ImageFileType(val value: String) {
        BMP("bmp"),
        JPEG("jpg"),
        GIF("gif"),
        PNG("png"),
        WebP("webp"),
        HEIC("heic"),
        HEIF("heif")
    }
}
