/*
 * Describes the currentUser query's selection tree: hasPrime, hasConnectedAmazon under
 * accountConnections, canPrimeSubscribe, and the renewalDate and willRenew fields of
 * primeSubCreditBenefit under self. Reading starts at root, and each nested field points at a
 * private list declared above it. The lists run leaf first so each exists when the field that uses
 * it is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.AccountConnectionSet
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.PrimeSubCreditBenefit
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

public object AmazonAccountConnectionQuerySelections {
    private val accountConnections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasConnectedAmazon",
            type = GraphQLBoolean.type
        ).build()
    )

    private val primeSubCreditBenefit: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "renewalDate",
            type = Time.type
        ).build(),
        CompiledField.Builder(
            name = "willRenew",
            type = GraphQLBoolean.type
        ).build()
    )

    /**
     * Only canPrimeSubscribe is non-null here; primeSubCreditBenefit and both of its fields may
     * each come back null, so readers must allow for a missing benefit.
     */
    private val self: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "canPrimeSubscribe",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "primeSubCreditBenefit",
            type = PrimeSubCreditBenefit.type
        )
            .selections(primeSubCreditBenefit)
            .build()
    )

    /**
     * accountConnections is non-null while its hasConnectedAmazon child is nullable, so a present
     * connection set can still carry no value for that flag.
     */
    private val currentUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "accountConnections",
            type = AccountConnectionSet.type.notNull()
        )
            .selections(accountConnections)
            .build(),
        CompiledField.Builder(
            name = "hasPrime",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "self",
            type = UserSelfConnection.type
        )
            .selections(self)
            .build()
    )

    /**
     * currentUser itself is nullable, so every field below it is absent when no user is returned.
     */
    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currentUser",
            type = User.type
        )
            .selections(currentUser)
            .build()
    )
}
