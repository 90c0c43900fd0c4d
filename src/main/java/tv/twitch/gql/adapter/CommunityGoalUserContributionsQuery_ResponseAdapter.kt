/*
 * Converts the JSON response of CommunityGoalUserContributionsQuery into its model objects and
 * back again. fromJson walks down a chain of nested objects: Data holds user, User holds channel,
 * Channel holds self, Self holds communityPoints, and CommunityPoints holds a list of goal
 * contributions, each naming a goal. Each level passes the same reader to the adapter one level
 * down, wrapped in obj(), which opens and closes the nested JSON object around that call. Down to
 * the list, every level accepts a missing or null child. Each contribution and its goal must be
 * complete, or construction throws. toJson writes the same chain in the same key order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityGoalUserContributionsQuery

object CommunityGoalUserContributionsQuery_ResponseAdapter {
  object Data : Adapter<CommunityGoalUserContributionsQuery.Data> {
    /**
     * The position of each name here is the index that the when branches in fromJson test against,
     * so names and branch numbers must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalUserContributionsQuery.Data {
      // Starts as null, so a response object without a user key still yields Data(user = null)
      // instead of an error.
      var user: CommunityGoalUserContributionsQuery.User? = null

      // The loop runs through the keys of the current object and exits only through else, as soon
      // as selectName returns an index that has no branch below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as null, and obj() opens the nested user object
          // before User.fromJson reads it and closes it afterwards.
          0 -> user = CommunityGoalUserContributionsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalUserContributionsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalUserContributionsQuery.Data,
    ) {
      writer.name("user")
      // Wrapping the value in nullable() writes a null user as JSON null instead of failing, which
      // matches the nullable field on the read side.
      CommunityGoalUserContributionsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CommunityGoalUserContributionsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalUserContributionsQuery.User {
      var channel: CommunityGoalUserContributionsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same pattern one level down: a channel key that is missing or set to null leaves
          // channel as null in the returned User.
          0 -> channel = CommunityGoalUserContributionsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalUserContributionsQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalUserContributionsQuery.User,
    ) {
      writer.name("channel")
      CommunityGoalUserContributionsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CommunityGoalUserContributionsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalUserContributionsQuery.Channel {
      var self: CommunityGoalUserContributionsQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A channel object without a usable self entry is returned with self = null, so callers
          // must handle that level being absent.
          0 -> self = CommunityGoalUserContributionsQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalUserContributionsQuery.Channel(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalUserContributionsQuery.Channel,
    ) {
      writer.name("self")
      CommunityGoalUserContributionsQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<CommunityGoalUserContributionsQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("communityPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalUserContributionsQuery.Self {
      var communityPoints: CommunityGoalUserContributionsQuery.CommunityPoints? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // communityPoints follows the same nullable rule, so the chain can end early at any of
          // these levels without raising an error.
          0 -> communityPoints = CommunityGoalUserContributionsQuery_ResponseAdapter.CommunityPoints.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalUserContributionsQuery.Self(
        communityPoints = communityPoints
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalUserContributionsQuery.Self,
    ) {
      writer.name("communityPoints")
      CommunityGoalUserContributionsQuery_ResponseAdapter.CommunityPoints.obj().nullable().toJson(writer, customScalarAdapters, value.communityPoints)
    }
  }

  object CommunityPoints : Adapter<CommunityGoalUserContributionsQuery.CommunityPoints> {
    val RESPONSE_NAMES: List<String> = listOf("goalContributions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalUserContributionsQuery.CommunityPoints {
      // Stays null when the key is absent, which produces CommunityPoints with no list rather than
      // an empty list.
      var goalContributions: List<CommunityGoalUserContributionsQuery.GoalContribution>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the element adapter to each item. Only the whole
          // list is wrapped in nullable(), so the array may be null, but each element must be a
          // JSON object.
          0 -> goalContributions = CommunityGoalUserContributionsQuery_ResponseAdapter.GoalContribution.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalUserContributionsQuery.CommunityPoints(
        goalContributions = goalContributions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalUserContributionsQuery.CommunityPoints,
    ) {
      writer.name("goalContributions")
      // Writes the list through the same list and nullable wrappers used for reading, so a null
      // list is written as JSON null and an empty list as an empty array.
      CommunityGoalUserContributionsQuery_ResponseAdapter.GoalContribution.obj().list().nullable().toJson(writer, customScalarAdapters, value.goalContributions)
    }
  }

  object GoalContribution : Adapter<CommunityGoalUserContributionsQuery.GoalContribution> {
    /**
     * Two names, so selectName yields 0 for goal and 1 for userPointsContributedThisStream,
     * whichever order the keys appear in the JSON.
     */
    val RESPONSE_NAMES: List<String> = listOf("goal", "userPointsContributedThisStream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalUserContributionsQuery.GoalContribution {
      var goal: CommunityGoalUserContributionsQuery.Goal? = null
      var userPointsContributedThisStream: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // goal is read without nullable(), so unlike the levels above, a JSON null here is not
          // accepted as a goal.
          0 -> goal = CommunityGoalUserContributionsQuery_ResponseAdapter.Goal.obj().fromJson(reader, customScalarAdapters)
          // IntAdapter reads a non-null integer; a null points value is not accepted by this
          // adapter.
          1 -> userPointsContributedThisStream = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, and a key that never appeared leaves its variable null, so !!
      // throws NullPointerException. For example, a contribution holding only a goal object and no
      // points key fails at this point.
      return CommunityGoalUserContributionsQuery.GoalContribution(
        goal = goal!!,
        userPointsContributedThisStream = userPointsContributedThisStream!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalUserContributionsQuery.GoalContribution,
    ) {
      // Keys are written in RESPONSE_NAMES order, and the goal is written as a nested object
      // through obj().
      writer.name("goal")
      CommunityGoalUserContributionsQuery_ResponseAdapter.Goal.obj().toJson(writer, customScalarAdapters, value.goal)
      writer.name("userPointsContributedThisStream")
      IntAdapter.toJson(writer, customScalarAdapters, value.userPointsContributedThisStream)
    }
  }

  object Goal : Adapter<CommunityGoalUserContributionsQuery.Goal> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalUserContributionsQuery.Goal {
      // id is required: a goal object without an id key leaves this null, and the !! below throws.
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalUserContributionsQuery.Goal(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalUserContributionsQuery.Goal,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
