/*
 * Describes one GraphQL operation for the Apollo Kotlin runtime: it fetches the poll a channel
 * currently exposes, looked up by channelId. The runtime reads id, document and name to send the
 * request, calls serializeVariables to write the channel id, and parses the reply through
 * adapter() into the Data tree. The nested data classes mirror the selection set in document(),
 * with one class per selected object and nullable properties where the query allows null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ViewablePollQuery_ResponseAdapter
import tv.twitch.gql.adapter.ViewablePollQuery_VariablesAdapter
import tv.twitch.gql.selections.ViewablePollQuerySelections
import tv.twitch.gql.type.PollStatus

data class ViewablePollQuery(
  val channelId: String,
) : Query<ViewablePollQuery.Data> {
  /**
   * Opaque operation identifier handed to Apollo along with the query text.
   */
  override fun id(): String =
      "6c26ab6961e38e920bf42b13eb534b601c355eba33c0b66d6373240fc9aad919"

  override fun document(): String =
      "query ViewablePollQuery(\$channelId: ID!) { user(id: \$channelId) { viewablePoll { id title status startedAt durationSeconds choices { id title votes { total } tokens { bits } } settings { bitsVotes { isEnabled cost } communityPointsVotes { cost isEnabled } } topBitsContributor { bitsAmount user { displayName } } topCommunityPointsContributor { communityPointsAmount user { displayName } } self { voter { votes { total } } } votes { total } } } }"

  override fun name(): String = "ViewablePollQuery"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // Writes the only variable, channelId, which the query binds to $channelId as a non-null ID.
    ViewablePollQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so that the response's data object decodes into Data.
   */
  override fun adapter(): Adapter<Data> = ViewablePollQuery_ResponseAdapter.Data.obj()

  /**
   * Root selection tree, typed as the schema's Query root, for runtime uses such as normalized
   * caching.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    tv.twitch.gql.type.Query.type
  )
  .selections(ViewablePollQuerySelections.root)
  .build()

  /**
   * Callers must check user and then viewablePoll for null before reading any poll field.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val viewablePoll: ViewablePoll?,
  )

  data class ViewablePoll(
    val id: String,
    val title: String,
    val status: PollStatus,
    val startedAt: String,
    val durationSeconds: Int,
    val choices: List<Choice>,
    val settings: Settings,
    val topBitsContributor: TopBitsContributor?,
    val topCommunityPointsContributor: TopCommunityPointsContributor?,
    val self: Self?,
    val votes: Votes2,
  )

  data class Choice(
    val id: String,
    val title: String,
    val votes: Votes,
    val tokens: Tokens,
  )

  /**
   * Votes, Votes1 and Votes2 have the same shape but stay separate because each comes from a
   * different place in the query: Votes per choice, Votes1 under self.voter, and Votes2 for the
   * whole poll.
   */
  data class Votes(
    val total: Int,
  )

  data class Tokens(
    val bits: Int,
  )

  data class Settings(
    val bitsVotes: BitsVotes,
    val communityPointsVotes: CommunityPointsVotes,
  )

  data class BitsVotes(
    val isEnabled: Boolean,
    val cost: Int,
  )

  data class CommunityPointsVotes(
    val cost: Int,
    val isEnabled: Boolean,
  )

  data class TopBitsContributor(
    val bitsAmount: Int,
    val user: User1?,
  )

  /**
   * User1 and User2 carry only displayName, taken from the two top-contributor selections, and
   * differ from the outer User.
   */
  data class User1(
    val displayName: String,
  )

  data class TopCommunityPointsContributor(
    val communityPointsAmount: Int,
    val user: User2?,
  )

  data class User2(
    val displayName: String,
  )

  /**
   * Both self and voter are nullable, so the viewer's own total is read as self?.voter?.votes.
   */
  data class Self(
    val voter: Voter?,
  )

  data class Voter(
    val votes: Votes1,
  )

  data class Votes1(
    val total: Int,
  )

  data class Votes2(
    val total: Int,
  )

  companion object
}
