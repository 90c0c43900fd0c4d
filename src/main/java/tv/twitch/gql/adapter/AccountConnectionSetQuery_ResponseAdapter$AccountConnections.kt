package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.AccountConnectionSetQuery
import tv.twitch.gql.fragment.`AccountConnectionSetFragmentImpl_ResponseAdapter$AccountConnectionSetFragment`

/**
 * Reads the object twice: once to find __typename, then from the start again for the fragment's
 * fields.
 */
object `AccountConnectionSetQuery_ResponseAdapter$AccountConnections` : Adapter<AccountConnectionSetQuery.AccountConnections> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountConnectionSetQuery.AccountConnections {
    var __typename: String? = null
    while (true) {
      // The first name other than __typename ends the loop, so __typename has to come first or the
      // check below fails.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    check(__typename != null) {
      "__typename was not found"
    }

    // Going back to the start lets the fragment adapter see every field. This needs a rewindable
    // reader, which the caller supplies through obj(true).
    reader.rewind()
    val accountConnectionSetFragment =
        `AccountConnectionSetFragmentImpl_ResponseAdapter$AccountConnectionSetFragment`.fromJson(reader, customScalarAdapters)
    return AccountConnectionSetQuery.AccountConnections(
      __typename = __typename,
      accountConnectionSetFragment = accountConnectionSetFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccountConnectionSetQuery.AccountConnections
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same object right after __typename, with no name of their
    // own.
    `AccountConnectionSetFragmentImpl_ResponseAdapter$AccountConnectionSetFragment`.toJson(writer,
        customScalarAdapters, value.accountConnectionSetFragment)
  }
}
