/*
 * Sets the presenter on a StandardGiftSubscriptionDialogFragment by writing its field directly;
 * injectMembers leaves the instance unchanged.
 */
package tv.twitch.android.shared.subscriptions.gift;

import dagger.MembersInjector;

public final class StandardGiftSubscriptionDialogFragment_MembersInjector implements MembersInjector<StandardGiftSubscriptionDialogFragment> {
  @Override
  public void injectMembers(StandardGiftSubscriptionDialogFragment instance) {
    // The presenter is set through injectPresenter.
  }

  /**
   * Assigns the given presenter with no null check, replacing any presenter already set.
   */
  public static void injectPresenter(StandardGiftSubscriptionDialogFragment instance,
      StandardGiftSubscriptionPresenter presenter) {
    instance.presenter = presenter;
  }
}
