/*
 * Describes the selection tree of a query that fetches one collection by the collectionId variable
 * and reads it through the shared collection model fragment. root must stay declared after
 * __collection because the object's properties initialize in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.CollectionModelFragmentSelections
import tv.twitch.gql.type.Collection
import tv.twitch.gql.type.GraphQLString

object CollectionItemsQuerySelections {
  /**
   * __typename is fetched so the response's concrete type can be matched against the Collection
   * condition before the fragment applies.
   */
  private val __collection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Collection",
      possibleTypes = listOf(
        "Collection"
      )
    ).selections(
      selections = CollectionModelFragmentSelections.root
    ).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collection",
      type = Collection.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "id",
          value = CompiledVariable("collectionId")
        )
      )
      ).selections(
      selections = __collection
    ).build()
  )
}
