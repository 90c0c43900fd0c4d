/*
 * Converts between JSON and the comment model in both directions, with one adapter object for each
 * nested model type. The top adapter handles its own scalar fields and hands each nested object,
 * list or nullable value to the matching adapter below, wrapped by obj(), list() or nullable().
 * Every fromJson collects fields into local nullables in whatever order the reader presents them,
 * and checks required fields only after its loop ends. Every toJson writes fields in the fixed
 * RESPONSE_NAMES order, and neither direction opens or closes the surrounding object itself.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.Time

/**
 * Holds stateless adapters that refer to each other through this object's name, as in
 * Commenter.obj() used by the top adapter.
 */
object VideoCommentChommentModelFragmentImpl_ResponseAdapter {
  /**
   * This adapter shares its simple name with the model class, so model types here are written with
   * their full package, because a bare name would resolve to the adapter object.
   */
  object VideoCommentChommentModelFragment : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment> {
    /**
     * A name's position in this list is the index that selectName returns, and the when branches
     * depend on it, so moving a name without renumbering its branch would read the value with the
     * wrong adapter or store it in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("commenter", "contentOffsetSeconds", "createdAt", "id", "message", "video")

    /**
     * The reader must already be inside the comment object, because this method reads names
     * without opening it; fields that never arrive keep their null start value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment {
      var commenter: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Commenter? = null
      var contentOffsetSeconds: Int? = null
      var createdAt: String? = null
      var id: String? = null
      var message: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Message? = null
      var video: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Video? = null

      while (true) {
        // Each index reads the value with the adapter for that field's type, and any other return
        // ends the loop. A name seen twice is read twice and the later value wins, since the local
        // is simply reassigned.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> commenter = VideoCommentChommentModelFragmentImpl_ResponseAdapter.Commenter.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> contentOffsetSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // createdAt is a Time scalar, so its adapter is looked up in customScalarAdapters at run
          // time and must yield a String; toJson uses the same lookup.
          2 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          3 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> message = VideoCommentChommentModelFragmentImpl_ResponseAdapter.Message.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> video = VideoCommentChommentModelFragmentImpl_ResponseAdapter.Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are enforced only here, after the whole object is read: input with id and
      // createdAt but no contentOffsetSeconds throws NullPointerException, while a missing
      // commenter, message or video just stays null.
      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment(
        commenter = commenter,
        contentOffsetSeconds = contentOffsetSeconds!!,
        createdAt = createdAt!!,
        id = id!!,
        message = message,
        video = video
      )
    }

    /**
     * Writes name and value pairs into an object the caller has already begun; the nullable()
     * wrappers write a null commenter, message or video as an explicit JSON null rather than
     * leaving the key out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment,
    ) {
      writer.name("commenter")
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.Commenter.obj().nullable().toJson(writer, customScalarAdapters, value.commenter)
      writer.name("contentOffsetSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.contentOffsetSeconds)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("message")
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.Message.obj().nullable().toJson(writer, customScalarAdapters, value.message)
      writer.name("video")
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  object Commenter : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Commenter> {
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "login")

    /**
     * All three fields are required. For {"id":"7","displayName":"D","login":"d"} selectName
     * returns 0, 1 and 2 before the loop exits, but if login is dropped it stays null and login!!
     * throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Commenter {
      var id: String? = null
      var displayName: String? = null
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Commenter(
        id = id!!,
        displayName = displayName!!,
        login = login!!
      )
    }

    /**
     * Writes with StringAdapter only, which matches the three non-null properties.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Commenter,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  object Message : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Message> {
    val RESPONSE_NAMES: List<String> = listOf("fragments", "userBadges", "userColor")

    /**
     * fragments is the only required member; userBadges and userColor stay null when their keys
     * are absent or hold JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Message {
      var fragments: List<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Fragment>? = null
      var userBadges: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.UserBadges? = null
      var userColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the object adapter to each element, so an empty
          // array gives an empty list; there is no nullable() wrapper here, so unlike userBadges a
          // JSON null is not read as a Kotlin null.
          0 -> fragments = VideoCommentChommentModelFragmentImpl_ResponseAdapter.Fragment.obj().list().fromJson(reader, customScalarAdapters)
          1 -> userBadges = VideoCommentChommentModelFragmentImpl_ResponseAdapter.UserBadges.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> userColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only an absent fragments key leaves the local null when it reaches fragments!!.
      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Message(
        fragments = fragments!!,
        userBadges = userBadges,
        userColor = userColor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Message,
    ) {
      // Each fragment is written as an object inside an array, mirroring the reader, so the
      // written output reads back to an equal Message.
      writer.name("fragments")
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.Fragment.obj().list().toJson(writer, customScalarAdapters, value.fragments)
      writer.name("userBadges")
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.UserBadges.obj().nullable().toJson(writer, customScalarAdapters, value.userBadges)
      writer.name("userColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userColor)
    }
  }

  object Fragment : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Fragment> {
    val RESPONSE_NAMES: List<String> = listOf("emote", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Fragment {
      var emote: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Emote? = null
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // emote uses obj() without nullable(), so it must be a JSON object even though every
          // field of Emote is optional; an empty object {} is accepted and gives an Emote of three
          // nulls.
          0 -> emote = VideoCommentChommentModelFragmentImpl_ResponseAdapter.Emote.obj().fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Fragment(
        emote = emote!!,
        text = text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Fragment,
    ) {
      writer.name("emote")
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.Emote.obj().toJson(writer, customScalarAdapters, value.emote)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  object Emote : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Emote> {
    val RESPONSE_NAMES: List<String> = listOf("from", "emoteID", "to")

    /**
     * This method has no !! checks, so absent keys cannot make it fail: each of from, emoteID and
     * to reads JSON null or a missing key as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Emote {
      var from: String? = null
      var emoteID: String? = null
      var to: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> from = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> emoteID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> to = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Emote(
        from = from,
        emoteID = emoteID,
        to = to
      )
    }

    /**
     * Writes all three keys on every call and emits null values explicitly.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Emote,
    ) {
      writer.name("from")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.from)
      writer.name("emoteID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.emoteID)
      writer.name("to")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.to)
    }
  }

  object UserBadges : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.UserBadges> {
    val RESPONSE_NAMES: List<String> = listOf("setID", "version")

    /**
     * Requirements are mixed: {"setID":null,"version":"1"} gives UserBadges(null, "1"), while
     * {"setID":"s"} reaches version!! with null and throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment.UserBadges {
      var setID: String? = null
      var version: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> setID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> version = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment.UserBadges(
        setID = setID,
        version = version!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.UserBadges,
    ) {
      writer.name("setID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setID)
      writer.name("version")
      StringAdapter.toJson(writer, customScalarAdapters, value.version)
    }
  }

  object Video : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id", "owner")

    /**
     * id is required and owner is optional; when owner holds a value, its object is read by the
     * Owner adapter below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Video {
      var id: String? = null
      var owner: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null owner into null before obj() would try to open an object.
          1 -> owner = VideoCommentChommentModelFragmentImpl_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Video(
        id = id!!,
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Video,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("owner")
      VideoCommentChommentModelFragmentImpl_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Owner : Adapter<tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * With a one-name list, selectName returns 0 for id and the loop ends after it, so {"id":"7"}
     * becomes Owner("7") and {} throws at id!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Owner {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Owner(
        id = id!!
      )
    }

    /**
     * Writes only the id pair; the enclosing object comes from the obj() wrapper that Video's
     * toJson puts around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.VideoCommentChommentModelFragment.Owner,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
