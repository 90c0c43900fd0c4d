/*
 * Maps app-side enums one-to-one onto their OM SDK counterparts: obstruction purposes onto
 * friendly-obstruction purposes, and ad break positions onto media positions.
 */
@file:JvmName("AdViewabilitySessionTrackerKt")

package com.amazon.ads.video.viewability

import com.amazon.ads.video.RequestBuilder
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.amazon.adsession.media.Position
import tv.twitch.android.models.ads.Obstruction

val Obstruction.friendlyObstructionPurpose: FriendlyObstructionPurpose
    get() = when (this.purpose) {
        Obstruction.Purpose.NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
        Obstruction.Purpose.OTHER -> FriendlyObstructionPurpose.OTHER
    }

val RequestBuilder.AdBreakPosition.oMsdkAdBreakPosition: Position
    get() = when (this) {
        RequestBuilder.AdBreakPosition.preroll -> Position.PREROLL
        RequestBuilder.AdBreakPosition.midroll -> Position.MIDROLL
        RequestBuilder.AdBreakPosition.postroll -> Position.POSTROLL
    }
