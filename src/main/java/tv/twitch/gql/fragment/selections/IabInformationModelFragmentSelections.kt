/*
 * Describes, as Apollo compiled selections, the field tree of the IabInformationModel fragment: an
 * id, name and description, plus a nested list of legal descriptions that each hold a header and
 * bullet strings.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.LegalDescription

object IabInformationModelFragmentSelections {
  /**
   * Sub-selection applied to each legalDescriptions entry; bullets is typed [String!]!, so neither
   * the list nor any bullet may be null.
   */
  private val legalDescriptions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "header",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "bullets",
          type = GraphQLString.type.notNull().list().notNull()
      ).build()
  )

  /**
   * The legalDescriptions field nests the list above; its type [LegalDescription!]! admits an
   * empty list but no null list and no null entries.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "legalDescriptions",
          type = LegalDescription.type.notNull().list().notNull()
      ).selections(legalDescriptions).build()
  )
}
