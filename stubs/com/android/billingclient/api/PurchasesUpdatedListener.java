// Stand-in for the Play Billing library's PurchasesUpdatedListener (com.android.billingclient:billing), which Maven
// Central does not serve.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
