package com.amazon.ads.video

/**
 * What an ad request says about its break; viewability reports the break's position to the OM SDK.
 */
object RequestBuilder {
    enum class AdBreakPosition {
        preroll,
        midroll,
        postroll
    }
}
