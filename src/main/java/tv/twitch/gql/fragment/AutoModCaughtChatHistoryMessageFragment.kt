/*
 * Holds a caught message's required id and status and an optional modLogsMessage. The
 * modLogsMessage keeps its __typename beside a ChatHistoryMessageFragment read from the same
 * object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.AutoModCaughtMessageStatus
import tv.twitch.gql.type.UnbanRequestStatus

data class AutoModCaughtChatHistoryMessageFragment(
  val id: String,
  val status: AutoModCaughtMessageStatus,
  val modLogsMessage: ModLogsMessage?,
) : Fragment.Data {
  data class ModLogsMessage(
    val __typename: String,
    val chatHistoryMessageFragment: ChatHistoryMessageFragment,
  )
}
