/*
 * Reads and writes the HypeTrainApproaching fragment: id, goal, creatorColor, participants,
 * optional eventsRemaining and levelOneRewards. The top-level fromJson collects each field into a
 * nullable local, then enforces the required ones with !! when it builds the model.
 * EventsRemaining is a plain two-Int object. Each LevelOneReward is read twice: once for its
 * __typename, then again, after a rewind, by the HypeTrainReward fragment adapter. Its list
 * therefore uses obj(true), which buffers each element so it can be rewound.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HypeTrainApproachingImpl_ResponseAdapter {
  object HypeTrainApproaching : Adapter<tv.twitch.gql.fragment.HypeTrainApproaching> {
    /**
     * The index of each name is the branch number used in fromJson's when, so reordering this list
     * requires renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "goal", "creatorColor", "participants", "eventsRemaining", "levelOneRewards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainApproaching {
      var id: String? = null
      var goal: Int? = null
      var creatorColor: String? = null
      var participants: List<String>? = null
      var eventsRemaining: List<tv.twitch.gql.fragment.HypeTrainApproaching.EventsRemaining>? = null
      var levelOneRewards: List<tv.twitch.gql.fragment.HypeTrainApproaching.LevelOneReward>? = null

      // Unlisted keys are skipped by selectName. The loop ends when it returns -1 at the end of
      // the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> goal = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> creatorColor = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() without nullable() requires a JSON array of strings here. A JSON null for the
          // key fails inside the adapter, and a missing key fails at the !! below.
          3 -> participants = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // Only this field is nullable: a JSON null or an absent key both leave eventsRemaining
          // null. Elements themselves are non-null objects.
          4 -> eventsRemaining = HypeTrainApproachingImpl_ResponseAdapter.EventsRemaining.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers each reward object so that LevelOneReward.fromJson can rewind and
          // read it a second time.
          5 -> levelOneRewards = HypeTrainApproachingImpl_ResponseAdapter.LevelOneReward.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field except eventsRemaining is required. A missing key throws NullPointerException
      // at its !!.
      return tv.twitch.gql.fragment.HypeTrainApproaching(
        id = id!!,
        goal = goal!!,
        creatorColor = creatorColor!!,
        participants = participants!!,
        eventsRemaining = eventsRemaining,
        levelOneRewards = levelOneRewards!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainApproaching,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("goal")
      IntAdapter.toJson(writer, customScalarAdapters, value.goal)
      writer.name("creatorColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.creatorColor)
      writer.name("participants")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.participants)
      writer.name("eventsRemaining")
      // Writes null when eventsRemaining is null. Otherwise it writes an array of objects with
      // events and secondsRemaining.
      HypeTrainApproachingImpl_ResponseAdapter.EventsRemaining.obj().list().nullable().toJson(writer, customScalarAdapters, value.eventsRemaining)
      writer.name("levelOneRewards")
      // Must keep obj(true) to match reading. Each element's fields are then written by
      // LevelOneReward.toJson.
      HypeTrainApproachingImpl_ResponseAdapter.LevelOneReward.obj(true).list().toJson(writer, customScalarAdapters, value.levelOneRewards)
    }
  }

  object EventsRemaining : Adapter<tv.twitch.gql.fragment.HypeTrainApproaching.EventsRemaining> {
    val RESPONSE_NAMES: List<String> = listOf("events", "secondsRemaining")

    /**
     * Both Ints are required. For example, an object with events 3 and secondsRemaining 120 yields
     * EventsRemaining(3, 120), while one that lacks secondsRemaining throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainApproaching.EventsRemaining {
      var events: Int? = null
      var secondsRemaining: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> events = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondsRemaining = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HypeTrainApproaching.EventsRemaining(
        events = events!!,
        secondsRemaining = secondsRemaining!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainApproaching.EventsRemaining,
    ) {
      writer.name("events")
      IntAdapter.toJson(writer, customScalarAdapters, value.events)
      writer.name("secondsRemaining")
      IntAdapter.toJson(writer, customScalarAdapters, value.secondsRemaining)
    }
  }

  object LevelOneReward : Adapter<tv.twitch.gql.fragment.HypeTrainApproaching.LevelOneReward> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the element in two passes over the same buffered object: first only __typename, then
     * the whole object through the HypeTrainReward adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainApproaching.LevelOneReward {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message if the object has no __typename. That makes
      // the later !! unreachable for null.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the buffered object, since the first pass has already
      // consumed it. This works only because the caller wrapped this adapter in obj(true).
      reader.rewind()
      val _hypeTrainReward = HypeTrainRewardImpl_ResponseAdapter.HypeTrainReward.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.HypeTrainApproaching.LevelOneReward(
        __typename = __typename!!,
        hypeTrainReward = _hypeTrainReward
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainApproaching.LevelOneReward,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // HypeTrainReward's fields are written into the same JSON object right after __typename, so
      // the element stays one flat object, matching how it was read.
      HypeTrainRewardImpl_ResponseAdapter.HypeTrainReward.toJson(writer, customScalarAdapters, value.hypeTrainReward)
    }
  }
}
