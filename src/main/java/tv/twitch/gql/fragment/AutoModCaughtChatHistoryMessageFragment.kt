package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.UnbanRequestStatus

data class AutoModCaughtChatHistoryMessageFragment(
  val " +
                ": String?,
  val id: String,
  val " +
                ": String?,
  val status: UnbanRequestStatus,
  val " +
                ": String?,
  val modLogsMessage: ModLogsMessage?,
) : Fragment.Data {
  data class ModLogsMessage(
    val " +
                ": String?,
    val __typename: String,
    val " +
                ": String?,
    val chatHistoryMessageFragment: ChatHistoryMessageFragment,
  )
}
