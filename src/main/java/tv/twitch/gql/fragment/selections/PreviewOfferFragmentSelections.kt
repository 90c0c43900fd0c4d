/*
 * Describes, as a tree of Apollo compiled selections, which fields the preview-offer fragment
 * reads from an Offer: its id and type name, the fields of a nested eligibility fragment, a
 * listing whose charge model is either a credit or an external charge, an optional gift type and a
 * min–max quantity range. The private lists are the inner levels, and each is attached to its
 * parent field through selections(). root is the only public entry. Kotlin initializes object
 * properties in declaration order, so every list must be declared above the list that uses it, or
 * root would capture null.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ChargeModel
import tv.twitch.gql.type.CreditChargeModel
import tv.twitch.gql.type.CreditType
import tv.twitch.gql.type.ExternalChargeModel
import tv.twitch.gql.type.GiftType
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.OfferListing
import tv.twitch.gql.type.Range

object PreviewOfferFragmentSelections {
  /**
   * Leaf selection under chargeModel.credit; creditType is declared non-null, but only inside a
   * credit object that may itself be absent.
   */
  private val credit: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "creditType",
          type = CreditType.type.notNull()
        ).build()
      )

  /**
   * Both fields are required strings, but only within an external charge model, which is itself
   * nullable.
   */
  private val external: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "previewSKU",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "provider",
          type = GraphQLString.type.notNull()
        ).build()
      )

  /**
   * credit and external are both nullable, so a charge model can carry either branch, or neither,
   * without breaking a non-null declaration.
   */
  private val chargeModel: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "credit",
          type = CreditChargeModel.type
        ).selections(credit).build(), 
        CompiledField.Builder(
            name = "external",
          type = ExternalChargeModel.type
        ).selections(external).build()
      )

  /**
   * listing is nullable at root, but once a listing is present its chargeModel is declared
   * non-null.
   */
  private val listing: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "chargeModel",
          type = ChargeModel.type.notNull()
        ).selections(chargeModel).build()
      )

  /**
   * Bounds of the Range type; both are required ints, so a quantity present in the response
   * carries both min and max.
   */
  private val quantity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "min",
          type = GraphQLInt.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "max",
          type = GraphQLInt.type.notNull()
        ).build()
      )

  /**
   * __typename comes first so the runtime can match the inline fragment on Offer against the
   * object's actual type. Reading OfferEligibilityFragmentSelections.root here initializes that
   * object the first time this list is built.
   */
  val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "id",
          type = GraphQLID.type.notNull()
        ).build(), 
        CompiledFragment.Builder(
            typeCondition = "Offer",
          possibleTypes = listOf("Offer")
        ).selections(OfferEligibilityFragmentSelections.root).build(), 
        CompiledField.Builder(
            name = "listing",
          type = OfferListing.type
        ).selections(listing).build(), 
        CompiledField.Builder(
            name = "giftType",
          type = GiftType.type
        ).build(), 
        CompiledField.Builder(
            name = "quantity",
          type = Range.type
        ).selections(quantity).build()
      )
}
