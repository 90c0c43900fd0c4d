/*
 * Converts a leaderboard item between JSON and LeaderboardItemFragment. The outer adapter reads
 * rank and score with IntAdapter and hands the optional "user" object to User, which requires both
 * an id and a displayName. toJson writes the keys in the order rank, score, user, and writes a
 * null user explicitly.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LeaderboardItemFragmentImpl_ResponseAdapter {
  object LeaderboardItemFragment : Adapter<tv.twitch.gql.fragment.LeaderboardItemFragment> {
    /**
     * Indexes 0 to 2 here line up with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("rank", "score", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LeaderboardItemFragment {
      var rank: Int? = null
      var score: Int? = null
      var user: tv.twitch.gql.fragment.LeaderboardItemFragment.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          // User is wrapped with plain obj(), because its adapter reads fields in a single pass.
          // nullable() accepts a JSON null for the user.
          2 -> user = LeaderboardItemFragmentImpl_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rank and score are required, while user may be null. For example, {"rank": 1, "score":
      // 500, "user": null} builds LeaderboardItemFragment(1, 500, null).
      return tv.twitch.gql.fragment.LeaderboardItemFragment(
        rank = rank!!,
        score = score!!,
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LeaderboardItemFragment,
    ) {
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.rank)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("user")
      LeaderboardItemFragmentImpl_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * When a user object is present, both of its fields must be present too.
   */
  object User : Adapter<tv.twitch.gql.fragment.LeaderboardItemFragment.User> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.LeaderboardItemFragment.User {
      var id: String? = null
      var displayName: String? = null

      // Keys can appear in either order, and unknown keys are skipped until selectName returns -1.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either id or displayName is missing, !! throws a NullPointerException even though the
      // enclosing user field is optional.
      return tv.twitch.gql.fragment.LeaderboardItemFragment.User(
        id = id!!,
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.LeaderboardItemFragment.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
