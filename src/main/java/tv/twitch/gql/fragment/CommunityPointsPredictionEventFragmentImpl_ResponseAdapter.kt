/*
 * Converts the prediction event fragment between JSON and Kotlin, with one adapter per nested
 * selection. The top adapter reads the scalars and the status enum directly and delegates channel,
 * createdBy, each outcome and winningOutcome to the nested adapters. CreatedBy and Outcome read
 * __typename and then rewind to parse the same object again, CreatedBy only for User and Outcome
 * always, so their callers wrap them in obj(true) to buffer the object. Each toJson writes its
 * keys in RESPONSE_NAMES order.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.PredictionEventStatus
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.PredictionEventStatus_ResponseAdapter

object CommunityPointsPredictionEventFragmentImpl_ResponseAdapter {
  object CommunityPointsPredictionEventFragment : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment> {
    /**
     * selectName returns an index into this list, and the when branches use those indexes, so
     * reordering the names breaks the mapping; for example "status" at index 7 goes to the enum
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "channel", "createdAt", "createdBy", "endedAt", "outcomes", "predictionWindowSeconds", "status", "title", "winningOutcome")

    /**
     * Fills nullable locals in whatever order the keys arrive, then builds the fragment. id,
     * createdAt, outcomes, predictionWindowSeconds, status and title are forced with !!, so a
     * missing one throws NullPointerException; channel, createdBy, endedAt and winningOutcome may
     * be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment {
      var id: String? = null
      var channel: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Channel? = null
      var createdAt: String? = null
      var createdBy: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.CreatedBy? = null
      var endedAt: String? = null
      var outcomes: List<tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Outcome>? = null
      var predictionWindowSeconds: Int? = null
      var status: PredictionEventStatus? = null
      var title: String? = null
      var winningOutcome: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.WinningOutcome? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channel = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          // Time is a custom scalar, so its adapter comes from customScalarAdapters at read time,
          // and the value stays a String.
          2 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          // createdBy is buffered with obj(true) because CreatedBy.fromJson rewinds the reader
          // over the object.
          3 -> createdBy = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // This is the same Time adapter, wrapped in nullable() because endedAt is a nullable
          // field.
          4 -> endedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          // The list itself and its elements carry no nullable() wrapper, matching the non-null
          // List<Outcome>. Each element is buffered for the rewind in Outcome.fromJson.
          5 -> outcomes = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.Outcome.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> predictionWindowSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter turns the JSON value into PredictionEventStatus. It is not wrapped in
          // nullable(), matching the non-null status field.
          7 -> status = PredictionEventStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> winningOutcome = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.WinningOutcome.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment(
        id = id!!,
        channel = channel,
        createdAt = createdAt!!,
        createdBy = createdBy,
        endedAt = endedAt,
        outcomes = outcomes!!,
        predictionWindowSeconds = predictionWindowSeconds!!,
        status = status!!,
        title = title!!,
        winningOutcome = winningOutcome
      )
    }

    /**
     * Writes every key, including the nullable ones; for example a null channel goes through the
     * nullable() wrapper and is written as "channel": null rather than omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("channel")
      CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdBy")
      CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdBy)
      writer.name("endedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endedAt)
      writer.name("outcomes")
      CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.Outcome.obj(true).list().toJson(writer, customScalarAdapters, value.outcomes)
      writer.name("predictionWindowSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.predictionWindowSeconds)
      writer.name("status")
      PredictionEventStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("winningOutcome")
      CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.WinningOutcome.obj().nullable().toJson(writer, customScalarAdapters, value.winningOutcome)
    }
  }

  object Channel : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Reads the single required id of the event's channel; the obj() wrapper at the call site has
     * already entered the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Channel {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Channel(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object CreatedBy : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over one buffered object. The first finds __typename; the second runs only
     * when the type is User, rewinds, and reads displayName and id through OnUser.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.CreatedBy {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException, since the type test below
      // needs it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onUser: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.OnUser? = null
      // possibleTypes("User") matches only the User type name, so any other creator type leaves
      // onUser null. rewind() is needed because the first pass already consumed every key,
      // including displayName and id.
      if (possibleTypes("User").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onUser = CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.OnUser.fromJson(reader, customScalarAdapters)
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.CreatedBy(
        __typename = __typename!!,
        onUser = _onUser
      )
    }

    /**
     * onUser's fields are written into the same object after __typename, with no key of their own;
     * for a non-User creator only __typename is written.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.CreatedBy,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onUser != null) {
        CommunityPointsPredictionEventFragmentImpl_ResponseAdapter.OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }
    }
  }

  object OnUser : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("displayName", "id")

    /**
     * Called on the rewound CreatedBy object rather than through obj(), so it reads that object's
     * keys directly. displayName and id are both required, and __typename is not in its
     * RESPONSE_NAMES, so it fills no field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.OnUser {
      var displayName: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.OnUser(
        displayName = displayName!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.OnUser,
    ) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Outcome : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Outcome> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * No type test applies here: once __typename is confirmed, the reader is rewound and the whole
     * object is parsed again by the outcome fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Outcome {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val _communityPointsPredictionOutcomeFragment = CommunityPointsPredictionOutcomeFragmentImpl_ResponseAdapter.CommunityPointsPredictionOutcomeFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Outcome(
        __typename = __typename!!,
        communityPointsPredictionOutcomeFragment = _communityPointsPredictionOutcomeFragment
      )
    }

    /**
     * Writes __typename, then the outcome fragment's fields flattened into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.Outcome,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsPredictionOutcomeFragmentImpl_ResponseAdapter.CommunityPointsPredictionOutcomeFragment.toJson(writer, customScalarAdapters, value.communityPointsPredictionOutcomeFragment)
    }
  }

  object WinningOutcome : Adapter<tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.WinningOutcome> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * Reads only the winning outcome's id. The parent uses obj().nullable(), so a null
     * winningOutcome never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.WinningOutcome {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.WinningOutcome(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.CommunityPointsPredictionEventFragment.WinningOutcome,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
