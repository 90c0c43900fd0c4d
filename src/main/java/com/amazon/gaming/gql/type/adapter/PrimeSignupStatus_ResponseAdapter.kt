/*
 * Reads the Prime signup status as a bare JSON string and hands it to the enum's safeValueOf, and
 * writes the enum's rawValue back unchanged.
 */
package com.amazon.gaming.gql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.amazon.gaming.gql.type.PrimeSignupStatus

object PrimeSignupStatus_ResponseAdapter : Adapter<PrimeSignupStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrimeSignupStatus {
    // The !! makes a JSON null fail here rather than yield a status.
    val rawValue = reader.nextString()!!
    return PrimeSignupStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PrimeSignupStatus,
  ) {
    writer.value(value.rawValue)
  }
}
