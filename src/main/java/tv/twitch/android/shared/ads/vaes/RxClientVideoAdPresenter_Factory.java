/*
 * Builds RxClientVideoAdPresenter objects for dependency injection by holding one Provider for
 * each of the presenter's seventeen constructor arguments. It takes the same dependencies as
 * ClientVideoAdPresenter_Factory, plus a view delegate factory at the front and an IAdTracker.
 * ClientViewabilityTracker also moves to the last position. The constructor and create only store
 * providers. get resolves every provider in parameter order and passes the values to newInstance,
 * which calls the presenter constructor. Code that already has the dependencies can call
 * newInstance directly.
 */
package tv.twitch.android.shared.ads.vaes;

import com.amazon.ads.video.AmazonVideoAds;
import com.amazon.ads.video.sis.AdIdentityManager;
import com.amazon.ads.video.viewability.ClientViewabilityTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.shared.ads.AdsLoudnessNormalizer;
import tv.twitch.android.shared.ads.VideoAdPrefs;
import tv.twitch.android.shared.ads.debug.AdOverrideProvider;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.ads.tracking.IAdTracker;
import tv.twitch.android.shared.ads.tracking.Traverser;
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier;

public final class RxClientVideoAdPresenter_Factory implements Factory<RxClientVideoAdPresenter> {
  /**
   * The view delegate factory is the first argument; RxClientVideoAdViewDelegateFactory needs no
   * dependencies, and its own factory in this package always hands out one shared factory object.
   */
  private final Provider<RxClientVideoAdViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<VideoAdPrefs> videoAdPrefsProvider;

  private final Provider<VaesAdTagUrlBuilder> vaesAdTagUrlBuilderProvider;

  private final Provider<AmazonVideoAds> amazonVideoAdsProvider;

  private final Provider<AdOverrideProvider> adOverrideProvider;

  private final Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider;

  /**
   * Traverser, like most of these types, is shared with ClientVideoAdPresenter_Factory, so a
   * binding change for it affects both presenters.
   */
  private final Provider<Traverser> traverserProvider;

  /**
   * Typed with AdEvent, so only a dispatcher of ad events can be supplied here.
   */
  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * VideoAdAvailabilityTracker comes from its own factory in this package, built from an ad event
   * stream and an availability tracker.
   */
  private final Provider<VideoAdAvailabilityTracker> availabilityTrackerProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  private final Provider<AdIdentityManager> adIdentityManagerProvider;

  private final Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  /**
   * IAdTracker and the view delegate factory are the two dependencies that
   * ClientVideoAdPresenter_Factory does not take.
   */
  private final Provider<IAdTracker> adTrackerProvider;

  private final Provider<AdMetadataHelper> adMetadataHelperProvider;

  /**
   * Declared last, after adMetadataHelperProvider, whereas the non-Rx presenter factory lists the
   * viewability tracker before the metadata helper; copying argument lists between the two
   * factories must account for this.
   */
  private final Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider;

  /**
   * Only assigns fields; providers are neither called nor null-checked, so a null one fails only
   * when get later dereferences it.
   */
  public RxClientVideoAdPresenter_Factory(
      Provider<RxClientVideoAdViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<VideoAdPrefs> videoAdPrefsProvider,
      Provider<VaesAdTagUrlBuilder> vaesAdTagUrlBuilderProvider,
      Provider<AmazonVideoAds> amazonVideoAdsProvider,
      Provider<AdOverrideProvider> adOverrideProvider,
      Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider,
      Provider<Traverser> traverserProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<VideoAdAvailabilityTracker> availabilityTrackerProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<AdIdentityManager> adIdentityManagerProvider,
      Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<IAdTracker> adTrackerProvider, Provider<AdMetadataHelper> adMetadataHelperProvider,
      Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.videoAdPrefsProvider = videoAdPrefsProvider;
    this.vaesAdTagUrlBuilderProvider = vaesAdTagUrlBuilderProvider;
    this.amazonVideoAdsProvider = amazonVideoAdsProvider;
    this.adOverrideProvider = adOverrideProvider;
    this.obstructingViewsSupplierProvider = obstructingViewsSupplierProvider;
    this.traverserProvider = traverserProvider;
    this.adEventDispatcherProvider = adEventDispatcherProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.adIdentityManagerProvider = adIdentityManagerProvider;
    this.adsLoudnessNormalizerProvider = adsLoudnessNormalizerProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.adTrackerProvider = adTrackerProvider;
    this.adMetadataHelperProvider = adMetadataHelperProvider;
    this.clientViewabilityTrackerProvider = clientViewabilityTrackerProvider;
  }

  @Override
  public RxClientVideoAdPresenter get() {
    // Arguments are evaluated left to right, so providers are asked in declaration order, and a
    // provider that throws stops the remaining ones from being asked and prevents the presenter
    // from being built.
    return newInstance(viewDelegateFactoryProvider.get(), videoAdPrefsProvider.get(), vaesAdTagUrlBuilderProvider.get(), amazonVideoAdsProvider.get(), adOverrideProvider.get(), obstructingViewsSupplierProvider.get(), traverserProvider.get(), adEventDispatcherProvider.get(), buildConfigUtilProvider.get(), availabilityTrackerProvider.get(), crashReporterUtilProvider.get(), adIdentityManagerProvider.get(), adsLoudnessNormalizerProvider.get(), theatreAdsStateProvider.get(), adTrackerProvider.get(), adMetadataHelperProvider.get(), clientViewabilityTrackerProvider.get());
  }

  /**
   * Equivalent to the constructor; every call creates a separate factory rather than reusing a
   * held instance.
   */
  public static RxClientVideoAdPresenter_Factory create(
      Provider<RxClientVideoAdViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<VideoAdPrefs> videoAdPrefsProvider,
      Provider<VaesAdTagUrlBuilder> vaesAdTagUrlBuilderProvider,
      Provider<AmazonVideoAds> amazonVideoAdsProvider,
      Provider<AdOverrideProvider> adOverrideProvider,
      Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider,
      Provider<Traverser> traverserProvider,
      Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<VideoAdAvailabilityTracker> availabilityTrackerProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<AdIdentityManager> adIdentityManagerProvider,
      Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<IAdTracker> adTrackerProvider, Provider<AdMetadataHelper> adMetadataHelperProvider,
      Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider) {
    return new RxClientVideoAdPresenter_Factory(viewDelegateFactoryProvider, videoAdPrefsProvider, vaesAdTagUrlBuilderProvider, amazonVideoAdsProvider, adOverrideProvider, obstructingViewsSupplierProvider, traverserProvider, adEventDispatcherProvider, buildConfigUtilProvider, availabilityTrackerProvider, crashReporterUtilProvider, adIdentityManagerProvider, adsLoudnessNormalizerProvider, theatreAdsStateProvider, adTrackerProvider, adMetadataHelperProvider, clientViewabilityTrackerProvider);
  }

  /**
   * Parameters mirror the presenter constructor position for position; any change to the
   * presenter's dependencies must be made here and in the fields, constructor, get and create
   * together.
   */
  public static RxClientVideoAdPresenter newInstance(
      RxClientVideoAdViewDelegateFactory viewDelegateFactory, VideoAdPrefs videoAdPrefs,
      VaesAdTagUrlBuilder vaesAdTagUrlBuilder, AmazonVideoAds amazonVideoAds,
      AdOverrideProvider adOverrideProvider, ObstructingViewsSupplier obstructingViewsSupplier,
      Traverser traverser, EventDispatcher<AdEvent> adEventDispatcher,
      BuildConfigUtil buildConfigUtil, VideoAdAvailabilityTracker availabilityTracker,
      CrashReporterUtil crashReporterUtil, AdIdentityManager adIdentityManager,
      AdsLoudnessNormalizer adsLoudnessNormalizer, TheatreAdsStateProvider theatreAdsStateProvider,
      IAdTracker adTracker, AdMetadataHelper adMetadataHelper,
      ClientViewabilityTracker clientViewabilityTracker) {
    // A new presenter is created on every call; no instance is kept by the factory.
    return new RxClientVideoAdPresenter(viewDelegateFactory, videoAdPrefs, vaesAdTagUrlBuilder, amazonVideoAds, adOverrideProvider, obstructingViewsSupplier, traverser, adEventDispatcher, buildConfigUtil, availabilityTracker, crashReporterUtil, adIdentityManager, adsLoudnessNormalizer, theatreAdsStateProvider, adTracker, adMetadataHelper, clientViewabilityTracker);
  }
}
