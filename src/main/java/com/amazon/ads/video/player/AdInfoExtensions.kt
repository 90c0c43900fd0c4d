package com.amazon.ads.video.player

import com.amazon.ads.video.AdInfo

/**
 * The id of the ad's linear creative, or null when the creative carries none.
 */
fun AdInfo.getCreativeId(): String? = ad.inLine?.creativeWithLinearType?.id
