/*
 * Converts OnsiteNotificationFragment to and from JSON, with one Adapter object per model class.
 * Each fromJson walks the keys of the current object through selectName, stores each recognised
 * value in a nullable local, and builds the data class once the loop ends, asserting required
 * fields with !!. Each toJson writes the same keys back in RESPONSE_NAMES order. The top-level
 * adapter hands nested objects to Action, Creator and Extra through the obj, list and nullable
 * wrappers. Extra reads __typename first, then rewinds the reader so each matching inline-fragment
 * adapter (OnClip, OnVideo, OnVideoComment with its Video, OnUser, OnGame,
 * OnOnsiteNotificationExternalLink) can read the same object again. None of these adapters opens
 * or closes the JSON object itself; the obj() wrapper at the nested call sites does that.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.Time

/**
 * Groups the adapters as stateless singletons whose only member besides the two methods is a
 * RESPONSE_NAMES list, so one instance serves every parse and write.
 */
object OnsiteNotificationFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole notification. If a required field is missing, fromJson throws; category,
   * destinationType and extra may be absent or JSON null.
   */
  object OnsiteNotificationFragment : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment> {
    /**
     * Order matters: selectName returns a position in this list, and each when branch below is
     * keyed by that position, so "destinationType" gives 5. Keys in the JSON may arrive in any
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf("actions", "body", "category", "createdAt", "creators", "destinationType", "extra", "id", "isRead", "thumbnailURL", "type", "updatedAt")

    /**
     * Fills one local per key as it appears, and only indexes 0 to 11 assign a value. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment {
      // Every local starts null so the builder below can tell a key that never arrived from one
      // that did.
      var actions: List<tv.twitch.gql.fragment.OnsiteNotificationFragment.Action>? = null
      var body: String? = null
      var category: String? = null
      var createdAt: String? = null
      var creators: List<tv.twitch.gql.fragment.OnsiteNotificationFragment.Creator?>? = null
      var destinationType: String? = null
      var extra: tv.twitch.gql.fragment.OnsiteNotificationFragment.Extra? = null
      var id: String? = null
      var isRead: Boolean? = null
      var thumbnailURL: String? = null
      var type: String? = null
      var updatedAt: String? = null

      // Runs until selectName returns something other than 0 to 11, which leaves the loop through
      // the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads a JSON array whose elements must each be a non-null object, parsed one by one by
          // Action.fromJson.
          0 -> actions = OnsiteNotificationFragmentImpl_ResponseAdapter.Action.obj().list().fromJson(reader, customScalarAdapters)
          1 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // createdAt and updatedAt are the Time custom scalar. The adapter registered for Time in
          // customScalarAdapters turns the JSON value into the String field, and toJson uses the
          // same lookup.
          3 -> createdAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          // Unlike actions, each element here passes through nullable(), so a JSON null inside the
          // array becomes a null entry in List<Creator?> instead of failing.
          4 -> creators = OnsiteNotificationFragmentImpl_ResponseAdapter.Creator.obj().nullable().list().fromJson(reader, customScalarAdapters)
          5 -> destinationType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the extra object so Extra.fromJson can rewind and read it once per
          // inline fragment. The outer nullable() lets the whole field be JSON null.
          6 -> extra = OnsiteNotificationFragmentImpl_ResponseAdapter.Extra.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> thumbnailURL = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> updatedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each !! throws NullPointerException if its key never appeared. For example, a response
      // without "isRead" fails here instead of producing a partial object.
      return tv.twitch.gql.fragment.OnsiteNotificationFragment(
        actions = actions!!,
        body = body!!,
        category = category,
        createdAt = createdAt!!,
        creators = creators!!,
        destinationType = destinationType,
        extra = extra,
        id = id!!,
        isRead = isRead!!,
        thumbnailURL = thumbnailURL!!,
        type = type!!,
        updatedAt = updatedAt!!
      )
    }

    /**
     * Writes the twelve keys in RESPONSE_NAMES order using the same adapter chains as fromJson, so
     * each field's JSON shape matches what fromJson expects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment,
    ) {
      // Each writer.name call must be followed by exactly one value write, so the name and value
      // lines stay in pairs.
      writer.name("actions")
      OnsiteNotificationFragmentImpl_ResponseAdapter.Action.obj().list().toJson(writer, customScalarAdapters, value.actions)
      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("creators")
      OnsiteNotificationFragmentImpl_ResponseAdapter.Creator.obj().nullable().list().toJson(writer, customScalarAdapters, value.creators)
      writer.name("destinationType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.destinationType)
      writer.name("extra")
      // Uses the same obj(true).nullable() chain as fromJson, so a null extra is written as JSON
      // null.
      OnsiteNotificationFragmentImpl_ResponseAdapter.Extra.obj(true).nullable().toJson(writer, customScalarAdapters, value.extra)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isRead")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
      writer.name("thumbnailURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailURL)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }

  /**
   * Action adapter: body, type and url are all required strings, and any one missing makes its !!
   * throw.
   */
  object Action : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.Action> {
    val RESPONSE_NAMES: List<String> = listOf("body", "type", "url")

    /**
     * Same loop pattern as the notification adapter, over three keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.Action {
      var body: String? = null
      var type: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> body = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.Action(
        body = body!!,
        type = type!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.Action,
    ) {
      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Creator adapter: only profileImageURL is optional, while id and displayName must be present.
   */
  object Creator : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.Creator> {
    val RESPONSE_NAMES: List<String> = listOf("profileImageURL", "id", "displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.Creator {
      var profileImageURL: String? = null
      var id: String? = null
      var displayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter keeps a JSON null as null instead of failing.
          0 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // profileImageURL is passed without !!, because a missing key is allowed and simply leaves
      // it null.
      return tv.twitch.gql.fragment.OnsiteNotificationFragment.Creator(
        profileImageURL = profileImageURL,
        id = id!!,
        displayName = displayName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.Creator,
    ) {
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * Extra adapter: resolves the polymorphic extra object by its __typename and parses the matching
   * inline fragment from that same JSON object.
   */
  object Extra : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.Extra> {
    /**
     * Only __typename is selected in the first pass; the inline-fragment adapters read every other
     * key of the object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.Extra {
      var __typename: String? = null

      // The first pass finds __typename wherever it sits, so it need not be the first key of the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every branch below depends on __typename, so if it is missing this throws
      // IllegalStateException with this message before any fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onClip: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnClip? = null
      // Each possibleTypes check names one distinct type, so for a single object at most one
      // branch runs. A typename not named in any check leaves every on* field null.
      if (possibleTypes("Clip").evaluate(customScalarAdapters.variables(), __typename)) {
        // The first pass has consumed the object to its end, and rewind moves back to its start.
        // Without it, OnClip.fromJson would see no keys and slug!! would throw.
        reader.rewind()
        _onClip = OnsiteNotificationFragmentImpl_ResponseAdapter.OnClip.fromJson(reader, customScalarAdapters)
      }

      // For example, {"__typename":"Video","id":"v1","offsetSeconds":30,"title":null} matches only
      // this branch and yields OnVideo(id = "v1", offsetSeconds = 30, title = null).
      var _onVideo: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideo? = null
      if (possibleTypes("Video").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onVideo = OnsiteNotificationFragmentImpl_ResponseAdapter.OnVideo.fromJson(reader, customScalarAdapters)
      }

      var _onVideoComment: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideoComment? = null
      // VideoComment objects carry a nested video object of their own, which the Video adapter
      // reads inside OnVideoComment.fromJson.
      if (possibleTypes("VideoComment").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onVideoComment = OnsiteNotificationFragmentImpl_ResponseAdapter.OnVideoComment.fromJson(reader, customScalarAdapters)
      }

      var _onUser: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnUser? = null
      if (possibleTypes("User").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onUser = OnsiteNotificationFragmentImpl_ResponseAdapter.OnUser.fromJson(reader, customScalarAdapters)
      }

      var _onGame: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnGame? = null
      if (possibleTypes("Game").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onGame = OnsiteNotificationFragmentImpl_ResponseAdapter.OnGame.fromJson(reader, customScalarAdapters)
      }

      var _onOnsiteNotificationExternalLink: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnOnsiteNotificationExternalLink? = null
      if (possibleTypes("OnsiteNotificationExternalLink").evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        _onOnsiteNotificationExternalLink = OnsiteNotificationFragmentImpl_ResponseAdapter.OnOnsiteNotificationExternalLink.fromJson(reader, customScalarAdapters)
      }

      // The on* field whose type matched holds the parsed data, and every other on* field stays
      // null.
      return tv.twitch.gql.fragment.OnsiteNotificationFragment.Extra(
        __typename = __typename!!,
        onClip = _onClip,
        onVideo = _onVideo,
        onVideoComment = _onVideoComment,
        onUser = _onUser,
        onGame = _onGame,
        onOnsiteNotificationExternalLink = _onOnsiteNotificationExternalLink
      )
    }

    /**
     * Writes __typename, then writes the fields of whichever on* value is set directly into the
     * same object with no key of their own. This mirrors how fromJson read them all from one
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.Extra,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null fragments are written; for a value produced by fromJson, that is at most
      // one.
      if (value.onClip != null) {
        OnsiteNotificationFragmentImpl_ResponseAdapter.OnClip.toJson(writer, customScalarAdapters, value.onClip)
      }

      if (value.onVideo != null) {
        OnsiteNotificationFragmentImpl_ResponseAdapter.OnVideo.toJson(writer, customScalarAdapters, value.onVideo)
      }

      if (value.onVideoComment != null) {
        OnsiteNotificationFragmentImpl_ResponseAdapter.OnVideoComment.toJson(writer, customScalarAdapters, value.onVideoComment)
      }

      if (value.onUser != null) {
        OnsiteNotificationFragmentImpl_ResponseAdapter.OnUser.toJson(writer, customScalarAdapters, value.onUser)
      }

      if (value.onGame != null) {
        OnsiteNotificationFragmentImpl_ResponseAdapter.OnGame.toJson(writer, customScalarAdapters, value.onGame)
      }

      if (value.onOnsiteNotificationExternalLink != null) {
        OnsiteNotificationFragmentImpl_ResponseAdapter.OnOnsiteNotificationExternalLink.toJson(writer, customScalarAdapters, value.onOnsiteNotificationExternalLink)
      }
    }
  }

  /**
   * OnClip adapter: assigns only slug from the shared Extra object and leaves other keys,
   * including __typename, unassigned.
   */
  object OnClip : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.OnClip> {
    val RESPONSE_NAMES: List<String> = listOf("slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.OnClip {
      var slug: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.OnClip(
        slug = slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnClip,
    ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }

  /**
   * OnVideo adapter: id is required, while offsetSeconds and title may be JSON null or absent.
   */
  object OnVideo : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideo> {
    val RESPONSE_NAMES: List<String> = listOf("id", "offsetSeconds", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideo {
      var id: String? = null
      var offsetSeconds: Int? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses NullableIntAdapter, so offsetSeconds may be JSON null. By contrast,
          // contentOffsetSeconds in OnVideoComment uses IntAdapter.
          1 -> offsetSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideo(
        id = id!!,
        offsetSeconds = offsetSeconds,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideo,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("offsetSeconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.offsetSeconds)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * OnVideoComment adapter: id and contentOffsetSeconds are required, and video is an optional
   * nested object.
   */
  object OnVideoComment : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideoComment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "contentOffsetSeconds", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideoComment {
      var id: String? = null
      var contentOffsetSeconds: Int? = null
      var video: tv.twitch.gql.fragment.OnsiteNotificationFragment.Video? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter does not accept JSON null here, and the !! below rejects a missing key, so
          // contentOffsetSeconds always ends up a real Int.
          1 -> contentOffsetSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nested video object uses obj() without buffering, since Video.fromJson never
          // rewinds.
          2 -> video = OnsiteNotificationFragmentImpl_ResponseAdapter.Video.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideoComment(
        id = id!!,
        contentOffsetSeconds = contentOffsetSeconds!!,
        video = video
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnVideoComment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("contentOffsetSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.contentOffsetSeconds)
      writer.name("video")
      OnsiteNotificationFragmentImpl_ResponseAdapter.Video.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  /**
   * Video adapter: reads the id-only object nested under a video comment.
   */
  object Video : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.Video> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.Video {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.Video(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.Video,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * OnUser adapter: reads login when __typename is User.
   */
  object OnUser : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.OnUser> {
    val RESPONSE_NAMES: List<String> = listOf("login")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.OnUser {
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.OnUser(
        login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnUser,
    ) {
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  /**
   * OnGame adapter: reads the game id when __typename is Game.
   */
  object OnGame : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.OnGame> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.OnGame {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.OnGame(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnGame,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * OnOnsiteNotificationExternalLink adapter: reads url when __typename is
   * OnsiteNotificationExternalLink.
   */
  object OnOnsiteNotificationExternalLink : Adapter<tv.twitch.gql.fragment.OnsiteNotificationFragment.OnOnsiteNotificationExternalLink> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.OnsiteNotificationFragment.OnOnsiteNotificationExternalLink {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.OnsiteNotificationFragment.OnOnsiteNotificationExternalLink(
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.OnsiteNotificationFragment.OnOnsiteNotificationExternalLink,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
