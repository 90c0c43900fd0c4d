package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowerEmotesForChannelQuery_ResponseAdapter
import tv.twitch.gql.adapter.FollowerEmotesForChannelQuery_VariablesAdapter
import tv.twitch.gql.fragment.EmoteFragment
import tv.twitch.gql.fragment.EmoteOwnerFragment
import tv.twitch.gql.selections.FollowerEmotesForChannelQuerySelections

/**
 * Fetches the local emote sets of one user's channel. id is the only variable and is declared as a
 * non-null ID.
 */
class FollowerEmotesForChannelQuery(
  val id: String,
) : Query<FollowerEmotesForChannelQuery.Data> {
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    FollowerEmotesForChannelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = FollowerEmotesForChannelQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
  ).selections(FollowerEmotesForChannelQuerySelections.root).build()

  public override fun document(): String =
      "query FollowerEmotesForChannel(\$id: ID!) { user(id: \$id) { channel { localEmoteSets { id emotes { __typename ...EmoteFragment } owner { __typename ...EmoteOwnerFragment } } } } }  fragment EmoteFragment on Emote { id setID token assetType type }  fragment EmoteOwnerFragment on User { id login displayName profileImageURL(width: 28) }"

  /**
   * Fixed hash paired with document(). If the query text changes, this value must change with it,
   * or a lookup by hash finds a different query.
   */
  public override fun id(): String =
      "4ff06c1d3a7515149cbdd9681d394bb342f0bbcbd04ae4bd44bc8caa125f689f"

  public override fun name(): String = "FollowerEmotesForChannel"

  /**
   * Equality and hashing cover only id, so two instances built for the same user compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowerEmotesForChannelQuery) return false
    return id == other.id
  }

  public override fun hashCode(): Int = id.hashCode()

  public override fun toString(): String = "FollowerEmotesForChannelQuery(id=$id)"

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val channel: Channel?,
  )

  /**
   * user, channel and localEmoteSets are each nullable. Readers must treat null at any of these
   * levels as having no emote sets.
   */
  public data class Channel(
    public val localEmoteSets: List<LocalEmoteSet>?,
  )

  public data class LocalEmoteSet(
    public val id: String?,
    public val emotes: List<Emote>?,
    public val owner: Owner?,
  )

  public data class Emote(
    public val __typename: String,
    public val emoteFragment: EmoteFragment,
  )

  public data class Owner(
    public val __typename: String,
    public val emoteOwnerFragment: EmoteOwnerFragment,
  )

  public companion object
}
