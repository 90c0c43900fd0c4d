/*
 * Builds ClientVideoAdPresenter objects for dependency injection by holding one Provider for each
 * of the presenter's fifteen constructor arguments. The constructor and create only store these
 * providers, so no dependency is resolved until get runs. get then asks every provider for a
 * value, in the fixed order of the presenter's parameters, and hands the results to newInstance,
 * which calls the presenter constructor directly. Callers that already hold the dependencies can
 * call newInstance themselves and skip the providers entirely.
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
import tv.twitch.android.shared.ads.tracking.Traverser;
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier;

public final class ClientVideoAdPresenter_Factory implements Factory<ClientVideoAdPresenter> {
  /**
   * Providers are stored instead of resolved values so each get call obtains its dependencies when
   * the presenter is built; whether two presenters share an instance depends only on how each
   * provider is bound.
   */
  private final Provider<VideoAdPrefs> videoAdPrefsProvider;

  /**
   * VaesAdTagUrlBuilder has its own factory in this package, which needs seven further providers
   * to build one.
   */
  private final Provider<VaesAdTagUrlBuilder> vaesAdTagUrlBuilderProvider;

  private final Provider<AmazonVideoAds> amazonVideoAdsProvider;

  private final Provider<AdOverrideProvider> adOverrideProvider;

  private final Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider;

  private final Provider<Traverser> traverserProvider;

  /**
   * Typed with AdEvent, so only a dispatcher of ad events fits this slot.
   */
  private final Provider<EventDispatcher<AdEvent>> adEventDispatcherProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * VideoAdAvailabilityTracker is built in this package from an ad event stream and an
   * availability tracker.
   */
  private final Provider<VideoAdAvailabilityTracker> availabilityTrackerProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  private final Provider<AdIdentityManager> adIdentityManagerProvider;

  private final Provider<AdsLoudnessNormalizer> adsLoudnessNormalizerProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider;

  /**
   * AdMetadataHelper takes no constructor arguments; its factory in this package reuses one shared
   * factory object.
   */
  private final Provider<AdMetadataHelper> adMetadataHelperProvider;

  /**
   * Stores each provider without calling it or checking it for null, so a null provider only
   * surfaces later as a NullPointerException when get dereferences it.
   */
  public ClientVideoAdPresenter_Factory(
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
      Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider,
      Provider<AdMetadataHelper> adMetadataHelperProvider) {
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
    this.clientViewabilityTrackerProvider = clientViewabilityTrackerProvider;
    this.adMetadataHelperProvider = adMetadataHelperProvider;
  }

  @Override
  public ClientVideoAdPresenter get() {
    // Java evaluates these arguments left to right, so providers are asked in parameter order; if
    // one throws, the later providers are never asked and no presenter is created.
    return newInstance(videoAdPrefsProvider.get(), vaesAdTagUrlBuilderProvider.get(), amazonVideoAdsProvider.get(), adOverrideProvider.get(), obstructingViewsSupplierProvider.get(), traverserProvider.get(), adEventDispatcherProvider.get(), buildConfigUtilProvider.get(), availabilityTrackerProvider.get(), crashReporterUtilProvider.get(), adIdentityManagerProvider.get(), adsLoudnessNormalizerProvider.get(), theatreAdsStateProvider.get(), clientViewabilityTrackerProvider.get(), adMetadataHelperProvider.get());
  }

  /**
   * Same as calling the constructor: each call makes a new factory, unlike the argument-free
   * factories in this package that return one held instance.
   */
  public static ClientVideoAdPresenter_Factory create(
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
      Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider,
      Provider<AdMetadataHelper> adMetadataHelperProvider) {
    return new ClientVideoAdPresenter_Factory(videoAdPrefsProvider, vaesAdTagUrlBuilderProvider, amazonVideoAdsProvider, adOverrideProvider, obstructingViewsSupplierProvider, traverserProvider, adEventDispatcherProvider, buildConfigUtilProvider, availabilityTrackerProvider, crashReporterUtilProvider, adIdentityManagerProvider, adsLoudnessNormalizerProvider, theatreAdsStateProvider, clientViewabilityTrackerProvider, adMetadataHelperProvider);
  }

  /**
   * Arguments go straight through in the presenter constructor's order; adding, removing or
   * reordering a presenter dependency means changing the fields, the constructor, get, create and
   * this signature together so the positions stay aligned.
   */
  public static ClientVideoAdPresenter newInstance(VideoAdPrefs videoAdPrefs,
      VaesAdTagUrlBuilder vaesAdTagUrlBuilder, AmazonVideoAds amazonVideoAds,
      AdOverrideProvider adOverrideProvider, ObstructingViewsSupplier obstructingViewsSupplier,
      Traverser traverser, EventDispatcher<AdEvent> adEventDispatcher,
      BuildConfigUtil buildConfigUtil, VideoAdAvailabilityTracker availabilityTracker,
      CrashReporterUtil crashReporterUtil, AdIdentityManager adIdentityManager,
      AdsLoudnessNormalizer adsLoudnessNormalizer, TheatreAdsStateProvider theatreAdsStateProvider,
      ClientViewabilityTracker clientViewabilityTracker, AdMetadataHelper adMetadataHelper) {
    // Nothing is cached here, so every call returns a distinct presenter.
    return new ClientVideoAdPresenter(videoAdPrefs, vaesAdTagUrlBuilder, amazonVideoAds, adOverrideProvider, obstructingViewsSupplier, traverser, adEventDispatcher, buildConfigUtil, availabilityTracker, crashReporterUtil, adIdentityManager, adsLoudnessNormalizer, theatreAdsStateProvider, clientViewabilityTracker, adMetadataHelper);
  }
}
