/*
 * Holds int ids of subscription string resources; each is only a key, and the text itself is read
 * through a Context at runtime.
 */
package tv.twitch.android.shared.subscriptions;

public final class R$string {
    public static final int error_fetching_subscription_products = 2131952870;
    public static final int error_fetching_subscription_products_for_sub_button = 2131952871;
    public static final int error_purchasing_verification_for_sku_x = 2131952880;
    public static final int failed_to_cancel_subscription_product = 2131952938;
    public static final int failed_to_cancel_subscription_product_x_is_gift_y = 2131952939;
    public static final int failed_to_fetch_community_gifts = 2131952943;
    public static final int failed_to_fetch_standard_gifts = 2131952944;
    public static final int failed_to_find_standard_gift_offer = 2131952946;
    public static final int failed_to_purchase_subscription = 2131952960;
    public static final int invalid_benefit_end_date_unacknowledged_subscription = 2131953402;
    /**
     * Even the terms-of-sale url is stored as a string resource, so this constant is its id, not
     * the address itself.
     */
    public static final int subscription_terms_of_sale_url = 2131954786;
    public static final int unable_to_retrieve_unacknowledged_subscriptions = 2131955003;

    /**
     * Blocks instantiation of this constant holder.
     */
    private R$string() {
    }
}
