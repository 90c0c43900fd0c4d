/*
 * Reads and writes the response JSON of the account-link mutation in three levels. Data holds an
 * optional linkTwitchAccount. That object holds an optional currentUser and an optional error.
 * currentUser is read in two passes: first only its __typename, then a rewind so the shared
 * current-user fragment adapter can read the rest of the same object. Writing follows the same
 * nesting, always emitting every field name, with null for absent objects, and putting the
 * fragment fields next to __typename.
 */
package com.amazon.gaming.gql.adapter

import com.amazon.gaming.gql.LinkTwitchAccountMutation
import com.amazon.gaming.gql.fragment.AmazonCurrentUserFragmentImpl_ResponseAdapter
import com.amazon.gaming.gql.type.LinkTwitchAccountErrorCode
import com.amazon.gaming.gql.type.adapter.LinkTwitchAccountErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LinkTwitchAccountMutation_ResponseAdapter {
  object Data : Adapter<LinkTwitchAccountMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("linkTwitchAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTwitchAccountMutation.Data {
      var linkTwitchAccount: LinkTwitchAccountMutation.LinkTwitchAccount? = null

      // Field order in the JSON does not matter, because each name is matched against
      // RESPONSE_NAMES by index; a missing linkTwitchAccount stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This level is not buffered because LinkTwitchAccount reads its object in one pass and
          // never rewinds.
          0 -> linkTwitchAccount = LinkTwitchAccountMutation_ResponseAdapter.LinkTwitchAccount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LinkTwitchAccountMutation.Data(
        linkTwitchAccount = linkTwitchAccount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkTwitchAccountMutation.Data,
    ) {
      writer.name("linkTwitchAccount")
      LinkTwitchAccountMutation_ResponseAdapter.LinkTwitchAccount.obj().nullable().toJson(writer, customScalarAdapters, value.linkTwitchAccount)
    }
  }

  object LinkTwitchAccount : Adapter<LinkTwitchAccountMutation.LinkTwitchAccount> {
    /**
     * Index 0 selects currentUser and index 1 selects error; these indices must stay in step with
     * the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTwitchAccountMutation.LinkTwitchAccount {
      var currentUser: LinkTwitchAccountMutation.CurrentUser? = null
      var error: LinkTwitchAccountMutation.Error? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so CurrentUser.fromJson can rewind it for the
          // fragment pass.
          0 -> currentUser = LinkTwitchAccountMutation_ResponseAdapter.CurrentUser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The error object is read once, so no buffering is needed; a JSON null leaves error as
          // null.
          1 -> error = LinkTwitchAccountMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return LinkTwitchAccountMutation.LinkTwitchAccount(
        currentUser = currentUser,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkTwitchAccountMutation.LinkTwitchAccount,
    ) {
      // Both fields are written even when they are null, so the output always has the currentUser
      // and error names.
      writer.name("currentUser")
      LinkTwitchAccountMutation_ResponseAdapter.CurrentUser.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentUser)
      writer.name("error")
      LinkTwitchAccountMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object CurrentUser : Adapter<LinkTwitchAccountMutation.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTwitchAccountMutation.CurrentUser {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A user object without __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of the buffered object so the fragment adapter reads all of its
      // fields.
      reader.rewind()
      val _amazonCurrentUserFragment = AmazonCurrentUserFragmentImpl_ResponseAdapter.AmazonCurrentUserFragment.fromJson(reader, customScalarAdapters)

      return LinkTwitchAccountMutation.CurrentUser(
        __typename = __typename!!,
        amazonCurrentUserFragment = _amazonCurrentUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkTwitchAccountMutation.CurrentUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object as __typename rather than under a
      // field of their own.
      AmazonCurrentUserFragmentImpl_ResponseAdapter.AmazonCurrentUserFragment.toJson(writer, customScalarAdapters, value.amazonCurrentUserFragment)
    }
  }

  object Error : Adapter<LinkTwitchAccountMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("code")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTwitchAccountMutation.Error {
      var code: LinkTwitchAccountErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = LinkTwitchAccountErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If no code field was read, the !! throws NullPointerException.
      return LinkTwitchAccountMutation.Error(
        code = code!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LinkTwitchAccountMutation.Error,
    ) {
      writer.name("code")
      // The code enum is written through its generated adapter, the same one that reads it.
      LinkTwitchAccountErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
