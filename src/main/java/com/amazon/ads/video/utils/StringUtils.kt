package com.amazon.ads.video.utils

object StringUtils {
    /**
     * True for null, empty and whitespace-only text.
     */
    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !isBlank(value)
}
