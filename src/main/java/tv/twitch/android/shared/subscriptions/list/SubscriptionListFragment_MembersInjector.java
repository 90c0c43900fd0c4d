/*
 * Fills the presenter field of an already constructed SubscriptionListFragment. The fragment is
 * created outside the injector and receives its presenter afterwards by field assignment.
 */
package tv.twitch.android.shared.subscriptions.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionListFragment_MembersInjector implements MembersInjector<SubscriptionListFragment> {
  private final Provider<SubscriptionListPresenter> presenterProvider;

  public SubscriptionListFragment_MembersInjector(
      Provider<SubscriptionListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SubscriptionListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SubscriptionListFragment instance,
      SubscriptionListPresenter presenter) {
    // This writes the field directly, so the field must be accessible from this package. The call
    // must also happen before the fragment uses its presenter.
    instance.presenter = presenter;
  }
}
