/*
 * Supplies HypeTrainExpiredPresenter objects for Dagger from a view delegate factory and an event
 * dispatcher. The dispatcher's event type is the presenter's own nested Event type. Both providers
 * are read only inside get(), and newInstance holds the one constructor call.
 */
package tv.twitch.android.shared.hypetrain.ongoing.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;

public final class HypeTrainExpiredPresenter_Factory implements Factory<HypeTrainExpiredPresenter> {
  private final Provider<HypeTrainExpiredViewDelegate.Factory> viewDelegateFactoryProvider;

  /**
   * Only a binding for EventDispatcher of HypeTrainExpiredPresenter.Event matches here. The
   * dispatcher typed for the banner's HypeTrainHighlightViewEvent is a different key.
   */
  private final Provider<EventDispatcher<HypeTrainExpiredPresenter.Event>> eventDispatcherProvider;

  public HypeTrainExpiredPresenter_Factory(
      Provider<HypeTrainExpiredViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<EventDispatcher<HypeTrainExpiredPresenter.Event>> eventDispatcherProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
  }

  /**
   * Asks the view delegate factory provider first, then the dispatcher provider. Each call returns
   * a newly built presenter.
   */
  @Override
  public HypeTrainExpiredPresenter get() {
    return newInstance(viewDelegateFactoryProvider.get(), eventDispatcherProvider.get());
  }

  public static HypeTrainExpiredPresenter_Factory create(
      Provider<HypeTrainExpiredViewDelegate.Factory> viewDelegateFactoryProvider,
      Provider<EventDispatcher<HypeTrainExpiredPresenter.Event>> eventDispatcherProvider) {
    return new HypeTrainExpiredPresenter_Factory(viewDelegateFactoryProvider, eventDispatcherProvider);
  }

  public static HypeTrainExpiredPresenter newInstance(
      HypeTrainExpiredViewDelegate.Factory viewDelegateFactory,
      EventDispatcher<HypeTrainExpiredPresenter.Event> eventDispatcher) {
    return new HypeTrainExpiredPresenter(viewDelegateFactory, eventDispatcher);
  }
}
