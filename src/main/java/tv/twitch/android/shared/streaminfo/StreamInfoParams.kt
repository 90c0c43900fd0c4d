/*
 * Carries everything the stream info editor shows or submits: title, go-live notification text,
 * category, ad settings and schedule, curated, music and freeform tags, language and stream marker
 * state.
 */
package tv.twitch.android.shared.streaminfo

import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.CommercialSettingsModel
import tv.twitch.android.models.ads.UserAdProperties
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.models.tags.FreeformTag
import tv.twitch.android.shared.api.pub.streaminfo.BroadcasterLanguage

/**
 *  Data object with properties and tags of the stream info.
 */
data class StreamInfoParams(
    val currentTitle: String,
    val currentLiveUp: String,
    val liveUpHint: StringResource,
    val channelGameModel: GameModelBase?,
    val userAdProperties: UserAdProperties?,

    val commercialSettings: CommercialSettingsModel?,
    val commercialTimesList: List<Int>?,
    val commercialDuration: Int,

    val nonMusicCuratedTags: List<CuratedTag>,
    val musicTags: List<CuratedTag>,
    val freeformTags: List<FreeformTag>,

    val language: BroadcasterLanguage,

    val streamMarkersEnabled: Boolean,
    val currentStreamMarker: String

) {
    /**
     * The union keeps non-music tags first, then music tags not already present, so a tag in both
     * lists appears once; because it is declared in the body, it is recomputed on copy() but left
     * out of equals, hashCode and toString.
     */
    val allCuratedTags = nonMusicCuratedTags.union(musicTags).toList()
}
