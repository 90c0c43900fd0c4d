/*
 * Kind of ad being validated; AUDIO adds the advertiser requirement.
 */
package com.amazon.ads.video.parser

enum class VastType {
    VIDEO,
    AUDIO,
}
