/*
 * Converts emote-related GraphQL query results into the app's emote models. Each public entry
 * point walks a chain of nullable fields in its query's data. Emote sets go through
 * parseEmoteSetFragment, which builds either an owner-backed or a generic set. Single emotes go
 * through parseEmoteWithOwnerFragment or parseGenericEmoteFragment. The two injected parsers map
 * asset types and modifier names, and the class keeps no other state between calls.
 */
package tv.twitch.android.api.parsers

import javax.inject.Inject
import tv.twitch.android.models.emotes.ChannelEmoteUnlockModel
import tv.twitch.android.models.emotes.ChannelPrefsEmotesModel
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.android.models.emotes.EmoteModelType
import tv.twitch.android.models.emotes.EmoteModifierModel
import tv.twitch.android.models.emotes.EmoteOwner
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.models.emotes.EmoteTierModel
import tv.twitch.android.models.emotes.SetEmotePrefixResponse
import tv.twitch.android.models.emotes.SubscriptionEmotePrefixErrorResponse
import tv.twitch.android.models.emotes.SubscriptionEmotePrefixState
import tv.twitch.android.models.emotes.UserEmoteSubscriptionProductsModel
import tv.twitch.android.models.subscriptions.SubscriptionProductTier
import tv.twitch.android.util.EmoteUrlUtil
import tv.twitch.android.util.NullableUtils
import tv.twitch.gql.AvailableEmoteSetsQuery
import tv.twitch.gql.ChannelPrefsEmotesQuery
import tv.twitch.gql.FollowerEmotesForChannelQuery
import tv.twitch.gql.UserEmotesQuery
import tv.twitch.gql.fragment.EmoteFragment
import tv.twitch.gql.fragment.EmoteOwnerFragment
import tv.twitch.gql.fragment.EmotePrefixFragment
import tv.twitch.gql.fragment.EmoteSetFragment
import tv.twitch.gql.type.EmoteType
import tv.twitch.gql.type.EmoticonPrefixState

/**
 * Stateless apart from the two injected parsers, so one instance can serve any number of calls.
 */
class EmoteParser @Inject constructor(
    private val emoteAssetTypeParser: EmoteAssetTypeParser,
    private val emoteModelModifierParser: EmoteModelModifierParser
) {
    /**
     * Returns an empty list when any link from user down to availableEmoteSets is null. Sets that
     * parse to null are dropped instead of failing the whole list.
     */
    fun parseAvailableEmoteSets(availableEmoteSets: AvailableEmoteSetsQuery.Data): List<EmoteSet> {
        return availableEmoteSets
            .user
            ?.channel
            ?.self
            ?.availableEmoteSets
            ?.mapNotNull { parseEmoteSetFragment(it.emoteSetFragment) } ?: listOf()
    }

    /**
     * Same rules as parseAvailableEmoteSets, but starting from the current user's emote sets.
     */
    fun parseUserEmoteSets(userEmotes: UserEmotesQuery.Data): List<EmoteSet> {
        return userEmotes
            .currentUser
            ?.emoteSets
            ?.mapNotNull { parseEmoteSetFragment(it.emoteSetFragment) } ?: listOf()
    }

    /**
     * A matched set whose emote list is empty still passes the all() check, because all() is true
     * for an empty list. That set is then chosen and the method returns null, even if a later set
     * holds follower emotes.
     */
    fun parseFollowerEmoteSet(data: FollowerEmotesForChannelQuery.Data): EmoteSet.OwnerEmoteSet? {
        // First local set whose emote list exists and holds only follower emotes
        val localEmoteSet = data.user?.channel?.localEmoteSets?.firstOrNull { set ->
            set.emotes?.all { it?.emoteFragment?.type == EmoteType.FOLLOWER } == true
        }

        val owner = localEmoteSet?.owner

        // An empty modifier list is passed, so follower emotes never get modified variants.
        val emotes = localEmoteSet?.emotes?.mapNotNull { emote ->
            parseEmoteWithOwnerFragment(
                emote?.emoteFragment,
                owner?.emoteOwnerFragment?.id,
                listOf()
            )
        }

        val emoteOwner = parseEmoteOwnerFragment(owner?.emoteOwnerFragment)

        // All four values are needed, so an owner id that does not parse as an Int yields null. A
        // missing set id becomes an empty string.
        return if (localEmoteSet != null && owner != null && !emotes.isNullOrEmpty() && emoteOwner != null) {
            EmoteSet.OwnerEmoteSet(
                emoteOwner = emoteOwner,
                setId = localEmoteSet.id ?: "",
                emotes = emotes
            )
        } else {
            null
        }
    }

    /**
     * Returns an empty list instead of null when no follower set can be built.
     */
    fun parseFollowerEmotes(data: FollowerEmotesForChannelQuery.Data): List<EmoteModel.WithOwner> {
        return parseFollowerEmoteSet(data)?.emotes ?: listOf()
    }

    /**
     * Builds all three parts from the same response. A missing score gives a null unlock model,
     * while a missing prefix gives an error response rather than null.
     */
    fun parseUserSubscriptionData(userChannelData: ChannelPrefsEmotesQuery.Data): ChannelPrefsEmotesModel {
        val channelEmoteUnlockModel = parseUserEmoteUnlockStatus(userChannelData.currentUser?.subscriberScore)
        val userEmoteSubscriptionEmotes = parseUserSubscriptionEmotes(userChannelData)
        val emotePrefixInformation = parseEmotePrefixInformation(userChannelData.currentUser?.emoticonPrefix?.emotePrefixFragment)

        return ChannelPrefsEmotesModel(channelEmoteUnlockModel, userEmoteSubscriptionEmotes, emotePrefixInformation)
    }

    /**
     * A null isEditable counts as not editable.
     */
    private fun parseEmotePrefixInformation(fragment: EmotePrefixFragment?): SetEmotePrefixResponse {
        fragment ?: return SetEmotePrefixResponse.ErrorResponse(SubscriptionEmotePrefixErrorResponse.FETCHING_ERROR)

        return SetEmotePrefixResponse.EmotePrefixModel(
            isEditable = fragment.isEditable == true,
            name = fragment.name,
            state = fragment.state.fromGql()
        )
    }

    /**
     * Copies the four score fields one to one; there is no partial model when the score is absent.
     */
    private fun parseUserEmoteUnlockStatus(score: ChannelPrefsEmotesQuery.SubscriberScore?): ChannelEmoteUnlockModel? {
        score ?: return null
        return ChannelEmoteUnlockModel(
            currentSubscriberPoints = score.current,
            scoreNeededForNextUnlock = score.next,
            currentEmotesUnlocked = score.currentEmoteLimit,
            emoteLimitAfterNextUnlock = score.nextEmoteLimit
        )
    }

    /**
     * Null product entries are dropped before tiers are parsed. Missing roles or standing default
     * to false.
     */
    private fun parseUserSubscriptionEmotes(
        data: ChannelPrefsEmotesQuery.Data
    ): UserEmoteSubscriptionProductsModel {
        return UserEmoteSubscriptionProductsModel(
            emotes = parseEmoteTiers(
                data.currentUser?.subscriptionProducts?.filterNotNull() ?: listOf()
            ),
            isAffiliate = data.currentUser?.roles?.isAffiliate ?: false,
            isPartner = data.currentUser?.roles?.isPartner ?: false,
            isInGoodStanding = data.currentUser?.isInGoodStanding ?: false
        )
    }

    /**
     * With an owner present, an empty emote list or a non-numeric owner id makes the explicit
     * return null leave the whole method. The generic branch is therefore only reached when the
     * owner is null.
     */
    private fun parseEmoteSetFragment(fragment: EmoteSetFragment): EmoteSet? {
        return fragment.owner?.let { owner ->
            val emotes = fragment.emotes?.mapNotNull {
                parseEmoteWithOwnerFragment(
                    it?.emoteFragment,
                    owner.emoteOwnerFragment.id,
                    it?.modifiers
                )
            } ?: listOf()
            val emoteOwner = parseEmoteOwnerFragment(owner.emoteOwnerFragment)
            if (emotes.isEmpty() || emoteOwner == null) {
                return null
            }
            EmoteSet.OwnerEmoteSet(
                emoteOwner = emoteOwner,
                setId = fragment.id ?: "",
                emotes = emotes
            )
        } ?: run {
            // The generic set exists only if at least one emote parses; otherwise the result is
            // null.
            fragment.emotes?.mapNotNull { parseGenericEmoteFragment(it?.emoteFragment) }?.takeIf { it.isNotEmpty() }?.let {
                EmoteSet.GenericEmoteSet(
                    setId = fragment.id ?: "",
                    emotes = it
                )
            }
        }
    }

    /**
     * The id must parse as an Int. For example, "123" gives 123, while "abc" or a missing fragment
     * gives null.
     */
    private fun parseEmoteOwnerFragment(fragment: EmoteOwnerFragment?): EmoteOwner? {
        val ownerId = fragment?.id?.toIntOrNull() ?: return null
        return EmoteOwner(
            id = ownerId,
            login = fragment.login,
            displayName = fragment.displayName,
            profileUrl = fragment.profileImageURL
        )
    }

    /**
     * The token comes from EmoteUrlUtil.smileyMap when the emote id is a key there; otherwise the
     * fragment's own token is used.
     */
    private fun parseGenericEmoteFragment(fragment: EmoteFragment?): EmoteModel.Generic? {
        return NullableUtils.ifNotNull(
            fragment,
            fragment?.id,
            EmoteUrlUtil.smileyMap[fragment?.id] ?: fragment?.token
        ) { nonNullFragment, nonNullId, nonNullToken ->
            EmoteModel.Generic(
                id = nonNullId,
                token = nonNullToken,
                assetType = emoteAssetTypeParser.parseEmoteAssetType(nonNullFragment.assetType),
                type = parseEmoteFragmentType(nonNullFragment)
            )
        }
    }

    /**
     * The owner id string must parse as an Int, so "456" works but a blank or non-numeric id gives
     * no emote. The same type is computed twice, once for the emote and once for its variants.
     */
    private fun parseEmoteWithOwnerFragment(
        fragment: EmoteFragment?,
        ownerId: String?,
        modifiers: List<EmoteSetFragment.Modifier>?
    ): EmoteModel.WithOwner? {
        return NullableUtils.ifNotNull(
            fragment,
            fragment?.id,
            EmoteUrlUtil.smileyMap[fragment?.id] ?: fragment?.token,
            ownerId?.toIntOrNull()
        ) { nonNullFragment, nonNullId, nonNullToken, nonNullOwnerId ->
            val emoteAssetType = emoteAssetTypeParser.parseEmoteAssetType(nonNullFragment.assetType)
            EmoteModel.WithOwner(
                id = nonNullId,
                token = nonNullToken,
                ownerId = nonNullOwnerId,
                assetType = emoteAssetType,
                type = parseEmoteFragmentType(nonNullFragment),
                modifiedEmotes = createModifiedEmotes(
                    emoteId = nonNullId,
                    token = nonNullToken,
                    emoteAssetType = emoteAssetType,
                    ownerId = nonNullOwnerId,
                    modifiers = modifiers,
                    emoteModelType = parseEmoteFragmentType(nonNullFragment)
                )
            )
        }
    }

    /**
     * Every other type, including values this client does not know, maps to OTHER.
     */
    private fun parseEmoteFragmentType(fragment: EmoteFragment): EmoteModelType =
        when (fragment.type) {
            EmoteType.FOLLOWER -> EmoteModelType.FOLLOWER
            EmoteType.SUBSCRIPTIONS -> EmoteModelType.SUBSCRIPTIONS
            EmoteType.BITS_BADGE_TIERS -> EmoteModelType.BITS_BADGE_TIERS
            else -> EmoteModelType.OTHER
        }

    /**
     * Each modifier makes a variant whose id and token get "_" plus the modifier code. For
     * example, id "25", token "Kappa" and code "HF" give "25_HF" and "Kappa_HF". Variants carry
     * empty modifiedEmotes, so nesting stops at one level. Null modifiers give an empty list.
     */
    private fun createModifiedEmotes(
        emoteId: String,
        token: String,
        emoteAssetType: EmoteModelAssetType,
        ownerId: Int,
        modifiers: List<EmoteSetFragment.Modifier>?,
        emoteModelType: EmoteModelType
    ): List<EmoteModel> {
        return modifiers?.map {
            EmoteModel.WithOwner(
                id = "${emoteId}_${it.code}",
                token = "${token}_${it.code}",
                ownerId = ownerId,
                assetType = emoteAssetType,
                modifiedEmotes = emptyList(),
                type = emoteModelType
            )
        } ?: emptyList()
    }

    /**
     * Tier strings are converted by SubscriptionProductTier.from. A null emote list becomes empty,
     * and emotes that fail to parse are skipped.
     */
    private fun parseEmoteTiers(tiers: List<ChannelPrefsEmotesQuery.SubscriptionProduct>): List<EmoteTierModel> {
        return tiers.map { tier ->
            EmoteTierModel(
                tier = SubscriptionProductTier.from(tier.tier),
                emotes = tier.emotes?.mapNotNull { parseGenericEmoteFragment(it?.emoteFragment) }
                    ?: emptyList(),
                emoteModifiers = parseEmoteModifiers(tier.emoteModifiers)
            )
        }
    }

    /**
     * Null input gives an empty list. Each modifier name is resolved by the injected modifier
     * parser.
     */
    private fun parseEmoteModifiers(modifiers: List<ChannelPrefsEmotesQuery.EmoteModifier>?): List<EmoteModifierModel> {
        return modifiers?.map { modifier ->
            EmoteModifierModel(
                code = modifier.code,
                modifier = emoteModelModifierParser.parseEmoteModifier(modifier.name)
            )
        } ?: emptyList()
    }

    /**
     * The when covers every enum value with no else branch, so a new GraphQL value stops
     * compilation here until it is mapped. Both UNKNOWN__ and UNKNOWN map to UNKNOWN.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun EmoticonPrefixState.fromGql(): SubscriptionEmotePrefixState = when (this) {
        EmoticonPrefixState.UNKNOWN__ -> SubscriptionEmotePrefixState.UNKNOWN
        EmoticonPrefixState.ACTIVE -> SubscriptionEmotePrefixState.ACTIVE
        EmoticonPrefixState.UNSET -> SubscriptionEmotePrefixState.UNSET
        EmoticonPrefixState.UNKNOWN -> SubscriptionEmotePrefixState.UNKNOWN
        EmoticonPrefixState.REJECTED -> SubscriptionEmotePrefixState.REJECTED
        EmoticonPrefixState.PENDING -> SubscriptionEmotePrefixState.PENDING
    }
}
