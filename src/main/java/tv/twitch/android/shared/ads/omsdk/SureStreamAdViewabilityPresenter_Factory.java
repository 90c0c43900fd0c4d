/*
 * Builds SureStreamAdViewabilityPresenter instances for dependency injection by holding one
 * Provider per constructor argument and resolving each only when an instance is requested. get
 * draws the current value from each of the eight providers and hands the values to newInstance,
 * which calls the presenter constructor directly. create is the static entry point that wires the
 * providers into a new factory. The argument order in get and newInstance must match the presenter
 * constructor, and because every parameter type here is distinct, a mismatch fails to compile
 * rather than swapping values.
 */
package tv.twitch.android.shared.ads.omsdk;

import com.amazon.ads.video.viewability.ClientViewabilityTracker;
import com.amazon.ads.video.viewability.ViewabilityMeasurement;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.ads.tracking.Traverser;
import tv.twitch.android.shared.ads.verification.AdVerificationParser;
import tv.twitch.android.shared.player.ads.ObstructingViewsSupplier;

public final class SureStreamAdViewabilityPresenter_Factory implements Factory<SureStreamAdViewabilityPresenter> {
  /**
   * Providers are stored rather than resolved values, so dependencies are fetched at request time
   * in get and not when the factory is built.
   */
  private final Provider<ViewabilityMeasurement> adViewabilityMeasurementProvider;

  private final Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider;

  private final Provider<Traverser> traverserProvider;

  private final Provider<AdVerificationParser> adVerificationParserProvider;

  private final Provider<SureStreamAdVerificationsBridge> adVerificationBridgeProvider;

  /**
   * The binding is matched on the full generic type Flowable<AdEvent>, so this provider supplies
   * the specific ad event stream bound under that type.
   */
  private final Provider<Flowable<AdEvent>> adEventsProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  private final Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider;

  public SureStreamAdViewabilityPresenter_Factory(
      Provider<ViewabilityMeasurement> adViewabilityMeasurementProvider,
      Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider,
      Provider<Traverser> traverserProvider,
      Provider<AdVerificationParser> adVerificationParserProvider,
      Provider<SureStreamAdVerificationsBridge> adVerificationBridgeProvider,
      Provider<Flowable<AdEvent>> adEventsProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider) {
    this.adViewabilityMeasurementProvider = adViewabilityMeasurementProvider;
    this.obstructingViewsSupplierProvider = obstructingViewsSupplierProvider;
    this.traverserProvider = traverserProvider;
    this.adVerificationParserProvider = adVerificationParserProvider;
    this.adVerificationBridgeProvider = adVerificationBridgeProvider;
    this.adEventsProvider = adEventsProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.clientViewabilityTrackerProvider = clientViewabilityTrackerProvider;
  }

  @Override
  public SureStreamAdViewabilityPresenter get() {
    // Each call builds a new presenter; whether the dependencies are shared between presenters
    // depends on how their providers are bound, not on this factory.
    return newInstance(adViewabilityMeasurementProvider.get(), obstructingViewsSupplierProvider.get(), traverserProvider.get(), adVerificationParserProvider.get(), adVerificationBridgeProvider.get(), adEventsProvider.get(), crashReporterUtilProvider.get(), clientViewabilityTrackerProvider.get());
  }

  public static SureStreamAdViewabilityPresenter_Factory create(
      Provider<ViewabilityMeasurement> adViewabilityMeasurementProvider,
      Provider<ObstructingViewsSupplier> obstructingViewsSupplierProvider,
      Provider<Traverser> traverserProvider,
      Provider<AdVerificationParser> adVerificationParserProvider,
      Provider<SureStreamAdVerificationsBridge> adVerificationBridgeProvider,
      Provider<Flowable<AdEvent>> adEventsProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<ClientViewabilityTracker> clientViewabilityTrackerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new SureStreamAdViewabilityPresenter_Factory(adViewabilityMeasurementProvider, obstructingViewsSupplierProvider, traverserProvider, adVerificationParserProvider, adVerificationBridgeProvider, adEventsProvider, crashReporterUtilProvider, clientViewabilityTrackerProvider);
  }

  /**
   * Static, so callers that already hold the resolved dependencies can build a presenter without a
   * factory or providers.
   */
  public static SureStreamAdViewabilityPresenter newInstance(
      ViewabilityMeasurement adViewabilityMeasurement,
      ObstructingViewsSupplier obstructingViewsSupplier, Traverser traverser,
      AdVerificationParser adVerificationParser,
      SureStreamAdVerificationsBridge adVerificationBridge, Flowable<AdEvent> adEvents,
      CrashReporterUtil crashReporterUtil, ClientViewabilityTracker clientViewabilityTracker) {
    return new SureStreamAdViewabilityPresenter(adViewabilityMeasurement, obstructingViewsSupplier, traverser, adVerificationParser, adVerificationBridge, adEvents, crashReporterUtil, clientViewabilityTracker);
  }
}
