/*
 * Defines the Apollo GraphQL operation that fetches the global badge list, and the types its
 * response is parsed into. It has no variables, so every instance sends the same request. The
 * response adapter builds Data, whose badges list holds one Badge per entry, with each badge's
 * fields held in a UserBadgeFragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GlobalBadgesQuery_ResponseAdapter
import tv.twitch.gql.fragment.UserBadgeFragment
import tv.twitch.gql.selections.GlobalBadgesQuerySelections

class GlobalBadgesQuery : Query<GlobalBadgesQuery.Data> {
  override fun adapter(): Adapter<Data> = GlobalBadgesQuery_ResponseAdapter.Data.obj()

  override fun id(): String = "a5e3f2d41b6a1444821e046d043127782d1cb2a537f13d40ef9f7b5e365d8d91"

  /**
   * The aliases let one badge request imageURL three times with different size arguments without
   * the results colliding under one key.
   */
  override fun document(): String =
      "query GlobalBadges { badges { __typename ...UserBadgeFragment } }  fragment UserBadgeFragment on Badge { setID imageUrlNormal: imageURL(size: NORMAL) imageUrlDouble: imageURL(size: DOUBLE) imageUrlQuadruple: imageURL(size: QUADRUPLE) version title }"

  override fun name(): String = "GlobalBadges"

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
        .selections(GlobalBadgesQuerySelections.root)
        .build()

  // The query has no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = Unit

  companion object

  /**
   * Null means the field came back null, which a caller should keep distinct from an empty list.
   */
  data class Data(
    val badges: List<Badge>?
  ) : Query.Data

  data class Badge(
    val __typename: String,
    val userBadgeFragment: UserBadgeFragment
  )
}
