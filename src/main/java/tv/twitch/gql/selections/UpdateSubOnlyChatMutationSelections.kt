/*
 * Describes the response shape of updateSubscriptionProduct, reading back the product's
 * sub-only-chat flag. Nothing here is marked non-null, which is why notNull is not imported.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.UpdateSubscriptionProductPayload

public object UpdateSubOnlyChatMutationSelections {
  /**
   * hasSubOnlyChat is a nullable Boolean, so it may come back as null as well as true or false.
   */
  private val product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasSubOnlyChat",
      type = GraphQLBoolean.type
    ).build()
  )

  private val updateSubscriptionProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = SubscriptionProduct.type
    )
    .selections(product)
    .build()
  )

  /**
   * Binds the operation variable input to the argument of the same name.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSubscriptionProduct",
      type = UpdateSubscriptionProductPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(updateSubscriptionProduct)
    .build()
  )
}
