/*
 * Describes, as an Apollo compiled selection list, the flat set of tag fields the tag fragment
 * reads, with no nested objects.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.TagScope

public object TagModelFragmentSelections {
  /**
   * All seven fields are marked notNull(). A response missing any of them, including the
   * TagScope-typed scope, does not match this selection's nullability.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tagName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isAutomated",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isLanguageTag",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scope",
      type = TagScope.type.notNull()
    ).build()
  )
}
