/*
 * Describes a GraphQL query with no arguments that reads the signed-in user's id and whether the
 * emote animations setting callout has been dismissed. Apollo sends the query text from
 * document(), or the fixed string from id(), and turns the JSON reply into Data through the
 * generated response adapter. The nested classes follow the query's shape: Data holds CurrentUser,
 * and CurrentUser holds ChatUISettings.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.AnimatedEmotesSettingCalloutQuery_ResponseAdapter
import tv.twitch.gql.selections.AnimatedEmotesSettingCalloutQuerySelections

public class AnimatedEmotesSettingCalloutQuery : Query<AnimatedEmotesSettingCalloutQuery.Data> {
  public override fun id(): String =
      "0476cbe9d433d3e75c603bd4d9bd5c08a64535e823c0b592ba00f7d9f1075029"

  public override fun name(): String = "AnimatedEmotesSettingCalloutQuery"

  /**
   * This text and the selections passed to rootField must name the same fields, so change both
   * together.
   */
  public override fun document(): String =
      "query AnimatedEmotesSettingCalloutQuery { currentUser { id chatUISettings { isEmoteAnimationsSettingCalloutDismissed } } }"

  public override fun adapter(): Adapter<Data> = AnimatedEmotesSettingCalloutQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
      .selections(AnimatedEmotesSettingCalloutQuerySelections.root)
      .build()

  /**
   * Writes nothing because the query declares no variables.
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
    public val id: String,
    public val chatUISettings: ChatUISettings?,
  )

  /**
   * The flag is a nullable Boolean, so a null value is a separate case from false and callers must
   * handle all three states.
   */
  public data class ChatUISettings(
    /**
     * A boolean representing whether the user has previously
     * opted out of the emote animations chat cosmetic setting callout.
     */
    public val isEmoteAnimationsSettingCalloutDismissed: Boolean?,
  )

  public companion object
}
