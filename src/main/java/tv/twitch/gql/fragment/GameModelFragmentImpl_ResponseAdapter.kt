/*
 * Decodes and encodes the game model object and its tag list. fromJson collects nine known keys in
 * one pass and builds GameModelFragment. It passes each gameTags element to GameTag, which reads
 * __typename, rewinds the buffered element, and lets the TagModelFragment adapter parse it. toJson
 * writes the keys back in list order, and for each tag merges __typename and the tag fragment's
 * fields into one object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GameModelFragmentImpl_ResponseAdapter {
  object GameModelFragment : Adapter<tv.twitch.gql.fragment.GameModelFragment> {
    /**
     * Nine names whose indices 0..8 are the branch numbers in fromJson; reordering this list
     * without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "viewersCount", "followersCount", "displayName", "broadcastersCount", "boxArtURL", "gameTags", "coverURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.GameModelFragment {
      var id: String? = null
      var name: String? = null
      // Each count starts null and stays null when its key is absent or its value is JSON null.
      var viewersCount: Int? = null
      var followersCount: Int? = null
      var displayName: String? = null
      var broadcastersCount: Int? = null
      var boxArtURL: String? = null
      var gameTags: List<tv.twitch.gql.fragment.GameModelFragment.GameTag>? = null
      var coverURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The three counts use NullableIntAdapter, so a null count is accepted. Of the strings,
          // only id, name and displayName use the non-null StringAdapter.
          2 -> viewersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> followersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> broadcastersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> boxArtURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // gameTags may be null, but its elements may not. obj(true) buffers each element so
          // GameTag can rewind over it.
          7 -> gameTags = GameModelFragmentImpl_ResponseAdapter.GameTag.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          8 -> coverURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The required id, name and displayName are forced here, in argument order. For example,
      // {"id":"1","name":"x"} passes id and name and then throws at displayName!!.
      return tv.twitch.gql.fragment.GameModelFragment(
        id = id!!,
        name = name!!,
        viewersCount = viewersCount,
        followersCount = followersCount,
        displayName = displayName!!,
        broadcastersCount = broadcastersCount,
        boxArtURL = boxArtURL,
        gameTags = gameTags,
        coverURL = coverURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.GameModelFragment,
    ) {
      // Key order in the output matches RESPONSE_NAMES, and null optional fields are written as
      // JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("viewersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewersCount)
      writer.name("followersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("broadcastersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.broadcastersCount)
      writer.name("boxArtURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.boxArtURL)
      writer.name("gameTags")
      // The tag list is written with the same adapter chain used for reading, so a null list
      // becomes JSON null.
      GameModelFragmentImpl_ResponseAdapter.GameTag.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.gameTags)
      writer.name("coverURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverURL)
    }
  }

  object GameTag : Adapter<tv.twitch.gql.fragment.GameModelFragment.GameTag> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.GameModelFragment.GameTag {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Tag objects without __typename are rejected with an IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the tag object so the TagModelFragment adapter reads all of its
      // keys, which the first loop skipped.
      reader.rewind()
      val _tagModelFragment = TagModelFragmentImpl_ResponseAdapter.TagModelFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.GameModelFragment.GameTag(
        __typename = __typename!!,
        tagModelFragment = _tagModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.GameModelFragment.GameTag,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the tag fragment's fields to the same object that already holds __typename.
      TagModelFragmentImpl_ResponseAdapter.TagModelFragment.toJson(writer, customScalarAdapters, value.tagModelFragment)
    }
  }
}
