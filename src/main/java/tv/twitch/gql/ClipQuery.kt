/*
 * Describes one Apollo GraphQL query that looks up a clip by the slug passed as input and reads
 * its fields through the ClipModelFragment spread. The runtime writes input into the request with
 * serializeVariables, sends document() under name(), and decodes the reply with adapter() into
 * Data and its nested Clip. rootField() gives the same selection tree to the normalized cache, so
 * the document text, the adapters and the selections must change together.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ClipQuery_ResponseAdapter
import tv.twitch.gql.adapter.ClipQuery_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.selections.ClipQuerySelections

/**
 * Fetches a single clip by its slug.
 */
@Suppress("ClassName", "EnumEntryName", "LocalVariableName", "ConstPropertyName", "UnnecessaryOptInAnnotation", "FunctionName", "IncorrectUseOfDeprecation", "ACCIDENTAL_OVERLOAD_RESOLUTION_AMBIGUITY", "RedundantVisibilityModifier", "RedundantExplicitType", "BooleanMethodIsAlwaysInverted", "RemoveRedundantQualifierName", "EnumValuesSoftDeprecate", "UnusedImport", "NestedLambdaShadowedImplicitParameter", "RemoveExplicitTypeArguments")
class ClipQuery(
  val input: String
) : Query<ClipQuery.Data> {
  override fun id(): String = "39fa03362f88155a714b3d1cff34b86d7e72811530dfaed89c728a9d6174e0b7"

  /**
   * Equal to the operation name declared inside document().
   */
  override fun name(): String = "ClipQuery"

  /**
   * The $input variable is declared as ID! but is bound to clip(slug:), so it carries a slug. The
   * playbackAccessToken arguments are fixed to the clips player type and the android platform, so
   * every result requests a token for that combination.
   */
  override fun document(): String =
    "query ClipQuery(\$input: ID!) { clip(slug: \$input) { __typename ...ClipModelFragment } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes input as the only variable, $input.
    ClipQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ClipQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(ClipQuerySelections.root)
    .build()

  /**
   * clip is nullable, so callers must handle a reply without a clip before reading the fragment.
   */
  data class Data(
    val clip: Clip?,
  ) : Query.Data

  /**
   * clipModelFragment is non-null because the fragment is spread on Clip itself, so every returned
   * clip carries its fields.
   */
  data class Clip(
    val __typename: String,
    val clipModelFragment: ClipModelFragment,
  )

  companion object
}
