/*
 * Models an emote as one of two sealed data classes: Generic carries only id, token, asset type
 * and category, while WithOwner adds the owner's numeric id and modified variants.
 */
package tv.twitch.android.models.emotes

sealed class EmoteModel {
    abstract val id: String
    abstract val token: String
    abstract val assetType: EmoteModelAssetType
    abstract val type: EmoteModelType

    data class Generic(
        override val id: String,
        override val token: String,
        override val assetType: EmoteModelAssetType = EmoteModelAssetType.STATIC,
        override val type: EmoteModelType = EmoteModelType.OTHER,
    ) : EmoteModel()

    /**
     * Like Generic, this defaults to a static asset of type OTHER, and modifiedEmotes defaults to
     * an empty list, so callers may leave these out.
     */
    data class WithOwner(
        override val id: String,
        override val token: String,
        val ownerId: Int,
        override val assetType: EmoteModelAssetType = EmoteModelAssetType.STATIC,
        val modifiedEmotes: List<EmoteModel> = emptyList(),
        override val type: EmoteModelType = EmoteModelType.OTHER,
    ) : EmoteModel()
}
