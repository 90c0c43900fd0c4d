/*
 * Maps the transaction-count query's response between JSON and model objects along the path data →
 * currentUser → paymentTransactions → totalCount. Each adapter scans its object's fields against
 * RESPONSE_NAMES, delegates nested objects to the next adapter through obj().nullable(), and
 * builds its model once the loop ends. toJson mirrors this, writing each field even when its value
 * is null, so a round trip keeps the same shape.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PaymentTransactionCountQuery

object PaymentTransactionCountQuery_ResponseAdapter {
  object Data : Adapter<PaymentTransactionCountQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTransactionCountQuery.Data {
      var currentUser: PaymentTransactionCountQuery.CurrentUser? = null

      // Fields may arrive in any order; a selectName result outside the listed indices ends the
      // loop, and currentUser stays null if its field never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the CurrentUser adapter with the nested JSON object's begin and end, and
          // nullable() returns null for a JSON null instead of calling it.
          0 -> currentUser = PaymentTransactionCountQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PaymentTransactionCountQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentTransactionCountQuery.Data,
    ) {
      writer.name("currentUser")
      PaymentTransactionCountQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<PaymentTransactionCountQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("paymentTransactions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTransactionCountQuery.CurrentUser {
      var paymentTransactions: PaymentTransactionCountQuery.PaymentTransactions? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> paymentTransactions = PaymentTransactionCountQuery_ResponseAdapter.PaymentTransactions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PaymentTransactionCountQuery.CurrentUser(
        paymentTransactions = paymentTransactions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentTransactionCountQuery.CurrentUser,
    ) {
      writer.name("paymentTransactions")
      PaymentTransactionCountQuery_ResponseAdapter.PaymentTransactions.obj().nullable().toJson(writer, customScalarAdapters, value.paymentTransactions)
    }
  }

  object PaymentTransactions : Adapter<PaymentTransactionCountQuery.PaymentTransactions> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentTransactionCountQuery.PaymentTransactions {
      var totalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // totalCount is read with NullableIntAdapter, so a JSON null or an absent field leaves
          // it null and building PaymentTransactions never fails on it.
          0 -> totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PaymentTransactionCountQuery.PaymentTransactions(
        totalCount = totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentTransactionCountQuery.PaymentTransactions,
    ) {
      writer.name("totalCount")
      // Writes JSON null when totalCount is null, keeping the field present in the output.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
