/*
 * Describes a GraphQL query with no arguments that reads the autohost strategy in the signed-in
 * user's autohost settings. The generated adapter parses the reply into Data, CurrentUser and
 * AutohostSettings, in that order of nesting. Apollo sends either the document() text or the fixed
 * id() string, and the compiled selections passed to rootField describe the same single path.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AutohostPriorityQuery_ResponseAdapter
import tv.twitch.gql.selections.AutohostPriorityQuerySelections
import tv.twitch.gql.type.AutohostSettingsStrategy

public class AutohostPriorityQuery : Query<AutohostPriorityQuery.Data> {
  public override fun id(): String =
      "250aece971f91326a5807fc3718c0814799ad0e146bd0f103f06ddf45cf96377"

  public override fun name(): String = "AutohostPriorityQuery"

  public override fun document(): String =
      "query AutohostPriorityQuery { currentUser { autohostSettings { strategy } } }"

  public override fun adapter(): Adapter<Data> = AutohostPriorityQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(AutohostPriorityQuerySelections.root)
      .build()

  /**
   * Writes no variables because the query declares none.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public data class Data(
    /**
     * A user.
     */
    public val currentUser: CurrentUser?,
  ) : Query.Data

  public data class CurrentUser(
    /**
     * Returns the settings related to auto-hosting on this channel.
     */
    public val autohostSettings: AutohostSettings?,
  )

  /**
   * Unlike the objects that contain it, strategy is declared non-null, so once autohostSettings is
   * present it always holds an AutohostSettingsStrategy value.
   */
  public data class AutohostSettings(
    public val strategy: AutohostSettingsStrategy,
  )

  public companion object
}
