/*
 * Describes a cheermote as Apollo compiled selections: its id, prefix and type, a list of tiers,
 * and an optional campaign with thresholds and a self edge. The four private lists feed root and
 * campaign through selections(), with thresholds and self declared ahead of campaign and campaign
 * ahead of root, because Kotlin initializes object properties top to bottom and a list referenced
 * before its own declaration would still be null.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.CheermoteCampaign
import tv.twitch.gql.type.CheermoteCampaignSelfEdge
import tv.twitch.gql.type.CheermoteCampaignThreshold
import tv.twitch.gql.type.CheermoteTier
import tv.twitch.gql.type.CheermoteType
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString

object CheermoteFragmentSelections {
    /**
     * Selected on each element of tiers; both fields are non-null for every tier returned.
     */
    private val tiers: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "bits", type = CompiledNotNullType(ofType =
                GraphQLInt.type)).build(),
        CompiledField.Builder(name = "canShowInBitsCard", type = CompiledNotNullType(ofType =
                GraphQLBoolean.type)).build()
    )

    private val thresholds: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "matchedPercent", type = CompiledNotNullType(ofType =
                GraphQLFloat.type)).build(),
        CompiledField.Builder(name = "minimumBits", type = CompiledNotNullType(ofType =
                GraphQLInt.type)).build()
    )

    /**
     * Not the same list as the self in CheckoutOfferFragmentSelections; being private, each object
     * keeps its own, and this one is nested only under the campaign's self edge.
     */
    private val self: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "bitsUsed", type = CompiledNotNullType(ofType =
                GraphQLInt.type)).build(),
        CompiledField.Builder(name = "canBeSponsored", type = CompiledNotNullType(ofType =
                GraphQLBoolean.type)).build()
    )

    /**
     * bitsTotal and bitsUsed are the only nullable scalars in the campaign, while the bitsUsed
     * inside the self edge is non-null once that edge is present, so the two fields of that name
     * differ in nullability.
     */
    private val campaign: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType =
                GraphQLID.type)).build(),
        CompiledField.Builder(name = "bitsTotal", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "bitsUsed", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "minimumBitsAmount", type = CompiledNotNullType(ofType =
                GraphQLInt.type)).build(),
        CompiledField.Builder(name = "brandImageURL", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "brandName", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "userLimit", type = CompiledNotNullType(ofType =
                GraphQLInt.type)).build(),
        CompiledField.Builder(name = "thresholds", type =
                CompiledNotNullType(ofType =
                CompiledListType(ofType =
                CompiledNotNullType(ofType =
                CheermoteCampaignThreshold.type)))).selections(thresholds).build(),
        CompiledField.Builder(name = "self", type = CheermoteCampaignSelfEdge.type)
                .selections(self)
                .build()
    )

    /**
     * tiers is typed [CheermoteTier!]!: the list itself and every element are non-null, though the
     * list may still be empty. thresholds inside campaign has the same nesting.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType =
                GraphQLID.type)).build(),
        CompiledField.Builder(name = "prefix", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "type", type = CompiledNotNullType(ofType =
                CheermoteType.type)).build(),
        CompiledField.Builder(name = "tiers", type =
                CompiledNotNullType(ofType =
                CompiledListType(ofType =
                CompiledNotNullType(ofType =
                CheermoteTier.type)))).selections(tiers).build(),
        CompiledField.Builder(name = "campaign", type = CheermoteCampaign.type)
                .selections(campaign)
                .build()
    )
}
