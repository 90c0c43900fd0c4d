/*
 * Reads whether the signed-in user's channel archives its broadcasts, exposed as
 * shouldArchiveVODs. The query takes no variables. Apollo parses the response through adapter()
 * into Data, CurrentUser, Channel and VideoStreamSettings.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CurrentUserArchiveVodsSettingQuery_ResponseAdapter
import tv.twitch.gql.selections.CurrentUserArchiveVodsSettingQuerySelections

class CurrentUserArchiveVodsSettingQuery : Query<CurrentUserArchiveVodsSettingQuery.Data> {
  override fun id(): String = "6fb6c26fa03bf68469e56d6b2ebc1405c1f56aa37cac713e2265e0ed0de75bb6"

  override fun document(): String =
      "query CurrentUserArchiveVodsSetting { currentUser { channel { videoStreamSettings { shouldArchiveVODs } } } }"

  override fun name(): String = "CurrentUserArchiveVodsSetting"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CurrentUserArchiveVodsSettingQuerySelections.root)
  .build()

  override fun adapter(): Adapter<Data> = CurrentUserArchiveVodsSettingQuery_ResponseAdapter.Data.obj()

  /**
   * The document declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = Unit

  /**
   * currentUser, channel and videoStreamSettings are each nullable, so callers must null-check the
   * whole chain. Only shouldArchiveVODs at the bottom is non-null.
   */
  data class Data(
    val currentUser: CurrentUser?
  ) : Query.Data

  data class CurrentUser(
    val channel: Channel?
  )

  data class Channel(
    val videoStreamSettings: VideoStreamSettings?
  )

  data class VideoStreamSettings(
    val shouldArchiveVODs: Boolean
  )

  companion object
}
