/*
 * Reads and writes the JSON of the current-user query. Data reads the optional currentUser object.
 * CurrentUser first reads only __typename, then rewinds the reader and hands the same object to
 * the fragment adapter for the remaining fields, so the model holds both the typename and the
 * parsed fragment. Writing mirrors this by putting __typename and the fragment's fields into a
 * single JSON object.
 */
package com.amazon.gaming.gql.adapter

import com.amazon.gaming.gql.AmazonCurrentUserQuery
import com.amazon.gaming.gql.fragment.AmazonCurrentUserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AmazonCurrentUserQuery_ResponseAdapter {
  object Data : Adapter<AmazonCurrentUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmazonCurrentUserQuery.Data {
      var currentUser: AmazonCurrentUserQuery.CurrentUser? = null

      // Loops over the object's field names; any selectName result outside RESPONSE_NAMES ends the
      // loop, and an absent currentUser stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object, which is what lets CurrentUser.fromJson rewind and read
          // it a second time; nullable() accepts a JSON null.
          0 -> currentUser = AmazonCurrentUserQuery_ResponseAdapter.CurrentUser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AmazonCurrentUserQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AmazonCurrentUserQuery.Data,
    ) {
      writer.name("currentUser")
      AmazonCurrentUserQuery_ResponseAdapter.CurrentUser.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<AmazonCurrentUserQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmazonCurrentUserQuery.CurrentUser {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException, before the fragment pass
      // starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the object so the fragment adapter sees every field, not just the
      // fields after __typename.
      reader.rewind()
      val _amazonCurrentUserFragment = AmazonCurrentUserFragmentImpl_ResponseAdapter.AmazonCurrentUserFragment.fromJson(reader, customScalarAdapters)

      return AmazonCurrentUserQuery.CurrentUser(
        __typename = __typename!!,
        amazonCurrentUserFragment = _amazonCurrentUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AmazonCurrentUserQuery.CurrentUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same JSON object right after __typename, with no
      // nesting.
      AmazonCurrentUserFragmentImpl_ResponseAdapter.AmazonCurrentUserFragment.toJson(writer, customScalarAdapters, value.amazonCurrentUserFragment)
    }
  }
}
