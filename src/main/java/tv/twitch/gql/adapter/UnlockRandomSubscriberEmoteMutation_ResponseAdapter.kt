/*
 * Reads and writes the JSON response of UnlockRandomSubscriberEmoteMutation. Data holds a nullable
 * unlockRandomSubscriberEmote, which holds a nullable balance, a nullable emote and a nullable
 * error. Emote is read in two passes: it takes __typename, rewinds the reader, and lets the
 * CommunityPointsEmoteFragment adapter read the same object again. That rewind relies on the
 * buffered obj(true) its callers use. Error holds a required code decoded by
 * CommunityPointsUnlockEmoteErrorCode_ResponseAdapter, and each toJson writes its fields in the
 * same order fromJson lists them.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnlockRandomSubscriberEmoteMutation
import tv.twitch.gql.fragment.CommunityPointsEmoteFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.adapter.CommunityPointsUnlockEmoteErrorCode_ResponseAdapter

object UnlockRandomSubscriberEmoteMutation_ResponseAdapter {
  object Data : Adapter<UnlockRandomSubscriberEmoteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unlockRandomSubscriberEmote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockRandomSubscriberEmoteMutation.Data {
      var unlockRandomSubscriberEmote: UnlockRandomSubscriberEmoteMutation.UnlockRandomSubscriberEmote? = null

      // selectName returns the position of the next field's name in RESPONSE_NAMES. Any other
      // result ends the loop, so fields that were not sent stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unlockRandomSubscriberEmote = UnlockRandomSubscriberEmoteMutation_ResponseAdapter.UnlockRandomSubscriberEmote.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlockRandomSubscriberEmoteMutation.Data(
        unlockRandomSubscriberEmote = unlockRandomSubscriberEmote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockRandomSubscriberEmoteMutation.Data,
    ) {
      writer.name("unlockRandomSubscriberEmote")
      UnlockRandomSubscriberEmoteMutation_ResponseAdapter.UnlockRandomSubscriberEmote.obj().nullable().toJson(writer, customScalarAdapters, value.unlockRandomSubscriberEmote)
    }
  }

  object UnlockRandomSubscriberEmote : Adapter<UnlockRandomSubscriberEmoteMutation.UnlockRandomSubscriberEmote> {
    /**
     * Positions 0, 1 and 2 match the when branches below, so changing the order of these names
     * requires renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("balance", "emote", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockRandomSubscriberEmoteMutation.UnlockRandomSubscriberEmote {
      var balance: Int? = null
      var emote: UnlockRandomSubscriberEmoteMutation.Emote? = null
      var error: UnlockRandomSubscriberEmoteMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> balance = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole emote object so that the rewind in Emote.fromJson can
          // start it over from the beginning.
          1 -> emote = UnlockRandomSubscriberEmoteMutation_ResponseAdapter.Emote.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> error = UnlockRandomSubscriberEmoteMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlockRandomSubscriberEmoteMutation.UnlockRandomSubscriberEmote(
        balance = balance,
        emote = emote,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockRandomSubscriberEmoteMutation.UnlockRandomSubscriberEmote,
    ) {
      writer.name("balance")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("emote")
      UnlockRandomSubscriberEmoteMutation_ResponseAdapter.Emote.obj(true).nullable().toJson(writer, customScalarAdapters, value.emote)
      writer.name("error")
      UnlockRandomSubscriberEmoteMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object Emote : Adapter<UnlockRandomSubscriberEmoteMutation.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two passes over one buffered object. The loop picks out __typename, then the
     * fragment adapter re-reads the object from its start for the emote's own fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockRandomSubscriberEmoteMutation.Emote {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename stops parsing with IllegalStateException "__typename was not found"
      // before the fragment is read, so the later !! cannot fail.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns the reader to the start of the buffered object. Without it, the fragment
      // adapter would begin where the loop stopped.
      reader.rewind()
      val _communityPointsEmoteFragment = CommunityPointsEmoteFragmentImpl_ResponseAdapter.CommunityPointsEmoteFragment.fromJson(reader, customScalarAdapters)

      return UnlockRandomSubscriberEmoteMutation.Emote(
        __typename = __typename!!,
        communityPointsEmoteFragment = _communityPointsEmoteFragment
      )
    }

    /**
     * The fragment's fields are written into the same JSON object right after __typename, not
     * under a name of their own, mirroring how fromJson read them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockRandomSubscriberEmoteMutation.Emote,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsEmoteFragmentImpl_ResponseAdapter.CommunityPointsEmoteFragment.toJson(writer, customScalarAdapters, value.communityPointsEmoteFragment)
    }
  }

  object Error : Adapter<UnlockRandomSubscriberEmoteMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockRandomSubscriberEmoteMutation.Error {
      var code: CommunityPointsUnlockEmoteErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = CommunityPointsUnlockEmoteErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code!! throws NullPointerException when the error object has no code, so an Error is never
      // built without one.
      return UnlockRandomSubscriberEmoteMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnlockRandomSubscriberEmoteMutation.Error,
    ) {
      writer.name("code")
      CommunityPointsUnlockEmoteErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
