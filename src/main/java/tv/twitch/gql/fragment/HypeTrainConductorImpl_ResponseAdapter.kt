/*
 * Reads and writes HypeTrainConductor. The enum source goes through its own type adapter. Each
 * participation element and the user object are read by a small adapter that first finds
 * __typename, then rewinds and hands the same object to a fragment adapter: HypeTrainParticipation
 * or HypeTrainConductorUser. That rewind needs the object to be buffered, which is why both the
 * participation elements and the user use obj(true). All three top-level fields are required.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.HypeTrainParticipationSource
import tv.twitch.gql.type.adapter.HypeTrainParticipationSource_ResponseAdapter

object HypeTrainConductorImpl_ResponseAdapter {
  object HypeTrainConductor : Adapter<tv.twitch.gql.fragment.HypeTrainConductor> {
    /**
     * Branch numbers in fromJson are indices into this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("source", "participation", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConductor {
      var source: HypeTrainParticipationSource? = null
      var participation: List<tv.twitch.gql.fragment.HypeTrainConductor.Participation>? = null
      var user: tv.twitch.gql.fragment.HypeTrainConductor.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum value is decoded by HypeTrainParticipationSource_ResponseAdapter, not by a
          // string adapter.
          0 -> source = HypeTrainParticipationSource_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Each participation element is buffered by obj(true) so that Participation.fromJson can
          // rewind it. The list and its elements are non-null.
          1 -> participation = HypeTrainConductorImpl_ResponseAdapter.Participation.obj(true).list().fromJson(reader, customScalarAdapters)
          // The single user object is also buffered so User.fromJson can read it twice.
          2 -> user = HypeTrainConductorImpl_ResponseAdapter.User.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing source, participation or user key throws NullPointerException here.
      return tv.twitch.gql.fragment.HypeTrainConductor(
        source = source!!,
        participation = participation!!,
        user = user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainConductor,
    ) {
      writer.name("source")
      HypeTrainParticipationSource_ResponseAdapter.toJson(writer, customScalarAdapters, value.source)
      writer.name("participation")
      // Serialization uses the same obj(true) wrappers as reading, so each element is written as
      // one object.
      HypeTrainConductorImpl_ResponseAdapter.Participation.obj(true).list().toJson(writer, customScalarAdapters, value.participation)
      writer.name("user")
      HypeTrainConductorImpl_ResponseAdapter.User.obj(true).toJson(writer, customScalarAdapters, value.user)
    }
  }

  object Participation : Adapter<tv.twitch.gql.fragment.HypeTrainConductor.Participation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * First pass: look only for __typename. Unlisted keys are skipped until the end of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConductor.Participation {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when an element has no __typename, before the fragment
      // adapter runs.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves back to the start of the buffered element so the participation fragment adapter sees
      // every key, including ones the first pass skipped.
      reader.rewind()
      val _hypeTrainParticipation = HypeTrainParticipationImpl_ResponseAdapter.HypeTrainParticipation.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.HypeTrainConductor.Participation(
        __typename = __typename!!,
        hypeTrainParticipation = _hypeTrainParticipation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainConductor.Participation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the participation fragment's fields to the same object after __typename, keeping
      // one flat object per element.
      HypeTrainParticipationImpl_ResponseAdapter.HypeTrainParticipation.toJson(writer, customScalarAdapters, value.hypeTrainParticipation)
    }
  }

  object User : Adapter<tv.twitch.gql.fragment.HypeTrainConductor.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as Participation, but the second pass builds a HypeTrainConductorUser.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConductor.User {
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

      // Relies on the obj(true) wrapper used for "user" in the parent adapter. Without buffering,
      // the reader could not go back.
      reader.rewind()
      val _hypeTrainConductorUser = HypeTrainConductorUserImpl_ResponseAdapter.HypeTrainConductorUser.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.HypeTrainConductor.User(
        __typename = __typename!!,
        hypeTrainConductorUser = _hypeTrainConductorUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainConductor.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The conductor user's id, displayName and login are written into the same object as
      // __typename.
      HypeTrainConductorUserImpl_ResponseAdapter.HypeTrainConductorUser.toJson(writer, customScalarAdapters, value.hypeTrainConductorUser)
    }
  }
}
