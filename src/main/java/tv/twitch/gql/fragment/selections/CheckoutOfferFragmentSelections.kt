/*
 * Describes a checkout offer as Apollo compiled selections: its __typename and id, the eligibility
 * fields of OfferEligibilityFragmentSelections applied when the type is Offer, a listing, a gift
 * type and a quantity range. The listing path runs listing, chargeModel, external, self, down to
 * checkoutSKU, and each step is a private list declared before the one that nests it, since Kotlin
 * initializes object properties in declaration order.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.ChargeModel
import tv.twitch.gql.type.ExternalChargeModel
import tv.twitch.gql.type.ExternalChargeModelSelfEdge
import tv.twitch.gql.type.GiftType
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.OfferListing
import tv.twitch.gql.type.Range

object CheckoutOfferFragmentSelections {
    /**
     * Innermost list of the listing path; checkoutSKU is non-null, though the self edge holding it
     * is nullable.
     */
    private val self: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "checkoutSKU", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build()
    )

    private val external: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "self", type = ExternalChargeModelSelfEdge.type)
                .selections(self)
                .build(),
        CompiledField.Builder(name = "provider", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build()
    )

    private val chargeModel: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "external", type = ExternalChargeModel.type)
                .selections(external)
                .build()
    )

    /**
     * chargeModel is declared non-null while listing and external are nullable, so a missing
     * listing or external charge model ends the path with null.
     */
    private val listing: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "chargeModel", type = CompiledNotNullType(ofType =
                ChargeModel.type))
                .selections(chargeModel)
                .build()
    )

    /**
     * min and max are both non-null integers whenever the nullable quantity range is present.
     */
    private val quantity: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "min", type = CompiledNotNullType(ofType =
                GraphQLInt.type)).build(),
        CompiledField.Builder(name = "max", type = CompiledNotNullType(ofType =
                GraphQLInt.type)).build()
    )

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType =
                GraphQLID.type)).build(),
        CompiledFragment.Builder(
            typeCondition = "Offer",
            possibleTypes = listOf("Offer")
        ).selections(OfferEligibilityFragmentSelections.root).build(),
        CompiledField.Builder(name = "listing", type = OfferListing.type)
                .selections(listing)
                .build(),
        CompiledField.Builder(name = "giftType", type = GiftType.type).build(),
        CompiledField.Builder(name = "quantity", type = Range.type)
                .selections(quantity)
                .build()
    )
}
