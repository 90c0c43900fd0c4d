/*
 * Writes the single variable of the link mutation, oAuthToken, as a JSON field; these variables
 * are only ever written out, never read back.
 */
package com.amazon.gaming.gql.adapter

import com.amazon.gaming.gql.LinkTwitchAccountMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkTwitchAccountMutation_VariablesAdapter : Adapter<LinkTwitchAccountMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTwitchAccountMutation {
    // Always throws IllegalStateException, because variables are never read from a response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LinkTwitchAccountMutation,
  ) {
    writer.name("oAuthToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.oAuthToken)
  }
}
