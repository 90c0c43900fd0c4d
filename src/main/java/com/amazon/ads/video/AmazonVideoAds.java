package com.amazon.ads.video;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ViewGroup;

import com.amazon.ads.video.error.ErrorController;
import com.amazon.ads.video.error.ErrorUtil;
import com.amazon.ads.video.parser.VASTParsingException;
import com.amazon.ads.video.parser.VastParserFactory;
import com.amazon.ads.video.player.AdBitRateReducer;
import com.amazon.ads.video.player.AdsManagerImpl;
import com.amazon.ads.video.player.PlayerFactory;
import com.amazon.ads.video.utils.ValidatorUtils;
import com.amazon.ads.video.viewability.ViewabilityMeasurement;

import javax.inject.Inject;

import tv.twitch.android.shared.ads.models.sdk.AdSessionInitializer;
import tv.twitch.android.shared.ads.models.sdk.VAST;
import tv.twitch.android.shared.ads.models.sdk.errors.PlaybackError;
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError;

/**
 * Entry point: call initialize once, then fetchAndPlayAdPod for each ad break, forward the
 * activity's onPause and onResume, and call destroy at the end. Holds at most one AdsManager,
 * which is released before every new fetch.
 */
public class AmazonVideoAds {
  private static final long SECOND_TO_MILLISECONDS = 1000;

  private static final String LOG_TAG = "AVAP/" + AmazonVideoAds.class.getSimpleName();

  public static final int BITRATE_MAX = Integer.MAX_VALUE;
  /**
   * Equal to BITRATE_MAX, so automatic selection means no bitrate cap.
   */
  public static final int BITRATE_AUTO = BITRATE_MAX;
  public static final int BITRATE_CAP_TABLET_SCREENSIZE = 3500;
  public static final int BITRATE_CAP_PHONE_SCREENSIZE = 1500;

  private final ClientAdSessionProperties clientAdSessionProperties;
  private final Context context;
  private final AdsHttpClient httpClient;
  private final ViewabilityMeasurement adViewabilityMeasurement;
  private final PlayerFactory playerFactory;
  private final VastParserFactory vastParserFactory;
  private final NetworkManager networkManager;
  private final AdBitRateReducer adBitRateReducer;
  /**
   * Set by the timeout handler just before it cancels the request task, so the task's catch blocks
   * skip a second error report for the same request. Cleared by the task when it ends.
   */
  private volatile boolean adRequestTimedOut = false;
  /**
   * Advanced by every fetch and by destroy; a request task only delivers its result while it
   * still matches.
   */
  private volatile int adRequestGeneration = 0;
  /**
   * Required by fetchAndPlayAdPod and cleared again by destroy, so initialize must be repeated
   * after destroy.
   */
  private boolean initialized = false;
  private AdsManager adsManager;

  @Inject
  public AmazonVideoAds(
          DefaultHttpClient defaultHttpClient,
          ViewabilityMeasurement adViewabilityMeasurement,
          Context context,
          ClientAdSessionProperties videoAdSessionProperties,
          PlayerFactory playerFactory,
          VastParserFactory vastParserFactory,
          NetworkManager networkMonitor,
          AdBitRateReducer adBitRateReducer) {
    this.httpClient = defaultHttpClient;
    this.context = context;
    this.clientAdSessionProperties = videoAdSessionProperties;
    this.playerFactory = playerFactory;
    this.adViewabilityMeasurement = adViewabilityMeasurement;
    this.vastParserFactory = vastParserFactory;
    this.networkManager = networkMonitor;
    this.adBitRateReducer = adBitRateReducer;
  }


  /**
   * Initialize the video ads module. Initialize function needs to be invoked before
   * trying to use the methods that fetch ad from a URL or an ad server or a XML string
   */
  public synchronized void initialize() {

    // Repeated calls do nothing.
    if (initialized) {
      return;
    }

    ValidatorUtils.notNull("Context", context);

    initialized = true;
  }

  /**
   * Check whether initialize was performed successfully or not
   * @return The boolean result of a successful initialization or not
   */
  public boolean isInitialized() {
    return initialized;
  }

  /**
   * Sets the amount of time this SDK will wait for the player to be prepared, before
   * it declares an error and resumes base content.
   *
   * @param adLoadingTimeout ad loading timeout.
   */
  public void setAdLoadingTimeout(final long adLoadingTimeout) {
    clientAdSessionProperties.setAdLoadingTimeout(adLoadingTimeout);
  }

  /**
   * Sets the amount of time this SDK will wait for playback of the current ad to be started/resumed
   * before it declares an error and resumes base content.
   *
   * @param adBufferingTimeout ad buffering timeout.
   */
  public void setAdBufferingTimeout(final long adBufferingTimeout) {
    clientAdSessionProperties.setAdBufferingTimeout(adBufferingTimeout);
  }

  /**
   * Sets the amount of time to be added to the total time of the ad break, before
   * it declares an error and resumes base content.
   *
   * @param adBreakBufferTime ad break buffer time in milliseconds.
   */
  public void setAdBreakBufferTime(final long adBreakBufferTime) {
    clientAdSessionProperties.setAdBreakBufferTime(adBreakBufferTime);
  }

  /**
   * Calculates the total time of ads in the ad break (in milliseconds)
   *
   * @param adPod {@link VAST} object
   * @return  Timeout in milliseconds
   */
  private long calculateAdBreakTimeout(VAST adPod) {

    ValidatorUtils.notNull("AdPod", adPod);

    // Durations are in seconds. For example, ads of 15 s and 30 s with a 5000 ms buffer give 45 *
    // 1000 + 5000 = 50000 ms.
    long adBreakTimeout = 0;

    for (VAST.Ad ad : adPod.getAds()) {
      final int inlineAdDuration = ad.getInLine().getLinearCreative().getDuration();
      // Sum up all the ad durations
      adBreakTimeout += inlineAdDuration;
    }

    // Convert the total ad duration to milliseconds and add the ad break buffer.
    adBreakTimeout = (SECOND_TO_MILLISECONDS * adBreakTimeout)
        + clientAdSessionProperties.getAdBreakBufferTime();

    return adBreakTimeout;
  }

  private SimpleHttpClient createSimpleHttpClient(
      final ClientAdSessionProperties clientAdSessionProperties,
      final ErrorController errorController,
      final AdsHttpClient httpClient) {
    // Built anew for each request so its errors reach that request's error controller.
    return new SimpleHttpClient(clientAdSessionProperties.getInitialVASTRequestTimeout(),
        errorController.getOnErrorListener(), httpClient);
  }

  /**
   * Fetch an ad pod from request url or a VAST XML. This method sends a request
   * to one of the ad servers to fetch an available ad to be played.
   *
   * @param adSessionInitializer request url or vast from ad server
   * @param adsReadyHandler callback function that will be invoked once the ad is fetched
   */
  public synchronized void fetchAndPlayAdPod(final AdSessionInitializer adSessionInitializer,
                                             final ViewGroup viewGroup,
                                             final RequestBuilder.AdBreakPosition adBreakPosition,
                                             final AdsReadyHandler adsReadyHandler,
                                             final OnErrorListener errorListener,
                                             final OnTrackingEventListener trackingEventListener) {
    ValidatorUtils.notNull("adSessionInitializer", adSessionInitializer);
    ValidatorUtils.isTrue(!adSessionInitializer.isBlank(), "adSessionInitializer should not be blank");
    ValidatorUtils.isTrue(initialized, "AmazonVideoAds is not initialized. Please call initialize() before " +
        "fetchAndPlayAdPod().");
    ValidatorUtils.notNull("View Group", viewGroup);
    ValidatorUtils.notNull("Ads Ready Handler", adsReadyHandler);
    ValidatorUtils.notNull("Error Listener", errorListener);
    ValidatorUtils.notNull("Tracking Event Listener", trackingEventListener);

    // The previous pod's player is released before fetching, keeping at most one manager alive.
    releaseAdPlayer();
    final int requestGeneration = ++adRequestGeneration;

    // Built per request; forwards tracking events and errors to both viewability measurement and
    // the caller's listeners.
    final TrackingEventAndErrorListener trackingEventAndErrorListener = new TrackingEventAndErrorListener();
    trackingEventAndErrorListener.addTrackingListener(adViewabilityMeasurement);
    trackingEventAndErrorListener.addTrackingListener(trackingEventListener);
    trackingEventAndErrorListener.addErrorListener(adViewabilityMeasurement);
    trackingEventAndErrorListener.addErrorListener(errorListener);

    final EventReporter eventReporter = new EventReporter(trackingEventAndErrorListener);

    final ErrorController errorController =
        new ErrorController(trackingEventAndErrorListener, eventReporter);

    final AdController adController = new AdController(
        this.clientAdSessionProperties,
        errorController,
        createSimpleHttpClient(
            this.clientAdSessionProperties,
            errorController,
            this.httpClient),
        this.vastParserFactory);

    networkManager.updateNetworkInfo(context);
    int bitRateLimit = AmazonVideoAds.BITRATE_MAX;
    // Starting from BITRATE_MAX means the stored cap is whatever the reducer returns for an
    // uncapped request.
    bitRateLimit = adBitRateReducer.getMaxBitrate(bitRateLimit);
    this.clientAdSessionProperties.setBitRateLimit(bitRateLimit);

    adViewabilityMeasurement.fetchOmJsIfNeeded();

    final AsyncTask<AdSessionInitializer, Void, VAST> requestAdsTask =
        new AsyncTask<AdSessionInitializer, Void, VAST>() {
          @Override
          protected VAST doInBackground(AdSessionInitializer... adSessionInitializers) {
            // Re-checked on the worker thread; invalid input is reported as ERROR_INVALID_INPUT
            // and yields null, which ends in onAdsNotAvailable.
            if (adSessionInitializers == null ||
                adSessionInitializers.length != 1 ||
                adSessionInitializers[0] == null ||
                adSessionInitializers[0].isBlank()) {
              errorController.notifyAndRecordError(
                  null,
                  PlaybackError.ERROR_INVALID_INPUT,
                  "No ad request URL provided.");
              return null;
            }

            // At this point there is only one adSessionInitializer
            final AdSessionInitializer parsedAdSessionInitializer =
                adSessionInitializers[0];

            VAST adPod;
            try {
              if (parsedAdSessionInitializer instanceof AdSessionInitializer.Url) {
                final String adRequestURL = ((AdSessionInitializer.Url) parsedAdSessionInitializer).getUrl();
                adPod = adController.fetchAdsFromURL(adRequestURL);
              } else if (parsedAdSessionInitializer instanceof AdSessionInitializer.VastXml) {
                final String vast = ((AdSessionInitializer.VastXml) parsedAdSessionInitializer).getVast();
                adPod = adController.fetchAdsFromVAST(vast);
              } else if (parsedAdSessionInitializer instanceof AdSessionInitializer.VastObject) {
                // A ready VAST object is used as given, with no parsing and no wrapper following.
                adPod = ((AdSessionInitializer.VastObject) parsedAdSessionInitializer).getVast();
              } else {
                // should not ever reach this point
                throw new IllegalArgumentException("Unexpected AdSessionInitializer");
              }
              return adPod;
            } catch (VASTParsingException vastParsingError) {
              // After a timeout the handler has already reported ERROR_AD_REQUEST_TIMEOUT, so a
              // failure caused by the cancellation is not reported again.
              if (!adRequestTimedOut) {
                errorController.notifyAndRecordError(
                    null,
                    vastParsingError.getError(),
                    vastParsingError.getMessage());
              }
              return null;
            } catch (RuntimeException runtimeException) {
              if (!adRequestTimedOut) {
                errorController.notifyAndRecordError(
                    null,
                    VASTError.UNDEFINED_ERROR,
                    runtimeException.getMessage());
              }
              return null;
            } finally {
              // Cleared on every exit path so the flag cannot suppress errors of the next request.
              adRequestTimedOut = false;
            }
          }

          // After a timeout cancel, AsyncTask calls onCancelled instead of onPostExecute. Routing
          // both to processResult means the ready handler always hears back; a cancelled request
          // passes null, so a pod that arrives late is never played.
          @Override
          protected void onCancelled(final VAST adPod) {
            super.onCancelled(adPod);
            adRequestTimedOut = false;
            processResult(null);
          }

          @Override
          protected void onPostExecute(final VAST adPod) {
            super.onPostExecute(adPod);
            processResult(adPod);
          }

          private void processResult(final VAST adPod) {
            if (requestGeneration != adRequestGeneration) {
              return;
            }
            // A null pod, a null ad list and an empty ad list all count as no ads.
            if (adPod != null && adPod.getAds() != null && adPod.getAds().size() > 0) {
              // The break timeout is stored before the manager is created.
              clientAdSessionProperties.setAdBreakTimeout(calculateAdBreakTimeout(adPod));
              adViewabilityMeasurement.prepare(adBreakPosition, adPod);
              adsManager = createAdsManager(viewGroup, adPod, trackingEventAndErrorListener);
              adsReadyHandler.onAdsReady(adsManager);
            } else {
              Log.e(LOG_TAG, "processResult: No ads present in VAST content.");
              adsReadyHandler.onAdsNotAvailable();
            }
          }
        };

    // Read before execute, so the first check uses the budget known before any wrapper is
    // followed.
    long currentAdRequestTimeout = adController.getAdRequestTimeout();
    AsyncTask asyncTask = requestAdsTask.execute(adSessionInitializer);

    // The first check fires after the full budget, so budget and delay start out equal.
    enforceTimeout(
        asyncTask,
        trackingEventAndErrorListener,
        currentAdRequestTimeout,
        currentAdRequestTimeout,
        adController);
  }

  /**
   * Schedules a check after enforcedTimeoutMillis. If the task is still running and the budget has
   * not grown, the request is cancelled and reported as timed out. If wrappers raised the budget,
   * another check is scheduled for only the extra time. For example, a 5000 ms budget that grows
   * to 7000 ms gets a second check 2000 ms later, measured against 7000.
   */
  private synchronized void enforceTimeout(
      final AsyncTask asyncTask,
      final OnErrorListener errorListener,
      final long currentAdRequestTimeout,
      final long enforcedTimeoutMillis,
      final AdController adController) {

    String.format(
        "AdRequestTimeout: currentAdRequestTimeout=[%d] - enforcedTimeout=[%d].",
        currentAdRequestTimeout, enforcedTimeoutMillis);

    final TimeoutHelper.TimeoutHandler timeoutHandler = new TimeoutHelper.TimeoutHandler() {

      @Override
      public void handleTimeout() {
        if (asyncTask.getStatus() != AsyncTask.Status.FINISHED) {

          // The timeout may have grown while wrappers were being followed
          long recomputedAdRequestTimeout = adController.getAdRequestTimeout();
          if (recomputedAdRequestTimeout <= currentAdRequestTimeout) {
            String msg = "handleTimeout: AdRequest timed out after " + currentAdRequestTimeout
                + " milliseconds";
            // Set before cancel so the task's catch blocks see it and stay silent.
            adRequestTimedOut = true;
            asyncTask.cancel(true);

            ErrorUtil.notifyAndRecordError(errorListener,
                PlaybackError.ERROR_AD_REQUEST_TIMEOUT, msg, null, null);
          } else {
            enforceTimeout(
                asyncTask,
                errorListener,
                recomputedAdRequestTimeout,
                recomputedAdRequestTimeout - currentAdRequestTimeout,
                adController);
          }
        }
      }
    };

    TimeoutHelper.scheduleTimeoutCheck(timeoutHandler, enforcedTimeoutMillis);
  }

  /**
   * Lifecycle method called when the hosting activity is paused.
   * Propagate the pause event to the Manager.
   */
  public synchronized void onPause() {
    // Does nothing when no pod is loaded.
    if (adsManager != null) {
      adsManager.pause();
    }
  }

  /**
   * Lifecycle method called when the hosting activity is resumed.
   * Propagate the resume event to the Manager.
   */
  public synchronized void onResume() {
    if (adsManager != null) {
      adsManager.resume();
    }
  }

  /**
   * Lifecycle method to clean up anything related to ads playback.
   */
  public synchronized void destroy() {
    // The player is released first; clearing the flag makes fetchAndPlayAdPod require initialize
    // again.
    releaseAdPlayer();
    adRequestGeneration++;
    adViewabilityMeasurement.destroy();
    initialized = false;
  }

  /**
   * Releases and drops the current manager; does nothing when there is none.
   */
  private synchronized void releaseAdPlayer() {
    if (adsManager != null) {
      adsManager.releasePlayer();
      adsManager = null;
    }
  }

  private synchronized AdsManager createAdsManager(ViewGroup viewGroup,
                                                   final VAST adPod,
                                                   TrackingEventAndErrorListener trackingEventAndErrorListener) {
    return new AdsManagerImpl(adViewabilityMeasurement, viewGroup, adPod, playerFactory, trackingEventAndErrorListener);
  }
}
