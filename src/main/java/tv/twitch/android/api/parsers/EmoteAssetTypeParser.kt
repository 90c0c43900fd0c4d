package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.gql.type.EmoteAssetType

class EmoteAssetTypeParser @Inject constructor() {

    /**
     * A missing asset type is a static emote; a type this app does not know is UNKNOWN.
     */
    fun parseEmoteAssetType(assetType: EmoteAssetType?): EmoteModelAssetType =
        when (assetType) {
            EmoteAssetType.ANIMATED -> EmoteModelAssetType.ANIMATED
            EmoteAssetType.STATIC, null -> EmoteModelAssetType.STATIC
            else -> EmoteModelAssetType.UNKNOWN
        }
}
