/*
 * Describes one GraphQL mutation that spends a subscription credit for the given input and reads
 * back either an error code or the owner of the granted product. The Apollo runtime writes input
 * through serializeVariables, sends the operation, and parses the reply with adapter() into the
 * nested Data classes, whose shape mirrors the selection set in document() and rootField(). Error
 * and benefit are both nullable, so callers check each separately.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SpendPrimeSubscriptionCreditMutation_ResponseAdapter
import tv.twitch.gql.adapter.SpendPrimeSubscriptionCreditMutation_VariablesAdapter
import tv.twitch.gql.selections.SpendPrimeSubscriptionCreditMutationSelections
import tv.twitch.gql.type.SpendSubscriptionCreditErrorCode
import tv.twitch.gql.type.SpendSubscriptionCreditInput

data class SpendPrimeSubscriptionCreditMutation(
    val input: SpendSubscriptionCreditInput,
) : Mutation<SpendPrimeSubscriptionCreditMutation.Data> {
    companion object {
        /**
         * Returned by id() as the operation's identifier; document() holds the matching operation
         * text.
         */
        const val OPERATION_ID: String =
            "deb93f3d18ecaa07c86a6c573cf81fa5069ee43b9230cc1467b84bb65ac7472d"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String =
        "mutation SpendPrimeSubscriptionCreditMutation(\$input: SpendSubscriptionCreditInput!) { spendSubscriptionCredit(input: \$input) { error { code } subscriptionBenefit { product { owner { id displayName } } } } }"

    override fun name(): String = "SpendPrimeSubscriptionCreditMutation"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the generated variables adapter, which writes this instance's input as the
        // non-null $input variable.
        SpendPrimeSubscriptionCreditMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads a whole JSON object, following the fields requested
     * in document().
     */
    override fun adapter(): Adapter<Data> = SpendPrimeSubscriptionCreditMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = tv.twitch.gql.type.Mutation.type,
        ).selections(SpendPrimeSubscriptionCreditMutationSelections.root)
            .build()

    data class Data(
        val spendSubscriptionCredit: SpendSubscriptionCredit?,
    ) : Mutation.Data

    data class SpendSubscriptionCredit(
        val error: Error?,
        val subscriptionBenefit: SubscriptionBenefit?,
    )

    /**
     * code is non-null, so any error that is present always carries a code.
     */
    data class Error(
        val code: SpendSubscriptionCreditErrorCode,
    )

    data class SubscriptionBenefit(
        val product: Product?,
    )

    data class Product(
        val owner: Owner?,
    )

    data class Owner(
        val id: String,
        val displayName: String,
    )
}
