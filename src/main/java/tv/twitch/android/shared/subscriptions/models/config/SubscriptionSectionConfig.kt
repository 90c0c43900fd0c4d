/*
 * Groups the accordion, subscribe, cancel and Prime settings that together describe one
 * subscription section.
 */
package tv.twitch.android.shared.subscriptions.models.config

data class SubscriptionSectionConfig(
    val accordionConfig: AccordionConfig,
    val subscribeButtonConfig: SubscribeButtonConfig,
    val cancelButtonConfig: CancelButtonConfig,
    val primeConfig: PrimeConfig
)
