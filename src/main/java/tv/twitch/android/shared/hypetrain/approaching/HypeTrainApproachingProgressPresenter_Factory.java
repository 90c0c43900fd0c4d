/*
 * Builds HypeTrainApproachingProgressPresenter instances for dependency injection by pulling an
 * event dispatcher and a date provider from two Providers. The constructor only stores the
 * Providers and resolves nothing until get() runs. get() then delegates to newInstance, so
 * injected presenters and hand-built presenters go through the same constructor call.
 */
package tv.twitch.android.shared.hypetrain.approaching;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.util.DateProvider;

public final class HypeTrainApproachingProgressPresenter_Factory implements Factory<HypeTrainApproachingProgressPresenter> {
  private final Provider<EventDispatcher<HypeTrainApproachingProgressPresenter.CountdownEvent>> eventDispatcherProvider;

  private final Provider<DateProvider> dateProvider;

  public HypeTrainApproachingProgressPresenter_Factory(
      Provider<EventDispatcher<HypeTrainApproachingProgressPresenter.CountdownEvent>> eventDispatcherProvider,
      Provider<DateProvider> dateProvider) {
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public HypeTrainApproachingProgressPresenter get() {
    // Each call asks both Providers again and constructs a new presenter. The dispatcher is
    // resolved before the date provider because Java evaluates arguments left to right.
    return newInstance(eventDispatcherProvider.get(), dateProvider.get());
  }

  public static HypeTrainApproachingProgressPresenter_Factory create(
      Provider<EventDispatcher<HypeTrainApproachingProgressPresenter.CountdownEvent>> eventDispatcherProvider,
      Provider<DateProvider> dateProvider) {
    return new HypeTrainApproachingProgressPresenter_Factory(eventDispatcherProvider, dateProvider);
  }

  public static HypeTrainApproachingProgressPresenter newInstance(
      EventDispatcher<HypeTrainApproachingProgressPresenter.CountdownEvent> eventDispatcher,
      DateProvider dateProvider) {
    return new HypeTrainApproachingProgressPresenter(eventDispatcher, dateProvider);
  }
}
