/*
 * Builds an Apollo GraphQL query that takes no variables and asks for the current user's login and
 * two whisper flags: whether the user is whisper-banned and whether whispers from strangers are
 * blocked. Apollo sends the query text from document() along with the id() string. It then uses
 * the response adapter to parse the returned JSON into Data, then CurrentUser, then
 * WhisperSettings.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.WhisperSettingsGetterQuery_ResponseAdapter
import tv.twitch.gql.selections.WhisperSettingsGetterQuerySelections

class WhisperSettingsGetterQuery : Query<WhisperSettingsGetterQuery.Data> {
  public override fun name(): String = "WhisperSettingsGetterQuery"

  public override fun document(): String =
      "query WhisperSettingsGetterQuery { currentUser { login whisperSettings { isWhisperBanned isBlockingWhispersFromStrangers } } }"

  public override fun id(): String =
      "2d2890e5aa928010c01b6c45c9460f2cfa5b88e8d4a2e74ea14415c667b159f2"

  public override fun adapter(): Adapter<Data> = WhisperSettingsGetterQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(WhisperSettingsGetterQuerySelections.root).build()

  /**
   * Left empty because the query declares no variables, so nothing is written to the variables
   * JSON.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public companion object

  /**
   * currentUser and whisperSettings are nullable, so callers must handle either being missing.
   * login and both flags are non-null whenever their parent object is present.
   */
  public data class Data(
    public val currentUser: CurrentUser?,
  ) : Query.Data

  public data class CurrentUser(
    public val login: String,
    public val whisperSettings: WhisperSettings?,
  )

  public data class WhisperSettings(
    public val isWhisperBanned: Boolean,
    public val isBlockingWhispersFromStrangers: Boolean,
  )
}
