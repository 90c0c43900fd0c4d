/*
 * Defines purchase-flow analytics events as a sealed hierarchy, each case carrying the string it
 * is reported under. The cases fall into three branches: purchase outcomes, steps within a
 * purchase session's screens, and validation results. A few cases carry extra data such as button
 * text or a failure reason, while the rest are singleton objects. Because the hierarchy is sealed,
 * a `when` over it can be exhaustive.
 */
package tv.twitch.android.shared.subscriptions

sealed class CommercePurchaseEventType(val eventString: String) {
    /**
     * `isPrimePurchase` defaults to false, but every subtype passes it explicitly; it is true only
     * for the three Prime cases.
     */
    sealed class Purchase(
        eventString: String,
        val isPrimePurchase: Boolean = false,
    ) : CommercePurchaseEventType(eventString) {
        data class PurchaseStart(val buttonText: String?): Purchase("purchase_start", false)
        object PurchaseSuccess: Purchase("purchase_success", false)
        object PurchaseCancelled: Purchase("purchase_cancelled", false)
        data class PurchaseFailure(val failureReason: String): Purchase("purchase_failure", false)

        data class PrimePurchaseStart(val buttonText: String?): Purchase("prime_sub_click", true)
        object PrimePurchaseSuccess: Purchase("prime_sub_success", true)
        /**
         * Unlike `PurchaseFailure`, the Prime failure reason may be null.
         */
        data class PrimePurchaseFailure(val failureReason: String?): Purchase("prime_sub_failure", true)
    }

    sealed class Session(eventString: String) : CommercePurchaseEventType(eventString) {
        data class Start(val buttonText: String?) : Session("start")

        object ProductLoadSuccess : Session("product_loaded")
        /**
         * The reason is private, so outside code cannot read it, although the generated equals and
         * toString still include it.
         */
        data class ProductLoadError(private val failureReason: String?) : Session("product_error")

        object SubPageSelect : Session("subscribe_menu_select")
        object GiftPageSelect : Session("gift_menu_select")

        object MultiMonthOfferSelect : Session("multimonth_value_select")
        object MultiMonthOfferAccordionExpand : Session("expand_multimonth_options")
        object MultiMonthOfferAccordionCollapse : Session("collapse_multimonth_options")

        /**
         * The toggle state is encoded as two separate events rather than one event with a flag.
         */
        object PrimeToggleOn: Session("use_prime_sub_toggle_on")
        object PrimeToggleOff: Session("use_prime_sub_toggle_off")

        object TermsOfSale: Session("terms_of_sale")

        object PostalCodePrompt: Session("add_postal_code_prompt")
        object PostalCodePromptSubmit: Session("add_postal_code_submit")
        object PostalCodePromptSuccess: Session("add_postal_code_success")
        object PostalCodePromptFailure: Session("add_postal_code_failure")
        object PostalCodePromptSkip: Session("add_postal_code_skip")
        object PostalCodePromptDismiss: Session("add_postal_code_dismiss")

        object Close : Session("close")
    }

    /**
     * Validation events carry no data beyond their event string.
     */
    sealed class Validation(eventString: String): CommercePurchaseEventType(eventString) {
        object ValidationStart: Validation("validation_start")

        object ValidationFailure: Validation("validation_failure")
        object ValidationSuccess: Validation("validation_success")
    }
}
