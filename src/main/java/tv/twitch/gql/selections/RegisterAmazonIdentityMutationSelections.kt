/*
 * Describes the connectAdIdentity mutation's selection: the payload is asked only for its
 * identityURL string, which the type allows to be null. The child list is declared before root so
 * it is initialized by the time root reads it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.ConnectAdIdentityPayload
import tv.twitch.gql.type.GraphQLString

public object RegisterAmazonIdentityMutationSelections {
  private val connectAdIdentity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identityURL",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The whole input object comes from the operation variable input rather than being assembled
   * field by field here.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "connectAdIdentity",
      type = ConnectAdIdentityPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(connectAdIdentity)
    .build()
  )
}
