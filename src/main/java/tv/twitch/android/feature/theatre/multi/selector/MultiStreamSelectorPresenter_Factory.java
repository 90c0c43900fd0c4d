/*
 * Builds MultiStreamSelectorPresenter instances for Dagger from seven injected providers. The
 * constructor and the static create only store the providers, and nothing is resolved until get().
 * get() asks each provider for a value in constructor-parameter order and hands the results to
 * newInstance, which calls the presenter constructor directly. The factory keeps no built
 * presenter, so every get() runs new and yields a separate presenter. Whether the dependencies
 * themselves are shared depends on how each provider is bound.
 */
package tv.twitch.android.feature.theatre.multi.selector;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter;
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver;
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi;

public final class MultiStreamSelectorPresenter_Factory implements Factory<MultiStreamSelectorPresenter> {
  /**
   * The seven provider fields are final and set once in the constructor. None is null-checked, so
   * a null provider only fails when get() dereferences it.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<MultiStreamApi> multiStreamApiProvider;

  private final Provider<MultiStreamSelectorAdapterBinder> adapterBinderProvider;

  private final Provider<MultiStreamSelectorPresenter.ViewFactory> viewFactoryProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<MultiStreamTrackingObserver> multiStreamTrackingObserverProvider;

  private final Provider<MultiStreamPresenter.MultiStreamConfig> multiStreamConfigProvider;

  public MultiStreamSelectorPresenter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<MultiStreamApi> multiStreamApiProvider,
      Provider<MultiStreamSelectorAdapterBinder> adapterBinderProvider,
      Provider<MultiStreamSelectorPresenter.ViewFactory> viewFactoryProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<MultiStreamTrackingObserver> multiStreamTrackingObserverProvider,
      Provider<MultiStreamPresenter.MultiStreamConfig> multiStreamConfigProvider) {
    this.activityProvider = activityProvider;
    this.multiStreamApiProvider = multiStreamApiProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.multiStreamTrackingObserverProvider = multiStreamTrackingObserverProvider;
    this.multiStreamConfigProvider = multiStreamConfigProvider;
  }

  /**
   * Resolves all seven dependencies on every call, left to right as written. If one provider
   * throws, the providers after it are not consulted and no presenter is built.
   */
  @Override
  public MultiStreamSelectorPresenter get() {
    return newInstance(
        activityProvider.get(),
        multiStreamApiProvider.get(),
        adapterBinderProvider.get(),
        viewFactoryProvider.get(),
        impressionTrackerProvider.get(),
        multiStreamTrackingObserverProvider.get(),
        multiStreamConfigProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting callers wire this factory without writing new
   * themselves.
   */
  public static MultiStreamSelectorPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<MultiStreamApi> multiStreamApiProvider,
      Provider<MultiStreamSelectorAdapterBinder> adapterBinderProvider,
      Provider<MultiStreamSelectorPresenter.ViewFactory> viewFactoryProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<MultiStreamTrackingObserver> multiStreamTrackingObserverProvider,
      Provider<MultiStreamPresenter.MultiStreamConfig> multiStreamConfigProvider) {
    return new MultiStreamSelectorPresenter_Factory(activityProvider, multiStreamApiProvider, adapterBinderProvider, viewFactoryProvider, impressionTrackerProvider, multiStreamTrackingObserverProvider, multiStreamConfigProvider);
  }

  /**
   * Builds a presenter from already-resolved values and skips the providers entirely, so
   * hand-wired code can supply the arguments itself. The argument order must match the presenter
   * constructor.
   */
  public static MultiStreamSelectorPresenter newInstance(FragmentActivity activity,
      MultiStreamApi multiStreamApi, MultiStreamSelectorAdapterBinder adapterBinder,
      MultiStreamSelectorPresenter.ViewFactory viewFactory, ImpressionTracker impressionTracker,
      MultiStreamTrackingObserver multiStreamTrackingObserver,
      MultiStreamPresenter.MultiStreamConfig multiStreamConfig) {
    return new MultiStreamSelectorPresenter(activity, multiStreamApi, adapterBinder, viewFactory, impressionTracker, multiStreamTrackingObserver, multiStreamConfig);
  }
}
