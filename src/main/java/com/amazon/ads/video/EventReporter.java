package com.amazon.ads.video;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.twitch.android.shared.ads.models.sdk.TrackingEvents;
import tv.twitch.android.shared.ads.models.sdk.VideoClicksBaseType;
import tv.twitch.android.shared.ads.models.sdk.errors.VASTError;

/**
 * An internal helper class to track events that has to be reported during the ad pod.
 */
public class EventReporter {

    private static final String LOG_TAG = "AVAP/" + EventReporter.class.getSimpleName();

    /**
     * Cap on requests per fired event. URLs beyond it are logged and dropped, but the listener is
     * still notified.
     */
    public static final int MAX_TRACKING_EVENTS = 100;
    private static final int PERCENTAGE = 100;
    /**
     * The shifts give 100 >> 2 = 25 and 100 >> 1 = 50, and the third quartile is 100 - 25 = 75.
     * Thresholds are compared with >, so exactly 25% does not fire.
     */
    private static final int PERCENTAGE_FIRST_QUARTILE = PERCENTAGE >> 2;  // Takes effect past 25%
    private static final int PERCENTAGE_MIDPOINT = PERCENTAGE >> 1;  // Takes effect past 50%
    private static final int PERCENTAGE_THIRD_QUARTILE = PERCENTAGE - PERCENTAGE_FIRST_QUARTILE; // Takes effect past 75%
    // Amount of time user needs to see ad before an impression is instantiated
    private static final int IMPRESSION_TIME_THRESHOLD = 0;

    // Used to track the next quartile tracking event to fire
    private State state = State.STATE_FIRST_QUARTILE;

    // Indicates if user has already watched minimum thresh hold of ad to be considered a impression
    private boolean impressionsFired = false;

    private AdInfo adInfo;

    private final OnTrackingEventListener trackingEventListener;

    private long lastSystemTime = 0;


    /**
     * firePixels skips the listener when it is null.
     */
    public EventReporter(final OnTrackingEventListener trackingEventListener) {
        this.trackingEventListener = trackingEventListener;
    }

    /**
     * Called to indicate that a new ad is being played and to reset any member vars
     * to their initial values
     */
    public void initialize(AdInfo adInfo) {
        // Resetting here lets the next ad fire its quartile and impression pixels again. setAdInfo
        // alone keeps the current progress.
        state = State.STATE_FIRST_QUARTILE;
        impressionsFired = false;
        setAdInfo(adInfo);
    }

    public void setAdInfo(AdInfo info) {
        adInfo = info;
    }

    /**
     * Push the specified event out to the server and notify the tracking event listener.
     *
     * @param event  Event to be pushed.
     * @param urls Url associated with the event.
     */
    private synchronized void firePixels(final TrackingEvents.Event event, final List<String> urls) {
        // Cap the number of requests fired per event.
        int counter = 0;
        // Every URL counts toward the cap, so the 101st and later are each skipped with a warning.
        // An empty list sends nothing but still notifies the listener.
        for (final String eventUrl : urls) {
            counter++;
            if (counter > MAX_TRACKING_EVENTS) {
                Log.w(LOG_TAG, "Exceeded Max Events (" + MAX_TRACKING_EVENTS + ") - Ignored tracking event (" +
                        event + ") - " + eventUrl);
                continue;
            }
            // Each URL gets its own background task. The listener below is notified once the tasks
            // are queued, without waiting for any response.
            new AsyncTask<String, Void, Integer>() {
                @Override
                protected Integer doInBackground(String... params) {
                    int response = -1;
                    try {
                        final HttpURLConnection conn = DefaultHttpClient.createConnection(eventUrl);
                        try {
                            response = conn.getResponseCode();
                        } finally {
                            conn.disconnect();
                        }
                        // Any status outside 200..299 is handled like an I/O failure and
                        // swallowed.
                        if (response < DefaultHttpClient.MIN_HTTP_OK_STATUS || response > DefaultHttpClient.MAX_HTTP_OK_STATUS) {
                            throw new IOException("Bad HTTP Response (" + response + ")");
                        }
                    } catch (IOException localIOException) {
                        // Failed pixel requests are ignored.
                    } catch (Throwable localThrowable) {
                        // Failed pixel requests are ignored.
                    }
                    return response;
                }
            }.execute(eventUrl);
        }
        // Also propagate event out via the external listener.
        if (null != trackingEventListener) {
            trackingEventListener.onTrackingEvent(event, adInfo);
        }
    }

    /**
     * Updates the seconds played and determines which specific tracking event should be fired
     * if any, e.g FIRST_QUARTILE, IMPRESSION, etc.
     *
     * @param secondsPlayed is the total time spent in seconds playing the current ad.
     */
    public void updateSecondsPlayed(long secondsPlayed) {

        // A duration of zero or less would divide by zero below, so progress is ignored until a
        // positive duration is known.
        if (null == adInfo || adInfo.getDuration() <= 0) {
            Log.w(LOG_TAG, "Skipping progress update. No ad info yet. AdInfo: " + adInfo);
            return;
        }

        // Integer percentage, truncated: 8 s of a 30 s ad gives 800 / 30 = 26, which passes the
        // first quartile.
        final long percentage = PERCENTAGE * secondsPlayed / adInfo.getDuration();
        // Each call advances at most one state. A jump from 10% to 90% fires FIRST_QUARTILE now,
        // then MIDPOINT and THIRD_QUARTILE on the next two calls.
        switch (state) {
            case STATE_FIRST_QUARTILE:
                if (percentage > PERCENTAGE_FIRST_QUARTILE) {
                    state = State.STATE_MIDPOINT;
                    firePixels(TrackingEvents.Event.FIRST_QUARTILE, getTrackingUrls(TrackingEvents.Event.FIRST_QUARTILE));
                }
                break;
            case STATE_MIDPOINT:
                if (percentage > PERCENTAGE_MIDPOINT) {
                    state = State.STATE_THIRD_QUARTILE;
                    firePixels(TrackingEvents.Event.MIDPOINT, getTrackingUrls(TrackingEvents.Event.MIDPOINT));
                }
                break;
            case STATE_THIRD_QUARTILE:
                if (percentage > PERCENTAGE_THIRD_QUARTILE) {
                    state = State.STATE_FOURTH_QUARTILE;
                    firePixels(TrackingEvents.Event.THIRD_QUARTILE, getTrackingUrls(TrackingEvents.Event.THIRD_QUARTILE));
                }
                break;
            case STATE_FOURTH_QUARTILE:
                // Past the third quartile nothing more fires here. Only reportComplete moves on to
                // STATE_COMPLETED.
                break;
            case STATE_COMPLETED:
                break;
            default:
                throw new IllegalStateException("Unexpected State : " + state);
        }

        // If user meets minimum criteria, report impression
        if (!impressionsFired && secondsPlayed > IMPRESSION_TIME_THRESHOLD) {
            // This runs after the quartile check, so a call crossing both sends the quartile pixel
            // first. With the threshold at 0, the first update with at least one second played
            // qualifies. The flag keeps it to once per ad.
            firePixels(TrackingEvents.Event.IMPRESSION, adInfo.getAd().getInLine().getImpressionUrls());
            impressionsFired = true;
        }
    }

    /**
     * Generates and returns a list containing all url's tied to the provided Tracking Event.
     *
     * @param trackingEvent is the event we are acquiring the urls for.
     * @return A list containing all url's tied to the provided Tracking Event. If this group has not been initialized
     * an empty list is returned.
     */
    private List<String> getTrackingUrls(TrackingEvents.Event trackingEvent) {
        // An empty list still reaches firePixels, so the listener hears the event with no requests
        // sent.
        if (null == adInfo || null == adInfo.getAd()) {
            Log.w(LOG_TAG, "No ad info set. Skipping...");
            return new ArrayList<>();
        }

        List<String> list = new LinkedList<>();
        List<TrackingEvents.Tracking> trackings = adInfo.getAd().
                getInLine().
                getLinearCreative().
                getTrackingEvents().
                getTracking();
        for (TrackingEvents.Tracking tracking : trackings) {
            String event = tracking.getEvent();
            String url = tracking.getValue();
            // Event names match case-insensitively, and duplicate URLs are kept in their listed
            // order.
            if (trackingEvent.getTrackingName().equalsIgnoreCase(event)) {
                list.add(url);
            }
        }
        return list;
    }

    /**
     * Generates and returns a list containing all url's tied to a click event for the current ad.
     *
     * @return A list containing all url's tied to a click event for the current ad. If this group has not been
     * initialized an empty list is returned.
     */
    private List<String> getClickTrackingUrls() {
        if (null == adInfo || null == adInfo.getAd()) {
            Log.w(LOG_TAG, "No ad info set. Skipping...");
            return new ArrayList<>();
        }
        List<VideoClicksBaseType.ClickTracking> trackings = adInfo.getAd().
                getInLine().
                getLinearCreative().
                getVideoClicks().
                getClickTracking();
        List<String> list = new LinkedList<>();
        // Every click tracking URL is used, since there is no event name to filter on.
        for (VideoClicksBaseType.ClickTracking tracking : trackings) {
            String url = tracking.getValue();
            list.add(url);
        }
        return list;
    }

    /**
     * Report an Ad Loading event to the listener.
     */
    public void reportLoading() {
        // This only notifies the listener; no request is sent for loading.
        trackingEventListener.onTrackingEvent(TrackingEvents.Event.LOADING, adInfo);
    }

    /**
     * Fire pixels for an Ad Start event.
     */
    public void reportStart() {
        firePixels(TrackingEvents.Event.START, getTrackingUrls(TrackingEvents.Event.START));
    }

    /**
     * Fire pixels for a Ad Click event.
     */
    public void reportClickThrough() {
        firePixels(TrackingEvents.Event.CLICK_THROUGH, getClickTrackingUrls());
    }

    /**
     * Fire pixels for an Ad Complete event.
     */
    public void reportComplete() {
        // STATE_COMPLETED stops further quartile pixels until initialize is called for the next
        // ad.
        state = State.STATE_COMPLETED;
        firePixels(TrackingEvents.Event.COMPLETE, getTrackingUrls(TrackingEvents.Event.COMPLETE));
    }

    /**
     * Fire pixels for a Ad Mute event.
     */
    public void reportMute() {
        firePixels(TrackingEvents.Event.MUTE, getTrackingUrls(TrackingEvents.Event.MUTE));
    }

    /**
     * Fire pixels for a Ad UnMute event.
     */
    public void reportUnmute() {
        firePixels(TrackingEvents.Event.UNMUTE, getTrackingUrls(TrackingEvents.Event.UNMUTE));
    }

    /**
     * Fire pixels for a Ad Pause event.
     */
    public void reportPause() {
        firePixels(TrackingEvents.Event.PAUSE, getTrackingUrls(TrackingEvents.Event.PAUSE));
    }

    /**
     * Fire pixels for a Ad Resume event.
     */
    public void reportResume() {
        firePixels(TrackingEvents.Event.RESUME, getTrackingUrls(TrackingEvents.Event.RESUME));
    }

    /**
     * Report a Buffering Start event to the listener.
     */
    public synchronized void reportBufferingStart() {
        trackingEventListener.onTrackingEvent(TrackingEvents.Event.BUFFERING_START, adInfo);
    }

    /**
     * Report a Buffering End event to the listener.
     */
    public synchronized void reportBufferingEnd() {
        trackingEventListener.onTrackingEvent(TrackingEvents.Event.BUFFERING_END, adInfo);
    }

    /**
     * Fire pixels for a Error event.
     *
     * @param error The error that occurred
     */
    public void reportError(VASTError error) {
        // Unlike the other report methods, a missing ad or missing error URLs returns without
        // notifying the listener.
        if ((null == adInfo) || (null == adInfo.getAd())) {
            Log.w(LOG_TAG, "No ad info set. Skipping...");
            return;
        }

        List<String> baseErrorUrls = adInfo.getAd().getErrorUrls();
        if ((null == baseErrorUrls) || (0 == baseErrorUrls.size())) {
            Log.w(LOG_TAG, "Unable to fire Error Pixels. No Error URL's found");
            return;
        }

        List<String> errorUrls = new LinkedList<>();
        for (String baseErrorUrl : baseErrorUrls) {
            // Both the plain and the percent-encoded macro are replaced wherever they occur. With
            // error code 303, either "[ERRORCODE]" or "%5BERRORCODE%5D" becomes "303".
            String errorUrl = baseErrorUrl.replace(URLMacros.ERROR_CODE.getMacro(), String.valueOf(error.getErrorCode()));
            errorUrl = errorUrl.replace(URLMacros.ERROR_CODE_ENCODED.getMacro(), String.valueOf(error.getErrorCode()));
            errorUrls.add(errorUrl);
        }
        firePixels(TrackingEvents.Event.ERROR, errorUrls);
    }

    /**
     * Returns the current System.nanoTime, stepped forward by one if it equals the last value returned,
     * so consecutive events never share a timestamp.
     *
     * @return Time of event in nanoseconds.
     */
    private synchronized long stepTimestamp() {
        long currentSystemTime = System.nanoTime();
        if (lastSystemTime == currentSystemTime) {
            currentSystemTime++;
        }
        lastSystemTime = currentSystemTime;
        return currentSystemTime;
    }

    /**
     * ERROR_CODE_ENCODED is ERROR_CODE with its brackets percent-encoded as %5B and %5D.
     */
    private enum URLMacros {
        ERROR_CODE("[ERRORCODE]"),
        ERROR_CODE_ENCODED("%5BERRORCODE%5D"),
        TIME_STAMP("{{timestamp}}"),
        EVENT_TYPE("{{eventtype}}");

        URLMacros(String macro) {
            this.macro = macro;
        }

        private final String macro;

        public String getMacro() {
            return macro;
        }
    }

    /**
     * Declared in playback order. STATE_FOURTH_QUARTILE means the third quartile has fired and no
     * quartile pixel is pending.
     */
    enum State {
        STATE_FIRST_QUARTILE,
        STATE_MIDPOINT,
        STATE_THIRD_QUARTILE,
        STATE_FOURTH_QUARTILE,
        STATE_COMPLETED
    }

}
