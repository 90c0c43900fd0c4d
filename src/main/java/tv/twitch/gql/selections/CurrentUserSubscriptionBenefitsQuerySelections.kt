/*
 * Describes a paged query for the signed-in user's subscription benefits together with the user's
 * hasPrime flag. The `cursor`, `criteria` and `first` variables pass straight through to the
 * connection's `after`, `criteria` and `first` arguments, and `avatarSize` sets the width of each
 * channel owner's profile image. Each benefit node carries renewal and end times, gift details,
 * platform, a Prime purchase flag, and the product with its tier and owner. The nested lists are
 * declared from leaf to root so each is initialized before a parent references it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.SubscriptionBenefit
import tv.twitch.gql.type.SubscriptionBenefitConnection
import tv.twitch.gql.type.SubscriptionBenefitEdge
import tv.twitch.gql.type.SubscriptionGift
import tv.twitch.gql.type.SubscriptionPlatform
import tv.twitch.gql.type.SubscriptionProduct
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

public object CurrentUserSubscriptionBenefitsQuerySelections {
  private val gifter: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName", 
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  /**
   * Only isGift is non-null; giftDate and gifter may be null even when the gift object itself is
   * present.
   */
  private val gift: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "giftDate", 
      type = Time.type
    )
    .build(),
    CompiledField.Builder(
      name = "gifter", 
      type = User.type
    )
    .selections(gifter)
    .build(),
    CompiledField.Builder(
      name = "isGift", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * The width argument is a variable reference, so this one selection serves any image size the
   * caller passes as `avatarSize`.
   */
  private val owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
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
        value = CompiledVariable("avatarSize")
      )
    ))
    .build(),
  )

  /**
   * tier is selected as a plain non-null string, and the nullable owner nests the id, name and
   * image fields above.
   */
  private val product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tier", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasAdFree", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "owner", 
      type = User.type
    )
    .selections(owner)
    .build(),
  )

  /**
   * id, platform and purchasedWithPrime are non-null, and platform has its own schema type,
   * SubscriptionPlatform. renewsAt, endsAt, gift and product may each be null.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "renewsAt", 
      type = Time.type
    )
    .build(),
    CompiledField.Builder(
      name = "endsAt", 
      type = Time.type
    )
    .build(),
    CompiledField.Builder(
      name = "gift", 
      type = SubscriptionGift.type
    )
    .selections(gift)
    .build(),
    CompiledField.Builder(
      name = "platform", 
      type = SubscriptionPlatform.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "purchasedWithPrime", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "product", 
      type = SubscriptionProduct.type
    )
    .selections(product)
    .build(),
  )

  /**
   * Each edge pairs a nullable benefit node with a non-null cursor, which is the value to pass as
   * `cursor` to continue after that item.
   */
  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = SubscriptionBenefit.type
    )
    .selections(node)
    .build(),
    CompiledField.Builder(
      name = "cursor", 
      type = Cursor.type.notNull()
    )
    .build(),
  )

  /**
   * Both directions are selected, though the query's arguments page only forward through `after`
   * and `first`.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hasPreviousPage", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
  )

  /**
   * The type `.notNull().list()` makes edges a nullable list of non-null items: the whole list may
   * be null, but no single entry may be, the reverse of the follows query's edges. pageInfo here
   * is non-null.
   */
  private val subscriptionBenefits: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges", 
      type = SubscriptionBenefitEdge.type.notNull().list()
    )
    .selections(edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo", 
      type = PageInfo.type.notNull()
    )
    .selections(pageInfo)
    .build(),
  )

  /**
   * hasPrime is read beside the connection, so one request returns both the flag and a page of
   * benefits.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasPrime", 
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "subscriptionBenefits", 
      type = SubscriptionBenefitConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("cursor")
      ), 
      CompiledArgument(
        name = "criteria",
        value = CompiledVariable("criteria")
      ), 
      CompiledArgument(
        name = "first",
        value = CompiledVariable("first")
      )
    ))
    .selections(subscriptionBenefits)
    .build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser", 
      type = User.type
    )
    .selections(currentUser)
    .build(),
  )
}
