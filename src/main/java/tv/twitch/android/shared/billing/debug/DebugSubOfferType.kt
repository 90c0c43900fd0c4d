/*
 * Defines seven tier-1 subscription offers for the debug billing client. Each offer ties an offer
 * id to a template SKU, a purchasable SKU, an ISO 8601 billing interval and its price.
 * DebugBillingClient formats these fields into SKU JSON, and get resolves an offer from its id.
 */
package tv.twitch.android.shared.billing.debug

/**
 * In every constant, priceMicro equals price times 1,000,000; for example, 31.44 becomes 31440000.
 * Both are strings because they are substituted into JSON text.
 */
enum class DebugSubOfferType(
    val offerId: String,
    val templateSku: String,
    val purchaseSku: String,
    val interval: String,
    val price: String,
    val priceMicro: String
) {
    Default(
        offerId = "offer11",
        templateSku = "template1.tier1",
        purchaseSku = "group1.tier1",
        interval = "P1M",
        price = "5.99",
        priceMicro = "5990000"
    ),
    OneMonthLow(
        offerId = "offer12",
        templateSku = "template2.tier1",
        purchaseSku = "group2.tier1",
        interval = "P1M",
        price = "5.99",
        priceMicro = "5990000"
    ),
    OneMonthHigh(
        offerId = "offer13",
        templateSku = "template3.tier1",
        purchaseSku = "group3.tier1",
        interval = "P1M",
        price = "6.99",
        priceMicro = "6990000"
    ),
    ThreeMonthsLow(
        offerId = "offer31",
        templateSku = "template1.tier1.3month",
        purchaseSku = "group1.tier1.3month",
        interval = "P3M",
        price = "16.47",
        priceMicro = "16470000"
    ),
    ThreeMonthsHigh(
        offerId = "offer32",
        templateSku = "template2.tier1.3month",
        purchaseSku = "group2.tier1.3month",
        interval = "P3M",
        price = "19.47",
        priceMicro = "19470000"
    ),
    SixMonthsLow(
        offerId = "offer61",
        templateSku = "template1.tier1.6month",
        purchaseSku = "group1.tier1.6month",
        interval = "P6M",
        price = "31.44",
        priceMicro = "31440000"
    ),
    SixMonthsHigh(
        offerId = "offer62",
        templateSku = "template2.tier1.6month",
        purchaseSku = "group2.tier1.6month",
        interval = "P6M",
        price = "37.44",
        priceMicro = "37440000"
    );

    companion object {
        /**
         * The lookup map is built once when the companion initialises. The offer ids are all
         * distinct, so associateBy drops no entry, and an unknown id makes get return null.
         */
        private val map: Map<String, DebugSubOfferType> = values().associateBy(DebugSubOfferType::offerId)
        fun get(offerId: String): DebugSubOfferType? = map[offerId]
    }
}
