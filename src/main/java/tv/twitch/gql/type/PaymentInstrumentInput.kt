/*
 * Immutable holder for a payment instrument input made of three enums and a token string, all
 * required and non-null. equals, hashCode and toString are written out by hand over these four
 * fields.
 */
package tv.twitch.gql.type

class PaymentInstrumentInput(
        method: PaymentInstrumentType,
        permanence: PaymentInstrumentPermanence,
        provider: PaymentProvider,
        token: String
) {
    val method: PaymentInstrumentType = method

    val permanence: PaymentInstrumentPermanence = permanence

    val provider: PaymentProvider = provider

    val token: String = token

    /**
     * Returns true at once for the same instance; otherwise equal only when all four fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInstrumentInput) return false
        if (this.method != other.method) return false
        if (this.permanence != other.permanence) return false
        if (this.provider != other.provider) return false
        if (this.token != other.token) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, using the same fields as equals so
     * equal inputs hash alike.
     */
    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + permanence.hashCode()
        result = 31 * result + provider.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentInstrumentInput(method=$method, permanence=$permanence, provider=$provider, token=$token)"
    }
}
