/*
 * Reads and writes the response of AmazonAccountConnectionQuery: Data holds an optional
 * currentUser, whose adapter reads three fields and hands the nested ones to AccountConnections,
 * Self and PrimeSubCreditBenefit. The choice of adapter separates required fields from optional
 * ones: BooleanAdapter followed by !! for required values, and NullableBooleanAdapter or
 * nullable() for optional ones. renewalDate is a Time custom scalar resolved through
 * customScalarAdapters and held as a String. Each toJson writes its keys in the order of
 * RESPONSE_NAMES.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AmazonAccountConnectionQuery
import tv.twitch.gql.type.Time

object AmazonAccountConnectionQuery_ResponseAdapter {
  object Data : Adapter<AmazonAccountConnectionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmazonAccountConnectionQuery.Data {
      var currentUser: AmazonAccountConnectionQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null currentUser yields a Data whose currentUser is null.
          0 -> currentUser = AmazonAccountConnectionQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AmazonAccountConnectionQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AmazonAccountConnectionQuery.Data,
    ) {
      writer.name("currentUser")
      AmazonAccountConnectionQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<AmazonAccountConnectionQuery.CurrentUser> {
    /**
     * Branch numbers 0, 1 and 2 in fromJson are the positions of these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("accountConnections", "hasPrime", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmazonAccountConnectionQuery.CurrentUser {
      var accountConnections: AmazonAccountConnectionQuery.AccountConnections? = null
      var hasPrime: Boolean? = null
      var self: AmazonAccountConnectionQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // accountConnections has no nullable() wrapper, so it must be a JSON object, and a JSON
          // null here is not read as null.
          0 -> accountConnections = AmazonAccountConnectionQuery_ResponseAdapter.AccountConnections.obj().fromJson(reader, customScalarAdapters)
          // BooleanAdapter does not accept null, unlike the NullableBooleanAdapter used for
          // hasConnectedAmazon and willRenew.
          1 -> hasPrime = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // self is optional: a JSON null or an absent key leaves it null.
          2 -> self = AmazonAccountConnectionQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response missing accountConnections or hasPrime throws NullPointerException here. For
      // {"accountConnections":{"hasConnectedAmazon":null},"hasPrime":true} the result has hasPrime
      // true, hasConnectedAmazon null and self null.
      return AmazonAccountConnectionQuery.CurrentUser(
        accountConnections = accountConnections!!,
        hasPrime = hasPrime!!,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AmazonAccountConnectionQuery.CurrentUser,
    ) {
      writer.name("accountConnections")
      AmazonAccountConnectionQuery_ResponseAdapter.AccountConnections.obj().toJson(writer, customScalarAdapters, value.accountConnections)
      writer.name("hasPrime")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPrime)
      writer.name("self")
      // A null self is written as JSON null under the "self" key rather than left out.
      AmazonAccountConnectionQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object AccountConnections : Adapter<AmazonAccountConnectionQuery.AccountConnections> {
    val RESPONSE_NAMES: List<String> = listOf("hasConnectedAmazon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmazonAccountConnectionQuery.AccountConnections {
      var hasConnectedAmazon: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // hasConnectedAmazon stays null both when the key is absent and when its value is JSON
          // null.
          0 -> hasConnectedAmazon = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AmazonAccountConnectionQuery.AccountConnections(
        hasConnectedAmazon = hasConnectedAmazon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AmazonAccountConnectionQuery.AccountConnections,
    ) {
      writer.name("hasConnectedAmazon")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasConnectedAmazon)
    }
  }

  object Self : Adapter<AmazonAccountConnectionQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("canPrimeSubscribe", "primeSubCreditBenefit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmazonAccountConnectionQuery.Self {
      var canPrimeSubscribe: Boolean? = null
      var primeSubCreditBenefit: AmazonAccountConnectionQuery.PrimeSubCreditBenefit? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // canPrimeSubscribe is required and is later unwrapped with !!, so an absent value
          // throws NullPointerException.
          0 -> canPrimeSubscribe = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> primeSubCreditBenefit = AmazonAccountConnectionQuery_ResponseAdapter.PrimeSubCreditBenefit.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AmazonAccountConnectionQuery.Self(
        canPrimeSubscribe = canPrimeSubscribe!!,
        primeSubCreditBenefit = primeSubCreditBenefit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AmazonAccountConnectionQuery.Self,
    ) {
      writer.name("canPrimeSubscribe")
      // Written with the non-null adapter, matching the field's required status when reading.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canPrimeSubscribe)
      writer.name("primeSubCreditBenefit")
      AmazonAccountConnectionQuery_ResponseAdapter.PrimeSubCreditBenefit.obj().nullable().toJson(writer, customScalarAdapters, value.primeSubCreditBenefit)
    }
  }

  object PrimeSubCreditBenefit : Adapter<AmazonAccountConnectionQuery.PrimeSubCreditBenefit> {
    val RESPONSE_NAMES: List<String> = listOf("renewalDate", "willRenew")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmazonAccountConnectionQuery.PrimeSubCreditBenefit {
      var renewalDate: String? = null
      var willRenew: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Looks up the adapter registered for the Time scalar in customScalarAdapters and reads
          // the value as a String; nullable() passes a JSON null through as null.
          0 -> renewalDate = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> willRenew = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are optional, so an empty object {} yields a PrimeSubCreditBenefit whose
      // renewalDate and willRenew are null.
      return AmazonAccountConnectionQuery.PrimeSubCreditBenefit(
        renewalDate = renewalDate,
        willRenew = willRenew
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AmazonAccountConnectionQuery.PrimeSubCreditBenefit,
    ) {
      writer.name("renewalDate")
      // Uses the same Time adapter lookup as fromJson, so dates are written in the representation
      // they are read in.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.renewalDate)
      writer.name("willRenew")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.willRenew)
    }
  }
}
