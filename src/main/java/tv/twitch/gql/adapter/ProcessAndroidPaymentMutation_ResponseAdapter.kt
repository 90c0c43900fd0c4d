/*
 * Decodes the response of the Android payment mutation and can write it back as JSON. Data holds
 * processAndroidPayment, which carries an optional error code and an optional purchase order;
 * PurchaseOrder holds the order id, its state and an optional failure reason. Enum-like values go
 * through their own type adapters. The order id and state are required, and a purchase order
 * missing either fails when the object is built, while error, purchaseOrder and failureReason may
 * all be null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ProcessAndroidPaymentMutation
import tv.twitch.gql.type.ProcessAndroidPaymentErrorCode
import tv.twitch.gql.type.PurchaseOrderFailureReason
import tv.twitch.gql.type.PurchaseOrderState
import tv.twitch.gql.type.adapter.ProcessAndroidPaymentErrorCode_ResponseAdapter
import tv.twitch.gql.type.adapter.PurchaseOrderFailureReason_ResponseAdapter
import tv.twitch.gql.type.adapter.PurchaseOrderState_ResponseAdapter

object ProcessAndroidPaymentMutation_ResponseAdapter {
  object Data : Adapter<ProcessAndroidPaymentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("processAndroidPayment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcessAndroidPaymentMutation.Data {
      var processAndroidPayment: ProcessAndroidPaymentMutation.ProcessAndroidPayment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> processAndroidPayment = ProcessAndroidPaymentMutation_ResponseAdapter.ProcessAndroidPayment.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProcessAndroidPaymentMutation.Data(
        processAndroidPayment = processAndroidPayment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcessAndroidPaymentMutation.Data,
    ) {
      writer.name("processAndroidPayment")
      ProcessAndroidPaymentMutation_ResponseAdapter.ProcessAndroidPayment.obj().nullable().toJson(writer, customScalarAdapters, value.processAndroidPayment)
    }
  }

  object ProcessAndroidPayment : Adapter<ProcessAndroidPaymentMutation.ProcessAndroidPayment> {
    /**
     * Index 0 is error and index 1 is purchaseOrder; the when branches below rely on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "purchaseOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcessAndroidPaymentMutation.ProcessAndroidPayment {
      // Both variables start null and are passed to the constructor as they are, so an object with
      // an error, a purchase order, both or neither is accepted.
      var error: ProcessAndroidPaymentErrorCode? = null
      var purchaseOrder: ProcessAndroidPaymentMutation.PurchaseOrder? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null error map to null instead of reaching the error code
          // adapter.
          0 -> error = ProcessAndroidPaymentErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> purchaseOrder = ProcessAndroidPaymentMutation_ResponseAdapter.PurchaseOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProcessAndroidPaymentMutation.ProcessAndroidPayment(
        error = error,
        purchaseOrder = purchaseOrder
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcessAndroidPaymentMutation.ProcessAndroidPayment,
    ) {
      writer.name("error")
      ProcessAndroidPaymentErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("purchaseOrder")
      ProcessAndroidPaymentMutation_ResponseAdapter.PurchaseOrder.obj().nullable().toJson(writer, customScalarAdapters, value.purchaseOrder)
    }
  }

  object PurchaseOrder : Adapter<ProcessAndroidPaymentMutation.PurchaseOrder> {
    /**
     * Index 0 is id, 1 is state and 2 is failureReason in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "state", "failureReason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcessAndroidPaymentMutation.PurchaseOrder {
      var id: String? = null
      var state: PurchaseOrderState? = null
      var failureReason: PurchaseOrderFailureReason? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // state is read without nullable(), unlike failureReason, matching the !! check below
          // that requires it.
          1 -> state = PurchaseOrderState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> failureReason = PurchaseOrderFailureReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If id or state was not in the object, the matching !! throws a NullPointerException;
      // failureReason is passed through and may be null.
      return ProcessAndroidPaymentMutation.PurchaseOrder(
        id = id!!,
        state = state!!,
        failureReason = failureReason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProcessAndroidPaymentMutation.PurchaseOrder,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("state")
      // state is written with the non-nullable adapter, matching how it was read.
      PurchaseOrderState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("failureReason")
      PurchaseOrderFailureReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.failureReason)
    }
  }
}
