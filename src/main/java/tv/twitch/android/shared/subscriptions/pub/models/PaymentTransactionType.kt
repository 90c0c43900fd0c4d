/*
 * Transaction type filters, each holding a raw string identical to its constant name.
 */
package tv.twitch.android.shared.subscriptions.pub.models

enum class PaymentTransactionType(val rawValue: String) {
    ALL("ALL"),
    SUBSCRIPTIONS("SUBSCRIPTIONS"),
    SUB_TOKEN("SUB_TOKEN")
}
