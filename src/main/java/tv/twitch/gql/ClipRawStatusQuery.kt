/*
 * Describes an Apollo GraphQL query that takes a clip slug and fetches only the clip's duration,
 * raw media details and raw video qualities, with no shared fragment. The runtime writes input
 * through serializeVariables, sends document() under name(), and decodes the reply with adapter()
 * into Data, Clip, RawMedia and RawVideoQuality. rootField() exposes the same selections to the
 * cache, so a field added to the document also needs matching adapter and selection changes.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ClipRawStatusQuery_ResponseAdapter
import tv.twitch.gql.adapter.ClipRawStatusQuery_VariablesAdapter
import tv.twitch.gql.selections.ClipRawStatusQuerySelections

@Suppress("ClassName", "EnumEntryName", "LocalVariableName", "ConstPropertyName", "UnnecessaryOptInAnnotation", "FunctionName", "IncorrectUseOfDeprecation", "ACCIDENTAL_OVERLOAD_RESOLUTION_AMBIGUITY", "RedundantVisibilityModifier", "RedundantExplicitType", "BooleanMethodIsAlwaysInverted", "RemoveRedundantQualifierName", "EnumValuesSoftDeprecate", "UnusedImport", "NestedLambdaShadowedImplicitParameter", "RemoveExplicitTypeArguments")
class ClipRawStatusQuery(
  val input: String
) : Query<ClipRawStatusQuery.Data> {
  override fun id(): String = "e9fec05d9ca1a53b223d57733760ca131879212d59b08d658a4ef53677371cdc"

  /**
   * Drops the Query suffix of the class name so that it equals the operation name in document().
   */
  override fun name(): String = "ClipRawStatus"

  override fun document(): String =
    "query ClipRawStatus(\$input: ID!) { clip(slug: \$input) { durationSeconds rawMedia { spritesheetURL videoURL filmStripFrames duration defaultClipInitialOffset frameWidth frameHeight } rawVideoQualities { quality sourceURL frameRate } } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ClipRawStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ClipRawStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(ClipRawStatusQuerySelections.root)
    .build()

  data class Data(
    val clip: Clip?,
  ) : Query.Data

  /**
   * rawMedia is non-null while rawVideoQualities may be null, so readers must null-check the list
   * but not rawMedia.
   */
  data class Clip(
    val durationSeconds: Int,
    val rawMedia: RawMedia,
    val rawVideoQualities: List<RawVideoQuality>?
  )

  /**
   * duration and defaultClipInitialOffset are Doubles while the clip's durationSeconds is an Int,
   * so comparing them needs a conversion. For example, a duration of 30.0 against a
   * durationSeconds of 30 only matches after converting one of them.
   */
  data class RawMedia(
    val spritesheetURL: String,
    val videoURL: String,
    val filmStripFrames: Int,
    val duration: Double,
    val defaultClipInitialOffset: Double,
    val frameWidth: Int,
    val frameHeight: Int
  )

  /**
   * frameRate is the only nullable field here, so it may be absent for some qualities while
   * quality and sourceURL are always present.
   */
  data class RawVideoQuality(
    val quality: String,
    val sourceURL: String,
    val frameRate: Double?
  )

  companion object
}
