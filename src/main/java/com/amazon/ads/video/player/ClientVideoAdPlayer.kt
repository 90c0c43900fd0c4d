package com.amazon.ads.video.player

import com.amazon.ads.video.AdInfo

/**
 * Null anywhere in the chain yields null. If creatives exist but none is linear, first throws
 * NoSuchElementException.
 */
val AdInfo?.creativeId: String?
    get() = this?.ad?.inLine?.creatives?.creatives?.first { it.linear != null }?.id
