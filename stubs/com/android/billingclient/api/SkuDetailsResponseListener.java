// Stand-in for the Play Billing library's SkuDetailsResponseListener (com.android.billingclient:billing), which Maven
// Central does not serve.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
