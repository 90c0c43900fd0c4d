/*
 * Converts the JSON response of the revoke-unacknowledged-purchases mutation into
 * RevokeUnacknowledgedPurchasesMutation model objects and back again. Data reads the top-level
 * field and hands it to RevokeUnacknowledgedPurchases, which hands each list element to
 * UnacknowledgedPurchase, so parsing goes one object level deeper per adapter. Each fromJson
 * collects fields by name, in whatever order the reader yields them, and builds the model once the
 * object ends. Each toJson writes the same fields back in a fixed order. The adapters keep no
 * mutable state between calls; local variables hold all per-call data.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.RevokeUnacknowledgedPurchasesMutation
import tv.twitch.gql.type.RevokePurchaseStatus
import tv.twitch.gql.type.RevokeUnacknowledgedPurchasesErrorCode
import tv.twitch.gql.type.adapter.RevokePurchaseStatus_ResponseAdapter
import tv.twitch.gql.type.adapter.RevokeUnacknowledgedPurchasesErrorCode_ResponseAdapter

object RevokeUnacknowledgedPurchasesMutation_ResponseAdapter {
  object Data : Adapter<RevokeUnacknowledgedPurchasesMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the numbered when
     * branches below must stay aligned with it.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
    "revokeUnacknowledgedPurchases"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokeUnacknowledgedPurchasesMutation.Data {
      var revokeUnacknowledgedPurchases: RevokeUnacknowledgedPurchasesMutation.RevokeUnacknowledgedPurchases? = null

      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 at the end of the
      // object, and the else branch turns that into the loop exit; a key that appears twice
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() adds begin and end object handling around the nested adapter, and nullable()
          // lets a JSON null give a null field instead of failing.
          0 -> revokeUnacknowledgedPurchases =
              
              RevokeUnacknowledgedPurchases.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RevokeUnacknowledgedPurchasesMutation.Data(
        revokeUnacknowledgedPurchases = revokeUnacknowledgedPurchases
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeUnacknowledgedPurchasesMutation.Data
    ) {
      // Only the name and value pair is written here; the surrounding object braces come from the
      // obj() wrapper or caller that invoked this adapter.
      writer.name("revokeUnacknowledgedPurchases")
      
      RevokeUnacknowledgedPurchases.obj().nullable().toJson(writer, customScalarAdapters, value.revokeUnacknowledgedPurchases)
    }
  }

  object RevokeUnacknowledgedPurchases : Adapter<RevokeUnacknowledgedPurchasesMutation.RevokeUnacknowledgedPurchases> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "unacknowledgedPurchases"
            , "errorCode"

    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokeUnacknowledgedPurchasesMutation.RevokeUnacknowledgedPurchases {
      // Both fields stay nullable in the model, so a missing key leaves the field null rather than
      // failing construction.
      var unacknowledgedPurchases: List<RevokeUnacknowledgedPurchasesMutation.UnacknowledgedPurchase>? = null
      var errorCode: RevokeUnacknowledgedPurchasesErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and runs the element adapter once per entry; because
          // nullable() wraps the list, the whole array may be null, but each element goes through
          // obj() without nullable().
          0 -> unacknowledgedPurchases =
              
              UnacknowledgedPurchase.obj().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> errorCode =
              
              RevokeUnacknowledgedPurchasesErrorCode_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RevokeUnacknowledgedPurchasesMutation.RevokeUnacknowledgedPurchases(
        unacknowledgedPurchases = unacknowledgedPurchases, errorCode = errorCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeUnacknowledgedPurchasesMutation.RevokeUnacknowledgedPurchases
    ) {
      // Keys are written in this fixed order, whatever order they were read in.
      writer.name("unacknowledgedPurchases")
      
      UnacknowledgedPurchase.obj().list().nullable().toJson(writer, customScalarAdapters, value.unacknowledgedPurchases)
      writer.name("errorCode")
      
      RevokeUnacknowledgedPurchasesErrorCode_ResponseAdapter.nullable()
              .toJson(writer, customScalarAdapters, value.errorCode)
    }
  }

  object UnacknowledgedPurchase : Adapter<RevokeUnacknowledgedPurchasesMutation.UnacknowledgedPurchase> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "unacknowledgedPurchaseID"
            , "status"

    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RevokeUnacknowledgedPurchasesMutation.UnacknowledgedPurchase {
      // Unlike the outer adapters, both fields are required here and are checked only after the
      // loop ends.
      var unacknowledgedPurchaseID: String? = null
      var status: RevokePurchaseStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unacknowledgedPurchaseID =
              
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> status =
              
              RevokePurchaseStatus_ResponseAdapter
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws NullPointerException when a required key never appeared, for example an
      // element that has a status key but no unacknowledgedPurchaseID key.
      return RevokeUnacknowledgedPurchasesMutation.UnacknowledgedPurchase(
        unacknowledgedPurchaseID = unacknowledgedPurchaseID!!, status = status!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RevokeUnacknowledgedPurchasesMutation.UnacknowledgedPurchase
    ) {
      writer.name("unacknowledgedPurchaseID")
      
      StringAdapter.toJson(writer, customScalarAdapters, value.unacknowledgedPurchaseID)
      writer.name("status")
      
      RevokePurchaseStatus_ResponseAdapter
              .toJson(writer, customScalarAdapters, value.status)
    }
  }
}
