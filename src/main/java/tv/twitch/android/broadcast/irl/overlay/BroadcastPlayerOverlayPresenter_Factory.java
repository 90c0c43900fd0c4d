/*
 * Builds BroadcastPlayerOverlayPresenter objects for Dagger from five providers: a tracker,
 * uptime, viewer-count and warning presenters, and a NumberFormat. The constructor stores the
 * providers, get() resolves each one once in declaration order and hands the results to
 * newInstance, and newInstance calls the presenter constructor. The static create builds the
 * factory from the same providers without resolving anything.
 */
package tv.twitch.android.broadcast.irl.overlay;

import dagger.internal.Factory;

import java.text.NumberFormat;

import javax.inject.Provider;

import tv.twitch.android.broadcast.BroadcastTracker;
import tv.twitch.android.broadcast.irl.warning.BroadcastWarningPresenter;
import tv.twitch.android.broadcast.uptime.BroadcastUptimePresenter;
import tv.twitch.android.shared.broadcast.viewercount.BroadcastViewerCountPresenter;

/**
 * Resolution is lazy: no child presenter or formatter is created until get() is called.
 */
public final class BroadcastPlayerOverlayPresenter_Factory implements Factory<BroadcastPlayerOverlayPresenter> {
  private final Provider<BroadcastTracker> broadcastTrackerProvider;

  private final Provider<BroadcastUptimePresenter> broadcastUptimePresenterProvider;

  private final Provider<BroadcastViewerCountPresenter> broadcastViewerCountPresenterProvider;

  private final Provider<BroadcastWarningPresenter> broadcastWarningPresenterProvider;

  /**
   * The NumberFormat comes from the binding and is passed to the presenter unchanged.
   */
  private final Provider<NumberFormat> numberFormatProvider;

  public BroadcastPlayerOverlayPresenter_Factory(
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastUptimePresenter> broadcastUptimePresenterProvider,
      Provider<BroadcastViewerCountPresenter> broadcastViewerCountPresenterProvider,
      Provider<BroadcastWarningPresenter> broadcastWarningPresenterProvider,
      Provider<NumberFormat> numberFormatProvider) {
    this.broadcastTrackerProvider = broadcastTrackerProvider;
    this.broadcastUptimePresenterProvider = broadcastUptimePresenterProvider;
    this.broadcastViewerCountPresenterProvider = broadcastViewerCountPresenterProvider;
    this.broadcastWarningPresenterProvider = broadcastWarningPresenterProvider;
    this.numberFormatProvider = numberFormatProvider;
  }

  /**
   * Each call resolves all five providers again, so sharing of child presenters between overlays
   * depends only on their binding scopes.
   */
  @Override
  public BroadcastPlayerOverlayPresenter get() {
    return newInstance(broadcastTrackerProvider.get(), broadcastUptimePresenterProvider.get(), broadcastViewerCountPresenterProvider.get(), broadcastWarningPresenterProvider.get(), numberFormatProvider.get());
  }

  /**
   * Returns a new factory every time; it adds no caching of its own.
   */
  public static BroadcastPlayerOverlayPresenter_Factory create(
      Provider<BroadcastTracker> broadcastTrackerProvider,
      Provider<BroadcastUptimePresenter> broadcastUptimePresenterProvider,
      Provider<BroadcastViewerCountPresenter> broadcastViewerCountPresenterProvider,
      Provider<BroadcastWarningPresenter> broadcastWarningPresenterProvider,
      Provider<NumberFormat> numberFormatProvider) {
    return new BroadcastPlayerOverlayPresenter_Factory(broadcastTrackerProvider, broadcastUptimePresenterProvider, broadcastViewerCountPresenterProvider, broadcastWarningPresenterProvider, numberFormatProvider);
  }

  /**
   * Direct construction path used when the values are already resolved; argument order must match
   * the presenter constructor.
   */
  public static BroadcastPlayerOverlayPresenter newInstance(BroadcastTracker broadcastTracker,
      BroadcastUptimePresenter broadcastUptimePresenter,
      BroadcastViewerCountPresenter broadcastViewerCountPresenter,
      BroadcastWarningPresenter broadcastWarningPresenter, NumberFormat numberFormat) {
    return new BroadcastPlayerOverlayPresenter(broadcastTracker, broadcastUptimePresenter, broadcastViewerCountPresenter, broadcastWarningPresenter, numberFormat);
  }
}
