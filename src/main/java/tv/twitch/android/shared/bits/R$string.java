/*
 * Holds int constants naming the error messages of the bits purchase flow: consuming a purchase,
 * fetching balance, products or catalog, checking availability, and starting billing.
 */
package tv.twitch.android.shared.bits;

public final class R$string {

    public static final int error_consuming_purchase = 2131952862;

    public static final int error_fetching_bits_balance_and_products = 2131952867;

    public static final int error_fetching_product_catalog = 2131952868;

    public static final int error_fetching_purchase_availability = 2131952869;

    public static final int error_insert_purchase_or_launch_billing_flow = 2131952874;

    private R$string() {
    }
}
