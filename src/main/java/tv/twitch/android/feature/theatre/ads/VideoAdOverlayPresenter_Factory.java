/*
 * Builds VideoAdOverlayPresenter objects for the Dagger graph. The constructor and create only
 * store seven Provider references without calling them. Each get() resolves all seven in
 * constructor-parameter order and hands the values to newInstance, which calls the presenter
 * constructor directly. Nothing is cached here, so every get() call produces a separate presenter.
 * Whether those presenters share dependencies depends on what each Provider returns.
 */
package tv.twitch.android.feature.theatre.ads;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ads.AdClickThroughRouter;
import tv.twitch.android.shared.ads.AdMetadataInputProvider;
import tv.twitch.android.shared.ads.VideoAdOverlayViewDelegateFactory;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier;
import tv.twitch.android.util.CoreDateUtil;

public final class VideoAdOverlayPresenter_Factory implements Factory<VideoAdOverlayPresenter> {
  /**
   * Providers stay unresolved until get(), so building this factory never creates an
   * AdMetadataInputProvider or any other dependency.
   */
  private final Provider<AdMetadataInputProvider> adMetadataInputProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider;

  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  private final Provider<AdClickThroughRouter> adClickThroughRouterProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<VideoAdOverlayViewDelegateFactory> viewDelegateFactoryProvider;

  public VideoAdOverlayPresenter_Factory(Provider<AdMetadataInputProvider> adMetadataInputProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<AdClickThroughRouter> adClickThroughRouterProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<VideoAdOverlayViewDelegateFactory> viewDelegateFactoryProvider) {
    this.adMetadataInputProvider = adMetadataInputProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.obstructingViewsSupplierProvider = obstructingViewsSupplierProvider;
    this.adEventDispatcherProvider = adEventDispatcherProvider;
    this.adClickThroughRouterProvider = adClickThroughRouterProvider;
    this.activityProvider = activityProvider;
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
  }

  /**
   * Each call resolves the providers left to right, from adMetadataInputProvider to
   * viewDelegateFactoryProvider. An exception from any get() stops the chain, and no presenter is
   * built.
   */
  @Override
  public VideoAdOverlayPresenter get() {
    return newInstance(adMetadataInputProvider.get(), coreDateUtilProvider.get(), obstructingViewsSupplierProvider.get(), adEventDispatcherProvider.get(), adClickThroughRouterProvider.get(), activityProvider.get(), viewDelegateFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; callers can obtain the factory without
   * touching any of the providers.
   */
  public static VideoAdOverlayPresenter_Factory create(
      Provider<AdMetadataInputProvider> adMetadataInputProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<AdClickThroughRouter> adClickThroughRouterProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<VideoAdOverlayViewDelegateFactory> viewDelegateFactoryProvider) {
    return new VideoAdOverlayPresenter_Factory(adMetadataInputProvider, coreDateUtilProvider, obstructingViewsSupplierProvider, adEventDispatcherProvider, adClickThroughRouterProvider, activityProvider, viewDelegateFactoryProvider);
  }

  /**
   * Takes already-resolved values, so a presenter can be built without providers. The argument
   * order must match the VideoAdOverlayPresenter constructor, with coreDateUtil second and
   * activity sixth.
   */
  public static VideoAdOverlayPresenter newInstance(AdMetadataInputProvider adMetadataInputProvider,
      CoreDateUtil coreDateUtil, ObstructingViewsSupplier obstructingViewsSupplier,
      EventDispatcher<AdEvent> adEventDispatcher, AdClickThroughRouter adClickThroughRouter,
      FragmentActivity activity, VideoAdOverlayViewDelegateFactory viewDelegateFactory) {
    return new VideoAdOverlayPresenter(adMetadataInputProvider, coreDateUtil, obstructingViewsSupplier, adEventDispatcher, adClickThroughRouter, activity, viewDelegateFactory);
  }
}
