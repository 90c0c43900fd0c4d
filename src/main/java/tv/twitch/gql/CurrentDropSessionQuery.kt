/*
 * Fetches, for one user id, the channel id and the game id and name of that user's current drop
 * session. userId is written as the $userId variable, and the response adapter decodes the reply
 * into Data, then User, then DropCurrentSession, then Channel and Game. Every object on that path
 * is nullable, so a missing level leaves everything under it null instead of failing the decode.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CurrentDropSessionQuery_ResponseAdapter
import tv.twitch.gql.adapter.CurrentDropSessionQuery_VariablesAdapter
import tv.twitch.gql.selections.CurrentDropSessionQuerySelections

class CurrentDropSessionQuery(
  val userId: String,
) : Query<CurrentDropSessionQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CurrentDropSessionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CurrentDropSessionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CurrentDropSessionQuerySelections.root).build()

  /**
   * \$ keeps Kotlin from treating $userId as a string template. The variable is declared ID!, and
   * the non-null String property already guarantees a value is sent.
   */
  override fun document(): String =
      "query CurrentDropSessionQuery(\$userId: ID!) { user(id: \$userId) { dropCurrentSession { channel { id } game { id name } } } }"

  override fun id(): String = "f6cc42adf4799f1c3f49070b2fda9006529ab932c7502294b36709376e8b4092"

  override fun name(): String = "CurrentDropSessionQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CurrentDropSessionQuery) return false
    return userId == other.userId
  }

  override fun hashCode(): Int = userId.hashCode()

  override fun toString(): String =
      "CurrentDropSessionQuery(userId=$userId)"

  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val dropCurrentSession: DropCurrentSession?,
  )

  data class DropCurrentSession(
    val channel: Channel?,
    val game: Game?,
  )

  data class Channel(
    val id: String,
  )

  /**
   * Game has both id and name as non-null strings, while the game object itself may be absent from
   * the drop session.
   */
  data class Game(
    val id: String,
    val name: String,
  )

  companion object
}
