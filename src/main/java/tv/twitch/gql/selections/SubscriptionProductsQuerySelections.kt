/*
 * Selects, for a user found by the channelId variable, their login, displayName, profileImageURL
 * at width 28, and the self connection's tenure and badge progress. It also selects the
 * subscription products result, which is either a products connection or an error code. That
 * result is resolved by __typename against two type conditions with different possibleTypes, so at
 * most one of the two branches applies to a response. The lists are declared child first, so each
 * is initialized before its parent uses it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.SubscriptionProductFragmentSelections
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SubscriberBadgeProgress
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.SubscriptionProductsErrorCode
import tv.twitch.gql.type.SubscriptionProductsResult
import tv.twitch.gql.type.SubscriptionTenure
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

object SubscriptionProductsQuerySelections {
  private val subscriptionTenure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "months",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Each badge progress entry is non-null, with a non-null percentCompleted and version. The list
   * field itself is nullable, since its type is notNull then list, with no outer notNull.
   */
  private val subscriberBadgeProgress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "percentCompleted",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "version",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Both arguments here are literals written into the query. tenureMethod is the enum value
   * CUMULATIVE given as a string, and limit is fixed at 2. Changing either one changes the query
   * text rather than a variable.
   */
  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscriptionTenure",
      type = SubscriptionTenure.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "tenureMethod",
        value = "CUMULATIVE"
      )
    ))
    .selections(subscriptionTenure)
    .build(),
    CompiledField.Builder(
      name = "subscriberBadgeProgress",
      type = SubscriberBadgeProgress.type.notNull().list()
    )
    .arguments(listOf(
      CompiledArgument(
        name = "limit",
        value = 2
      )
    ))
    .selections(subscriberBadgeProgress)
    .build()
  )

  /**
   * Each node spreads SubscriptionProductFragmentSelections.root under a SubscriptionProduct
   * condition. __typename is selected beside it so the node's type can be checked against that
   * condition.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SubscriptionProduct",
      possibleTypes = listOf("SubscriptionProduct")
    )
    .selections(SubscriptionProductFragmentSelections.root)
    .build()
  )

  /**
   * nodes is typed notNull().list().notNull(), so both the list and every element are non-null.
   * This differs from subscriberBadgeProgress, whose list may be null.
   */
  private val onSubscriptionProductsConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = SubscriptionProduct.type.notNull().list().notNull()
    )
    .selections(nodes)
    .build()
  )

  private val onSubscriptionProductsError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = SubscriptionProductsErrorCode.type.notNull()
    )
    .build()
  )

  /**
   * The result field is non-null and polymorphic. __typename selects either the nodes branch for
   * SubscriptionProductsConnection or the code branch for SubscriptionProductsError. A typename
   * matching neither branch leaves only __typename.
   */
  private val subscriptionProductsResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SubscriptionProductsConnection",
      possibleTypes = listOf("SubscriptionProductsConnection")
    )
    .selections(onSubscriptionProductsConnection)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SubscriptionProductsError",
      possibleTypes = listOf("SubscriptionProductsError")
    )
    .selections(onSubscriptionProductsError)
    .build()
  )

  /**
   * profileImageURL's width is the literal 28. Apollo's normalized cache keys a field by its name
   * and arguments, so a different width would be stored as a separate field.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "width",
        value = 28
      )
    ))
    .build(),
    CompiledField.Builder(
      name = "self",
      type = UserSelfConnection.type
    )
    .selections(self)
    .build(),
    CompiledField.Builder(
      name = "subscriptionProductsResult",
      type = SubscriptionProductsResult.type.notNull()
    )
    .selections(subscriptionProductsResult)
    .build()
  )

  /**
   * root is the public entry point; the channelId variable picks the user whose fields are
   * selected above.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    ))
    .selections(user)
    .build()
  )
}
