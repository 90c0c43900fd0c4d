/*
 * Converts between JSON responses and the HostedStreamModelFragment model, with one adapter for
 * each nesting level. The top-level adapter reads five fields and hands the hosting object to the
 * Hosting adapter, which hands its stream object to the Stream adapter. Stream reads __typename,
 * rewinds the reader and lets StreamModelFragmentImpl_ResponseAdapter read the same object again.
 * Writing follows the same chain, with each nested level wrapped by obj().nullable(), so a null
 * hosting or stream is written as JSON null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object HostedStreamModelFragmentImpl_ResponseAdapter {
  object HostedStreamModelFragment : Adapter<tv.twitch.gql.fragment.HostedStreamModelFragment> {
    /**
     * The order of this list sets the indexes that selectName returns and that the when branches
     * below match, so the list and the branches must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "login",
      "profileImageURL",
      "displayName",
      "hosting"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HostedStreamModelFragment {
      var id: String? = null
      var login: String? = null
      var profileImageURL: String? = null
      var displayName: String? = null
      var hosting: tv.twitch.gql.fragment.HostedStreamModelFragment.Hosting? = null
      // Fields are taken in whatever order the JSON gives them, and the loop ends when selectName
      // returns an index that no branch below handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileImageURL = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the surrounding JSON object, and nullable() lets a JSON null leave hosting
          // as null.
          4 -> hosting =
              HostedStreamModelFragmentImpl_ResponseAdapter.Hosting.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, login and displayName must be present, or !! throws NullPointerException;
      // profileImageURL and hosting may stay null.
      return tv.twitch.gql.fragment.HostedStreamModelFragment(
        id = id!!,
        login = login!!,
        profileImageURL = profileImageURL,
        displayName = displayName!!,
        hosting = hosting
      )
    }

    /**
     * Only names and values are written here; the enclosing beginObject and endObject come from
     * the caller, such as an obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HostedStreamModelFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)

      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("hosting")
      HostedStreamModelFragmentImpl_ResponseAdapter.Hosting.obj().nullable()
          .toJson(writer, customScalarAdapters, value.hosting)
    }
  }

  object Hosting : Adapter<tv.twitch.gql.fragment.HostedStreamModelFragment.Hosting> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "stream"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HostedStreamModelFragment.Hosting {
      var stream: tv.twitch.gql.fragment.HostedStreamModelFragment.Stream? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is passed here because the Stream adapter rewinds the reader and reads the
          // same object twice.
          0 -> stream =
              HostedStreamModelFragmentImpl_ResponseAdapter.Stream.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return tv.twitch.gql.fragment.HostedStreamModelFragment.Hosting(
        stream = stream
      )
    }

    override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HostedStreamModelFragment.Hosting,
    ) {
      writer.name("stream")
      HostedStreamModelFragmentImpl_ResponseAdapter.Stream.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<tv.twitch.gql.fragment.HostedStreamModelFragment.Stream> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HostedStreamModelFragment.Stream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when the object has no __typename, before any fragment
      // fields are read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinding goes back to the start of the current object, so the fragment adapter sees every
      // field, including those the loop above skipped.
      reader.rewind()
      val streamModelFragment =
          StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.fromJson(reader,
          customScalarAdapters)
      return tv.twitch.gql.fragment.HostedStreamModelFragment.Stream(
        __typename = __typename,
        streamModelFragment = streamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HostedStreamModelFragment.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // so a single flat object holds both.
      StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.toJson(writer,
          customScalarAdapters, value.streamModelFragment)
    }
  }
}
