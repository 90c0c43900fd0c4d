// Stand-in for the Play Billing library's BillingClient (com.android.billingclient:billing), which
// Maven Central does not serve. Only the members the app calls. The client that newBuilder()
// builds reaches no store: it connects, knows only the products a test's own call lists in the
// catalogue (none otherwise), owns no purchases, and cannot take a payment (launchBillingFlow
// answers BILLING_UNAVAILABLE), so everything stays unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declares the billing calls the app makes; build() returns a private subclass that answers each
 * one at once, on the caller's thread, from fixed codes and the shared static catalogue.
 */
public abstract class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private static final List<SkuDetails> catalogue = new ArrayList<>();

    /** The store's products as a test lists them (not part of the library); empty unless a test sets it. */
    public static void setCatalogue(List<SkuDetails> products) {
        catalogue.clear();
        catalogue.addAll(products);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public void endConnection() {
    }

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        /**
         * The context is dropped here, while the library keeps it to reach the Play Store's
         * billing service.
         */
        private Builder(Context context) {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new NoStoreBillingClient();
        }
    }

    /** The client of a device without a store: connected, pricing only the catalogue's products, owning nothing. */
    private static final class NoStoreBillingClient extends BillingClient {
        private boolean connected;

        private static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // The listener runs before startConnection returns, whereas the library binds to the
            // Play Store's billing service and reports setup later.
            connected = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            return result(BillingResponseCode.BILLING_UNAVAILABLE);
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), Collections.<Purchase>emptyList());
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            List<SkuDetails> found = new ArrayList<>();
            for (SkuDetails product : catalogue) {
                if (product.getType().equals(params.getSkuType()) && params.getSkusList().contains(product.getSku())) {
                    found.add(product);
                }
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
        }

        @Override
        public void consumeAsync(ConsumeParams consumeParams, ConsumeResponseListener listener) {
            // Every token gets ITEM_NOT_OWNED without any store being contacted, so nothing is
            // ever consumed.
            listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), consumeParams.getPurchaseToken());
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
        }
    }
}
