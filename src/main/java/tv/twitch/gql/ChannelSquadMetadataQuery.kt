/*
 * Defines one GraphQL query that fetches the squad stream for a channel's user: its ID, status,
 * owner and members. Apollo Kotlin writes channelId through the variables adapter and sends the
 * operation text, with the ChannelMultiStreamMetadataUserFragment definition appended, or the
 * fixed id(). The reply is parsed into Data, User, SquadStream, Member and Owner by the response
 * adapter. Members and the owner keep the fragment's user fields in a nested object, not as flat
 * fields. Equality and hashing depend only on channelId.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelSquadMetadataQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelSquadMetadataQuery_VariablesAdapter
import tv.twitch.gql.fragment.ChannelMultiStreamMetadataUserFragment
import tv.twitch.gql.selections.ChannelSquadMetadataQuerySelections
import tv.twitch.gql.type.SquadStreamStatus

public class ChannelSquadMetadataQuery(
  public val channelId: String,
) : Query<ChannelSquadMetadataQuery.Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChannelSquadMetadataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ChannelSquadMetadataQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    ).selections(selections = ChannelSquadMetadataQuerySelections.root)
      .build()

  /**
   * The fragment is defined once, after the operation, because both members and owner spread it,
   * and __typename is selected next to each spread.
   */
  public override fun document(): String =
    "query ChannelSquadMetadataQuery(\$channelId: ID!) { user(id: \$channelId) { squadStream { id members { __typename ...ChannelMultiStreamMetadataUserFragment } owner { __typename ...ChannelMultiStreamMetadataUserFragment } status } } }  fragment ChannelMultiStreamMetadataUserFragment on User { id displayName login }"

  public override fun id(): String = "ad565fb5d76877ff66f64d203750782b4e7f9641dc1061e78868ae8d6b9c0444"

  public override fun name(): String = "ChannelSquadMetadataQuery"

  /**
   * Only channelId takes part in equality, matching hashCode, so two queries for the same channel
   * are interchangeable.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ChannelSquadMetadataQuery) return false

    if (channelId != other.channelId) return false

    return true
  }

  public override fun hashCode(): Int = channelId.hashCode()

  public override fun toString(): String = "ChannelSquadMetadataQuery(channelId=$channelId)"

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val squadStream: SquadStream?,
  )

  /**
   * id and status are non-null and must be present whenever squadStream is. members and owner may
   * be null, and members holds one entry for each returned user.
   */
  public data class SquadStream(
    public val id: String,
    public val members: List<Member>?,
    public val owner: Owner?,
    public val status: SquadStreamStatus,
  )

  /**
   * Member and Owner have the same shape but are separate types, one for each selected field. Each
   * one wraps the parsed fragment holding the user's id, displayName and login.
   */
  public data class Member(
    public val __typename: String,
    public val channelMultiStreamMetadataUserFragment: ChannelMultiStreamMetadataUserFragment,
  )

  public data class Owner(
    public val __typename: String,
    public val channelMultiStreamMetadataUserFragment: ChannelMultiStreamMetadataUserFragment,
  )

  public companion object
}
