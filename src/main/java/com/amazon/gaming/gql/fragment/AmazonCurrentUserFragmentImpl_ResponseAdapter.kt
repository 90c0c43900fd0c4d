/*
 * Reads and writes the six fields of the current-user fragment, which the query and mutation
 * adapters call after rewinding to the start of a user object. Reading collects each field into a
 * nullable local and then builds the fragment. The three nullable fields pass through as they are,
 * and the two flags and the sign-up status must be present. Writing always emits all six names in
 * a fixed order.
 */
package com.amazon.gaming.gql.fragment

import com.amazon.gaming.gql.type.PrimeSignupStatus
import com.amazon.gaming.gql.type.adapter.PrimeSignupStatus_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AmazonCurrentUserFragmentImpl_ResponseAdapter {
  object AmazonCurrentUserFragment : Adapter<com.amazon.gaming.gql.fragment.AmazonCurrentUserFragment> {
    /**
     * The index of each name here selects the matching branch of the when below, so this list and
     * the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "fullName", "isAmazonPrime", "isTwitchPrime", "primeSignupStatus", "mobileVerificationUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.amazon.gaming.gql.fragment.AmazonCurrentUserFragment {
      var id: String? = null
      var fullName: String? = null
      var isAmazonPrime: Boolean? = null
      var isTwitchPrime: Boolean? = null
      var primeSignupStatus: PrimeSignupStatus? = null
      var mobileVerificationUrl: String? = null

      // Unlisted fields such as __typename do not match any branch; the loop ends on any
      // selectName result outside RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter reads a non-null boolean, unlike the nullable string adapters used for
          // the other fields.
          2 -> isAmazonPrime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isTwitchPrime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> primeSignupStatus = PrimeSignupStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> mobileVerificationUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! calls throw NullPointerException if isAmazonPrime, isTwitchPrime or
      // primeSignupStatus was not read. For example, {"id":null,"isAmazonPrime":true} fails on
      // isTwitchPrime, while the missing id simply stays null.
      return com.amazon.gaming.gql.fragment.AmazonCurrentUserFragment(
        id = id,
        fullName = fullName,
        isAmazonPrime = isAmazonPrime!!,
        isTwitchPrime = isTwitchPrime!!,
        primeSignupStatus = primeSignupStatus!!,
        mobileVerificationUrl = mobileVerificationUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.amazon.gaming.gql.fragment.AmazonCurrentUserFragment,
    ) {
      // All six fields are written, including nulls, in the same order as RESPONSE_NAMES.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("isAmazonPrime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAmazonPrime)
      writer.name("isTwitchPrime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTwitchPrime)
      writer.name("primeSignupStatus")
      PrimeSignupStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.primeSignupStatus)
      writer.name("mobileVerificationUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileVerificationUrl)
    }
  }
}
