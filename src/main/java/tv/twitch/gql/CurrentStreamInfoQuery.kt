/*
 * Builds a GraphQL query for the current user's live stream id, and optionally that stream's
 * archive video id, together with the models its response is read into. The Boolean variable
 * decides through @include whether archiveVideo is requested at all. The Apollo runtime writes the
 * variable through the variables adapter and reads the response into Data, then CurrentUser,
 * Stream and ArchiveVideo.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CurrentStreamInfoQuery_ResponseAdapter
import tv.twitch.gql.adapter.CurrentStreamInfoQuery_VariablesAdapter
import tv.twitch.gql.selections.CurrentStreamInfoQuerySelections

data class CurrentStreamInfoQuery(val includesArchiveVideoId: Boolean) :
    Query<CurrentStreamInfoQuery.Data> {
  companion object {}

  override fun id(): String = "8b8127019b3559b673ca15d838079db37a3ec293afe6d264648f9b098d8f81e4"

  override fun document(): String =
      "query CurrentStreamInfoQuery(${'$'}includesArchiveVideoId: Boolean!) { currentUser { stream { id archiveVideo @include(if: ${'$'}includesArchiveVideoId) { id } } } }"

  override fun name(): String = "CurrentStreamInfoQuery"

  override fun adapter(): Adapter<Data> = CurrentStreamInfoQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CurrentStreamInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CurrentStreamInfoQuerySelections.root).build()

  data class Data(
    val currentUser: CurrentUser?
  ) : Query.Data {
    override fun toString(): String = "Data(currentUser=$currentUser)"

    // A null currentUser hashes to 0 through Kotlin's nullable hashCode().
    override fun hashCode(): Int = currentUser.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is Data &&
        this.currentUser == other.currentUser
  }

  data class CurrentUser(
    val stream: Stream?
  ) {
    override fun toString(): String = "CurrentUser(stream=$stream)"

    override fun hashCode(): Int = stream.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is CurrentUser &&
        this.stream == other.stream
  }

  /**
   * A null archiveVideo can mean the field was left out by the variable or that no archive exists,
   * and this model cannot tell the two apart.
   */
  data class Stream(
    val id: String,
    val archiveVideo: ArchiveVideo?
  ) {
    override fun toString(): String = "Stream(id=$id, archiveVideo=$archiveVideo)"

    override fun hashCode(): Int {
      var __result = id.hashCode()
      // For example, if archiveVideo is null, the result is 31 * id.hashCode() + 0.
      __result = 31 * __result + (archiveVideo?.hashCode() ?: 0)
      return __result
    }

    override fun equals(other: Any?): Boolean = this === other || other is Stream &&
        this.id == other.id && this.archiveVideo == other.archiveVideo
  }

  data class ArchiveVideo(
    val id: String
  ) {
    override fun toString(): String = "ArchiveVideo(id=$id)"

    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean = this === other || other is ArchiveVideo &&
        this.id == other.id
  }
}
