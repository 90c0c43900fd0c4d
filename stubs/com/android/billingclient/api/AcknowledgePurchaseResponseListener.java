// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener (com.android.billingclient:billing), which Maven
// Central does not serve.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
