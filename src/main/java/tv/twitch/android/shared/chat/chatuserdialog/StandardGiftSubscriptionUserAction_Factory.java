/*
 * Creates StandardGiftSubscriptionUserAction objects, each wrapping the GiftSubscriptionPurchaser
 * that the stored Provider returns when get() is called. create and the constructor both just
 * store that provider. newInstance builds the action from a purchaser directly.
 */
package tv.twitch.android.shared.chat.chatuserdialog;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser;

public final class StandardGiftSubscriptionUserAction_Factory implements Factory<StandardGiftSubscriptionUserAction> {
  private final Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider;

  public StandardGiftSubscriptionUserAction_Factory(
      Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider) {
    this.giftSubscriptionPurchaserProvider = giftSubscriptionPurchaserProvider;
  }

  @Override
  public StandardGiftSubscriptionUserAction get() {
    // The purchaser is resolved on each call, so repeated calls yield separate action objects
    // built from whatever the provider returns.
    return newInstance(giftSubscriptionPurchaserProvider.get());
  }

  public static StandardGiftSubscriptionUserAction_Factory create(
      Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider) {
    return new StandardGiftSubscriptionUserAction_Factory(giftSubscriptionPurchaserProvider);
  }

  public static StandardGiftSubscriptionUserAction newInstance(
      GiftSubscriptionPurchaser giftSubscriptionPurchaser) {
    return new StandardGiftSubscriptionUserAction(giftSubscriptionPurchaser);
  }
}
