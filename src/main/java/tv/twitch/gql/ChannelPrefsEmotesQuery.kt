/*
 * Describes a GraphQL query with no variables that fetches the current user's subscription
 * products with their emotes and emote modifiers, partner and affiliate roles, standing,
 * subscriber score and emote prefix. Apollo sends the text from document(), and the adapter from
 * ChannelPrefsEmotesQuery_ResponseAdapter parses the JSON reply into the nested data classes.
 * rootField() hands Apollo the matching selection tree from ChannelPrefsEmotesQuerySelections. The
 * class holds no state, so every instance describes the same request.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelPrefsEmotesQuery_ResponseAdapter
import tv.twitch.gql.fragment.EmoteFragment
import tv.twitch.gql.fragment.EmotePrefixFragment
import tv.twitch.gql.selections.ChannelPrefsEmotesQuerySelections
import tv.twitch.gql.type.PermanentEmoteModifier

class ChannelPrefsEmotesQuery : Query<ChannelPrefsEmotesQuery.Data> {
    /**
     * currentUser is nullable, so callers must handle a reply in which the whole user block is
     * absent.
     */
    data class Data(
        val currentUser: CurrentUser?,
    ) : Query.Data
    data class CurrentUser(
        val subscriptionProducts: List<SubscriptionProduct>?,
        val roles: Roles?,
        val isInGoodStanding: Boolean,
        val subscriberScore: SubscriberScore?,
        val emoticonPrefix: EmoticonPrefix?,
    )
    data class SubscriptionProduct(
        val emotes: List<Emote>?,
        val tier: String,
        val emoteModifiers: List<EmoteModifier>?,
    )
    /**
     * __typename is kept next to the fragment so the adapter can read the EmoteFragment fields
     * (id, setID, token, assetType, type) into emoteFragment. EmoticonPrefix follows the same
     * pattern for EmotePrefixFragment.
     */
    data class Emote(
        val __typename: String,
        val emoteFragment: EmoteFragment,
    )
    data class EmoteModifier(
        val code: String,
        val name: PermanentEmoteModifier,
    )
    data class Roles(
        val isPartner: Boolean?,
        val isAffiliate: Boolean?,
    )
    /**
     * next and nextEmoteLimit are nullable, but current and currentEmoteLimit are not, matching
     * the field types the adapter reads.
     */
    data class SubscriberScore(
        val current: Int,
        val next: Int?,
        val currentEmoteLimit: Int,
        val nextEmoteLimit: Int?,
    )
    data class EmoticonPrefix(
        val __typename: String,
        val emotePrefixFragment: EmotePrefixFragment,
    )
    override fun id() = "9eb0800f94c7282e73709f89e5497267f71951077bd9d20bfe20d1efea97731b"
    /**
     * If this text changes, the data classes, the response adapter and the selections must change
     * to match it, or parsing will not line up with the reply.
     */
    override fun document() = "query ChannelPrefsEmotesQuery { currentUser { subscriptionProducts { emotes { __typename ...EmoteFragment } tier emoteModifiers { code name } } roles { isPartner isAffiliate } isInGoodStanding subscriberScore { current next currentEmoteLimit nextEmoteLimit } emoticonPrefix { __typename ...EmotePrefixFragment } } }  fragment EmoteFragment on Emote { id setID token assetType type }  fragment EmotePrefixFragment on EmoticonPrefix { isEditable name state }"
    override fun name() = "ChannelPrefsEmotesQuery"
    /**
     * The body is empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }
    override fun adapter(): Adapter<Data> = ChannelPrefsEmotesQuery_ResponseAdapter.Data.obj()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type).selections(ChannelPrefsEmotesQuerySelections.root).build()
    companion object
}
