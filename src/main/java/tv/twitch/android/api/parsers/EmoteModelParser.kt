/*
 * Builds a generic EmoteModel from a subscription product emote fragment, rejecting emotes that
 * lack an id or token and reducing the asset type to animated, static or unknown.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.gql.fragment.SubscriptionProductFragment
import tv.twitch.gql.type.EmoteAssetType

class EmoteModelParser @Inject constructor() {
    fun parseEmoteModel(emote: SubscriptionProductFragment.Emote): EmoteModel? {
        val id = emote.id
        val token = emote.token

        // Returns null when either id or token is missing, so callers must skip such emotes.
        return if (id != null && token != null) {
            EmoteModel.Generic(
                id = id,
                token = token,
                assetType = parseEmoteAssetType(emote.assetType)
            )
        } else null
    }

    /**
     * A null or unrecognised asset type becomes UNKNOWN.
     */
    private fun parseEmoteAssetType(assetType: EmoteAssetType?) = when (assetType) {
        EmoteAssetType.ANIMATED -> EmoteModelAssetType.ANIMATED
        EmoteAssetType.STATIC -> EmoteModelAssetType.STATIC
        else -> EmoteModelAssetType.UNKNOWN
    }
}
