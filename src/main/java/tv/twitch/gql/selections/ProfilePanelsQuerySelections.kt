/*
 * Describes the fields the profile panels query reads: each of a user's panels with __typename, id
 * and type, plus description, image URL, link URL and title when the panel is a DefaultPanel. The
 * user field takes two arguments, id and login, each bound from the operation variable of the same
 * name. Child lists sit above the lists that use them, since the object's properties initialize in
 * order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Panel
import tv.twitch.gql.type.PanelType
import tv.twitch.gql.type.User

object ProfilePanelsQuerySelections {
  /**
   * Applied only when a panel's __typename is DefaultPanel; all four fields are nullable strings.
   */
  private val onDefaultPanel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "linkURL",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * __typename decides whether the DefaultPanel fragment applies, while the non-null id and type
   * are requested for every panel.
   */
  private val panels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = PanelType.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "DefaultPanel",
      possibleTypes = listOf(
        "DefaultPanel"
      )
    )
    .selections(onDefaultPanel)
    .build()
  )

  /**
   * panels is Panel.type.list().notNull(), so the list is never null but single entries may be.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "panels",
      type = Panel.type.list().notNull()
    )
    .selections(panels)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("id")
      ),
      CompiledArgument(
        name = "login",
        value = CompiledVariable("login")
      )
    ))
    .selections(user)
    .build()
  )
}
