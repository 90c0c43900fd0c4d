/*
 * Reads and writes the JSON response of PurchaseOfferMutation. Data holds a nullable
 * purchaseOffer, which carries a nullable purchaseOrder and a nullable error code, and the order
 * carries its id, state and optional failure reason. Each fromJson collects values by the index
 * selectName returns from its RESPONSE_NAMES and then builds the model. Each toJson writes the
 * keys back in the same order. Enum fields go through their own response adapters, wrapped in
 * nullable() where JSON null is allowed.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PurchaseOfferMutation
import tv.twitch.gql.type.PurchaseOfferErrorCode
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState
import tv.twitch.gql.type.adapter.PurchaseOfferErrorCode_ResponseAdapter
import tv.twitch.gql.type.adapter.PurchaseOrderFailureReason_ResponseAdapter
import tv.twitch.gql.type.adapter.PurchaseOrderState_ResponseAdapter

object PurchaseOfferMutation_ResponseAdapter {
  object Data : Adapter<PurchaseOfferMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("purchaseOffer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOfferMutation.Data {
      var purchaseOffer: PurchaseOfferMutation.PurchaseOffer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> purchaseOffer = PurchaseOfferMutation_ResponseAdapter.PurchaseOffer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseOfferMutation.Data(
        purchaseOffer = purchaseOffer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOfferMutation.Data,
    ) {
      writer.name("purchaseOffer")
      PurchaseOfferMutation_ResponseAdapter.PurchaseOffer.obj().nullable().toJson(writer, customScalarAdapters, value.purchaseOffer)
    }
  }

  object PurchaseOffer : Adapter<PurchaseOfferMutation.PurchaseOffer> {
    /**
     * The when branches below match on index 0 for purchaseOrder and index 1 for error, so
     * reordering this list means changing the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("purchaseOrder", "error")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOfferMutation.PurchaseOffer {
      var purchaseOrder: PurchaseOfferMutation.PurchaseOrder? = null
      var error: PurchaseOfferErrorCode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // purchaseOrder and error may each be null or absent, and nothing here requires either
          // one of them to be set.
          0 -> purchaseOrder = PurchaseOfferMutation_ResponseAdapter.PurchaseOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> error = PurchaseOfferErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseOfferMutation.PurchaseOffer(
        purchaseOrder = purchaseOrder,
        error = error
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOfferMutation.PurchaseOffer,
    ) {
      writer.name("purchaseOrder")
      PurchaseOfferMutation_ResponseAdapter.PurchaseOrder.obj().nullable().toJson(writer, customScalarAdapters, value.purchaseOrder)
      writer.name("error")
      PurchaseOfferErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
    }
  }

  object PurchaseOrder : Adapter<PurchaseOfferMutation.PurchaseOrder> {
    val RESPONSE_NAMES: List<String> = listOf("id", "failureReason", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOfferMutation.PurchaseOrder {
      // The locals start as null so that a key that never appeared is still null when the model is
      // built.
      var id: String? = null
      var failureReason: PurchaseOrderFailureReason? = null
      var state: PurchaseOrderState? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only failureReason may be JSON null here, since id and state are read through non-null
          // adapters.
          1 -> failureReason = PurchaseOrderFailureReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> state = PurchaseOrderState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id or state key makes the !! throw NullPointerException, while a missing
      // failureReason stays null. For example, an order object holding only id and state builds
      // with failureReason null.
      return PurchaseOfferMutation.PurchaseOrder(
        id = id!!,
        failureReason = failureReason,
        state = state!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOfferMutation.PurchaseOrder,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("failureReason")
      // A null failureReason is written as an explicit JSON null under its key.
      PurchaseOrderFailureReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.failureReason)
      writer.name("state")
      PurchaseOrderState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
