/*
 * Converts the prediction fragment between JSON and Kotlin, with one adapter per nested object.
 * The top adapter reads the scalars and the PredictionResult enum itself and delegates user,
 * outcome and event to their adapters; Event in turn delegates channel. No adapter here reads
 * __typename or rewinds, so each nested adapter is wrapped with plain obj() and nullable(). Each
 * toJson writes its keys in RESPONSE_NAMES order.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.PredictionResult
import tv.twitch.gql.type.adapter.PredictionResult_ResponseAdapter

object CommunityPointsPredictionFragmentImpl_ResponseAdapter {
  object CommunityPointsPredictionFragment : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionFragment> {
    /**
     * The when branches in fromJson are keyed on positions in this list, for example "result" at 5
     * and "user" at 6, so any reordering must change both together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isResultAcknowledged", "points", "pointsWon", "predictedAt", "result", "user", "outcome", "event")

    /**
     * Collects the fields in whatever order the keys arrive. Only id, points and predictedAt are
     * forced with !!, so a missing one throws NullPointerException; the other six fields become
     * null when they are absent or null in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionFragment {
      var id: String? = null
      var isResultAcknowledged: Boolean? = null
      var points: Int? = null
      var pointsWon: Int? = null
      var predictedAt: String? = null
      var result: PredictionResult? = null
      var user: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.User? = null
      var outcome: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Outcome? = null
      var event: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Event? = null

      // The loop ends on the first selectName result outside 0..8, which marks the end of this
      // object's keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableBooleanAdapter returns null for a JSON null, leaving isResultAcknowledged null
          // rather than false.
          1 -> isResultAcknowledged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> pointsWon = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // predictedAt is read with the plain StringAdapter, not the Time custom scalar adapter
          // that the event fragment uses for its timestamps, so no custom scalar mapping applies
          // to it.
          4 -> predictedAt = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so "result": null yields a null result.
          5 -> result = PredictionResult_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> user = CommunityPointsPredictionFragmentImpl_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> outcome = CommunityPointsPredictionFragmentImpl_ResponseAdapter.Outcome.obj().nullable().fromJson(reader, customScalarAdapters)
          // event carries its own nullable channel, which Event reads below through Channel.
          8 -> event = CommunityPointsPredictionFragmentImpl_ResponseAdapter.Event.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionFragment(
        id = id!!,
        isResultAcknowledged = isResultAcknowledged,
        points = points!!,
        pointsWon = pointsWon,
        predictedAt = predictedAt!!,
        result = result,
        user = user,
        outcome = outcome,
        event = event
      )
    }

    /**
     * Every key is written, nullable ones through the nullable wrappers, which emit a JSON null;
     * for example pointsWon = null writes "pointsWon": null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isResultAcknowledged")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isResultAcknowledged)
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("pointsWon")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pointsWon)
      writer.name("predictedAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.predictedAt)
      writer.name("result")
      PredictionResult_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
      writer.name("user")
      CommunityPointsPredictionFragmentImpl_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("outcome")
      CommunityPointsPredictionFragmentImpl_ResponseAdapter.Outcome.obj().nullable().toJson(writer, customScalarAdapters, value.outcome)
      writer.name("event")
      CommunityPointsPredictionFragmentImpl_ResponseAdapter.Event.obj().nullable().toJson(writer, customScalarAdapters, value.event)
    }
  }

  object User : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionFragment.User> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName")

    /**
     * id and displayName are both required. The obj() wrapper at the call site has already entered
     * the user object, and nullable() there keeps a null user from reaching this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionFragment.User {
      var id: String? = null
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionFragment.User(
        id = id!!,
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  object Outcome : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Outcome> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Reads only the chosen outcome's id, which must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Outcome {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Outcome(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Outcome,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Event : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Event> {
    val RESPONSE_NAMES: List<String> = listOf("id", "channel")

    /**
     * id is required, while channel may be absent or null; the channel object is entered through
     * obj() before Channel.fromJson runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Event {
      var id: String? = null
      var channel: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channel = CommunityPointsPredictionFragmentImpl_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Event(
        id = id!!,
        channel = channel
      )
    }

    /**
     * Writes id, then channel as a nested object or a JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Event,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("channel")
      CommunityPointsPredictionFragmentImpl_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Reads the single required id. Among these adapters, only Event uses this Channel adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Channel {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Channel(
        id = id!!
      )
    }

    /**
     * Writes only id; a null channel is handled by the nullable() wrapper in Event.toJson and
     * never gets here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionFragment.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
