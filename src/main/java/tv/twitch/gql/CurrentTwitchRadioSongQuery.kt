/*
 * Fetches the title and id of the track playing on a user's radio. Apollo gets the query text,
 * name and id from this class and writes the variable through serializeVariables. It parses the
 * response through adapter() into the nested Data, User, Radio, CurrentlyPlaying and Track
 * classes, whose nullability follows the query's result shape.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CurrentTwitchRadioSongQuery_ResponseAdapter
import tv.twitch.gql.adapter.CurrentTwitchRadioSongQuery_VariablesAdapter
import tv.twitch.gql.selections.CurrentTwitchRadioSongQuerySelections

class CurrentTwitchRadioSongQuery(
  val user: Optional<String?> = Optional.Absent
) : Query<CurrentTwitchRadioSongQuery.Data> {
  override fun id(): String = "78bf161a95be760a892b7cc18cd44d6434dca280496697e4be9526dbf4710518"

  override fun document(): String =
      "query CurrentTwitchRadioSongQuery(\$user: ID) { user(id: \$user) { radio { currentlyPlaying { track { title id } } } } }"

  override fun name(): String = "CurrentTwitchRadioSongQuery"

  /**
   * Builds the field tree rooted at "data" on the schema's Query type, using the selections
   * generated for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CurrentTwitchRadioSongQuerySelections.root)
  .build()

  override fun adapter(): Adapter<Data> = CurrentTwitchRadioSongQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = CurrentTwitchRadioSongQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val radio: Radio?
  )

  /**
   * currentlyPlaying is non-null, but track inside it may be null.
   */
  data class Radio(
    val currentlyPlaying: CurrentlyPlaying
  )

  data class CurrentlyPlaying(
    val track: Track?
  )

  data class Track(
    val title: String,
    val id: String
  )

  companion object
}
