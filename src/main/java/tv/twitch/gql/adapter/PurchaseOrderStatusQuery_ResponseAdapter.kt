/*
 * Reads and writes the JSON response of PurchaseOrderStatusQuery as three nested levels. Data
 * holds a nullable user, User holds a nullable purchaseOrder, and PurchaseOrder holds a required
 * state and an optional failure reason. Each fromJson gathers fields by the index selectName gives
 * within its RESPONSE_NAMES and builds the model once the loop ends, and each toJson writes the
 * same keys back in list order. Only the order's state is required, so a null user or a null order
 * parses without error.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PurchaseOrderStatusQuery
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState
import tv.twitch.gql.type.adapter.PurchaseOrderFailureReason_ResponseAdapter
import tv.twitch.gql.type.adapter.PurchaseOrderState_ResponseAdapter

object PurchaseOrderStatusQuery_ResponseAdapter {
  object Data : Adapter<PurchaseOrderStatusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderStatusQuery.Data {
      var user: PurchaseOrderStatusQuery.User? = null

      // The loop runs until selectName returns -1, and a missing user key leaves user null just as
      // a JSON null does.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = PurchaseOrderStatusQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseOrderStatusQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOrderStatusQuery.Data,
    ) {
      writer.name("user")
      PurchaseOrderStatusQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<PurchaseOrderStatusQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("purchaseOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderStatusQuery.User {
      var purchaseOrder: PurchaseOrderStatusQuery.PurchaseOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the order object around PurchaseOrder.fromJson, and before that nullable()
          // maps a JSON null to a null order.
          0 -> purchaseOrder = PurchaseOrderStatusQuery_ResponseAdapter.PurchaseOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseOrderStatusQuery.User(
        purchaseOrder = purchaseOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOrderStatusQuery.User,
    ) {
      writer.name("purchaseOrder")
      PurchaseOrderStatusQuery_ResponseAdapter.PurchaseOrder.obj().nullable().toJson(writer, customScalarAdapters, value.purchaseOrder)
    }
  }

  object PurchaseOrder : Adapter<PurchaseOrderStatusQuery.PurchaseOrder> {
    /**
     * Here state is at index 0, unlike the mutation's PurchaseOrder where failureReason comes
     * before state, and the branches below follow this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("state", "failureReason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderStatusQuery.PurchaseOrder {
      var state: PurchaseOrderState? = null
      var failureReason: PurchaseOrderFailureReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> state = PurchaseOrderState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> failureReason = PurchaseOrderFailureReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An order with no state key throws NullPointerException at the !!, while a missing
      // failureReason just stays null.
      return PurchaseOrderStatusQuery.PurchaseOrder(
        state = state!!,
        failureReason = failureReason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOrderStatusQuery.PurchaseOrder,
    ) {
      writer.name("state")
      PurchaseOrderState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("failureReason")
      // A null failureReason is written as a JSON null rather than leaving the key out.
      PurchaseOrderFailureReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.failureReason)
    }
  }
}
