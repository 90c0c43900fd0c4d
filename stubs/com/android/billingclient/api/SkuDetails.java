// Stand-in for the Play Billing library's SkuDetails (com.android.billingclient:billing), which
// Maven Central does not serve. Only the members the app calls: like the library's class it is
// read from the store's JSON description of a product. No store is reached through this build,
// so nothing is ever sold with it (billing answers "unpaid").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    /** "inapp" or "subs". */
    public String getType() {
        return parsedJson.optString("type");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /** Formatted price shown to the user, with its currency sign. */
    public String getPrice() {
        return parsedJson.optString("price");
    }

    /** Price in micro-units: 1,000,000 micro-units make one unit of the currency. */
    public long getPriceAmountMicros() {
        return parsedJson.optLong("price_amount_micros");
    }

    /** ISO 4217 currency code. */
    public String getPriceCurrencyCode() {
        return parsedJson.optString("price_currency_code");
    }

    /** ISO 8601 period of a subscription, e.g. P1M; empty for one-time products. */
    public String getSubscriptionPeriod() {
        return parsedJson.optString("subscriptionPeriod");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkuDetails && originalJson.equals(((SkuDetails) other).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
