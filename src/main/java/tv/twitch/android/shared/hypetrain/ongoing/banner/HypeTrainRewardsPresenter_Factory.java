/*
 * Supplies HypeTrainRewardsPresenter objects for Dagger from a view delegate factory and an event
 * dispatcher. The dispatcher's event type is the presenter's own nested Event type. Providers are
 * stored at construction and resolved only in get(), which delegates to newInstance for the single
 * constructor call.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;

public final class HypeTrainRewardsPresenter_Factory implements Factory<HypeTrainRewardsPresenter> {
  private final Provider<HypeTrainRewardsViewDelegate.Factory> viewDelegateFactoryProvider;

  /**
   * Only a binding for EventDispatcher of HypeTrainRewardsPresenter.Event fits here. It is a
   * separate key from the expired presenter's dispatcher and from the banner's dispatcher.
   */
  private final Provider<EventDispatcher<HypeTrainRewardsPresenter.Event>> eventDispatcherProvider;

  public HypeTrainRewardsPresenter_Factory(
      Provider<HypeTrainRewardsViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<EventDispatcher<HypeTrainRewardsPresenter.Event>> eventDispatcherProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  /**
   * Resolves the view delegate factory before the dispatcher, because Java evaluates arguments
   * left to right. A new presenter is returned on every call.
   */
  @Override
  public HypeTrainRewardsPresenter get() {
    return newInstance(viewDelegateFactoryProvider.get(), eventDispatcherProvider.get());
  }

  public static HypeTrainRewardsPresenter_Factory create(
      Provider<HypeTrainRewardsViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<EventDispatcher<HypeTrainRewardsPresenter.Event>> eventDispatcherProvider) {
    return new HypeTrainRewardsPresenter_Factory(viewDelegateFactoryProvider, eventDispatcherProvider);
  }

  public static HypeTrainRewardsPresenter newInstance(
      HypeTrainRewardsViewDelegate.Factory viewDelegateFactory,
      EventDispatcher<HypeTrainRewardsPresenter.Event> eventDispatcher) {
    return new HypeTrainRewardsPresenter(viewDelegateFactory, eventDispatcher);
  }
}
