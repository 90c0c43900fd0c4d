/*
 * Describes one GraphQL query for the Apollo Kotlin runtime: it asks for the total count of the
 * current user's payment transactions that match a criteria input. The runtime writes the criteria
 * through the variables adapter and sends the document or its id. It then parses the JSON reply
 * with the response adapter into the nested Data, CurrentUser and PaymentTransactions classes. The
 * class holds no state beyond the criteria, so two queries built from equal criteria are equal
 * data objects.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.PaymentTransactionCountQuery_ResponseAdapter
import tv.twitch.gql.adapter.PaymentTransactionCountQuery_VariablesAdapter
import tv.twitch.gql.selections.PaymentTransactionCountQuerySelections
import tv.twitch.gql.type.PaymentTransactionConnectionCriteriaInput

data class PaymentTransactionCountQuery(val criteria: PaymentTransactionConnectionCriteriaInput) :
    Query<PaymentTransactionCountQuery.Data> {
    /**
     * Parsing goes through the generated response adapter wrapped by obj(), which reads a JSON
     * object into Data.
     */
    override fun adapter(): Adapter<Data> = PaymentTransactionCountQuery_ResponseAdapter.Data.obj()

    override fun rootField() = CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Query.type)
        .selections(PaymentTransactionCountQuerySelections.root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        PaymentTransactionCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(val currentUser: CurrentUser?) : Query.Data
    data class CurrentUser(val paymentTransactions: PaymentTransactions?)
    /**
     * Every level is nullable, so a missing user or connection yields null rather than a count of
     * zero.
     */
    data class PaymentTransactions(val totalCount: Int?)

    companion object {
        const val OPERATION_ID: String = "2caae577d1a9fbc963b5d166cf1adacca73bcff063cd0914807947812595a063"
        const val OPERATION_NAME: String = "PaymentTransactionCountQuery"
        const val OPERATION_DOCUMENT: String =
            "query PaymentTransactionCountQuery(${'$'}criteria: PaymentTransactionConnectionCriteriaInput!) { currentUser { paymentTransactions(criteria: ${'$'}criteria) { totalCount } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME
}
