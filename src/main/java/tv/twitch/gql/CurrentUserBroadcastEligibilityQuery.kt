/*
 * Fetches the signed-in user's stream key, or an error describing why no key is available. The
 * query takes no variables. adapter() maps the response into a chain of nullable wrappers ending
 * in StreamKey. Inline fragments on the key's concrete type fill one of two typed branches.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.CurrentUserBroadcastEligibilityQuery_ResponseAdapter
import tv.twitch.gql.selections.CurrentUserBroadcastEligibilityQuerySelections

class CurrentUserBroadcastEligibilityQuery : Query<CurrentUserBroadcastEligibilityQuery.Data> {
  override fun id(): String = "b19079f41e2b149f9b5c7c623011b0793fdf18b773710c338e8f897949890abe"

  override fun document(): String =
      "query CurrentUserBroadcastEligibility { currentUser { channel { videoStreamSettings { streamKey { __typename ... on StreamKey { value } ... on StreamKeyError { code links message } } } } } }"

  override fun name(): String = "CurrentUserBroadcastEligibility"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(CurrentUserBroadcastEligibilityQuerySelections.root)
  .build()

  override fun adapter(): Adapter<Data> = CurrentUserBroadcastEligibilityQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = Unit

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
    val streamKey: StreamKey
  )

  /**
   * __typename holds the concrete type the server returned. Each on-field is filled only when that
   * type matches its fragment, otherwise it is null; callers branch on which one is set.
   */
  data class StreamKey(
    val __typename: String,
    val onStreamKey: OnStreamKey?,
    val onStreamKeyError: OnStreamKeyError?
  )

  data class OnStreamKey(
    val value: String
  )

  /**
   * links is a non-null list of non-null strings, so an empty list is the only way to express no
   * links.
   */
  data class OnStreamKeyError(
    val code: String,
    val links: kotlin.collections.List<String>,
    val message: String
  )

  companion object
}
