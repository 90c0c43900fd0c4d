/*
 * Selection tree for the spendSubscriptionCredit mutation: root sends the input variable and reads
 * a payload holding an optional error and an optional subscriptionBenefit. On the benefit side the
 * path runs through product and owner to the owner's id and displayName, which are both non-null.
 * On the error side only a non-null code is read. Each nested list is defined before its parent,
 * so initialisation order resolves the references.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SpendSubscriptionCreditError
import tv.twitch.gql.type.SpendSubscriptionCreditErrorCode
import tv.twitch.gql.type.SpendSubscriptionCreditPayload
import tv.twitch.gql.type.SubscriptionBenefit
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.User

internal object SpendPrimeSubscriptionCreditMutationSelections {
  /**
   * Only the error code is requested, and no message field is selected.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = SpendSubscriptionCreditErrorCode.type.notNull()
    ).build()
  )

  /**
   * Identifies the owner of the product, and both fields are non-null once owner itself is
   * present.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * owner is nullable, so a product may arrive without its owner.
   */
  private val product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "owner",
      type = User.type
    )
      .selections(owner)
      .build()
  )

  /**
   * The benefit is read only through its product, and none of the benefit's own fields are
   * selected.
   */
  private val subscriptionBenefit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = SubscriptionProduct.type
    )
      .selections(product)
      .build()
  )

  /**
   * error and subscriptionBenefit are both nullable and selected side by side, so either or both
   * may be absent from a given response.
   */
  private val spendSubscriptionCredit: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = SpendSubscriptionCreditError.type
    )
      .selections(error)
      .build(),
    CompiledField.Builder(
      name = "subscriptionBenefit",
      type = SubscriptionBenefit.type
    )
      .selections(subscriptionBenefit)
      .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "spendSubscriptionCredit",
      type = SpendSubscriptionCreditPayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(spendSubscriptionCredit)
      .build()
  )
}
