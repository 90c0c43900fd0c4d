/*
 * Describes an Apollo GraphQL query that takes a clip slug and returns the list under
 * relatedClips.combined. Each entry is read through the same ClipModelFragment spread that the
 * single-clip lookup uses. Variables go out through serializeVariables, the reply comes back
 * through adapter(), and rootField() hands the matching selection tree to the cache. The result
 * nests four levels deep, Data, Clip, RelatedClips and Combined, and three fields on that path are
 * nullable, so callers must unwrap each one in turn before reaching a fragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ClipRecommendationsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ClipRecommendationsQuery_VariablesAdapter
import tv.twitch.gql.fragment.ClipModelFragment
import tv.twitch.gql.selections.ClipRecommendationsQuerySelections

/**
 * Fetches the clips related to the clip with the given slug.
 */
@Suppress("ClassName", "EnumEntryName", "LocalVariableName", "ConstPropertyName", "UnnecessaryOptInAnnotation", "FunctionName", "IncorrectUseOfDeprecation", "ACCIDENTAL_OVERLOAD_RESOLUTION_AMBIGUITY", "RedundantVisibilityModifier", "RedundantExplicitType", "BooleanMethodIsAlwaysInverted", "RemoveRedundantQualifierName", "EnumValuesSoftDeprecate", "UnusedImport", "NestedLambdaShadowedImplicitParameter", "RemoveExplicitTypeArguments")
class ClipRecommendationsQuery(
  val input: String
) : Query<ClipRecommendationsQuery.Data> {
  override fun id(): String = "6c155953c89f5903bb817d07f0c4bef05db61021c94cbc824d5722f81d7053ee"

  override fun name(): String = "ClipRecommendations"

  /**
   * This fragment text must stay identical to the one in the single-clip query's document, because
   * both fill the same ClipModelFragment class.
   */
  override fun document(): String =
    "query ClipRecommendations(\$input: ID!) { clip(slug: \$input) { relatedClips { combined { __typename ...ClipModelFragment } } } }  fragment ClipModelFragment on Clip { url slug createdAt title id durationSeconds viewCount creationState tiny: thumbnailURL(width: 86, height: 45) small: thumbnailURL(width: 260, height: 147) medium: thumbnailURL(width: 480, height: 272) game { name displayName } broadcaster { displayName login id profileImageURL(width: 150) roles { isPartner } stream { id viewersCount } } curator { displayName id profileImageURL(width: 150) } broadcast { id } videoQualities { quality frameRate sourceURL } video { id } playbackAccessToken(params: { playerType: \"clips\" platform: \"android\" } ) { value signature } videoOffsetSeconds }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes input as the only variable, $input.
    ClipRecommendationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ClipRecommendationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  )
    .selections(ClipRecommendationsQuerySelections.root)
    .build()

  data class Data(
    val clip: Clip?,
  ) : Query.Data

  data class Clip(
    val relatedClips: RelatedClips?,
  )

  /**
   * Example: if the server returns combined as null, the caller gets Data(clip = Clip(relatedClips
   * = RelatedClips(combined = null))) and must not assume a list.
   */
  data class RelatedClips(
    val combined: List<Combined>?,
  )

  /**
   * Each entry pairs the reported __typename with the fragment. Because the spread is on Clip, the
   * fragment is filled for every entry.
   */
  data class Combined(
    val __typename: String,
    val clipModelFragment: ClipModelFragment,
  )

  companion object
}
