package tv.twitch.android.shared.analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import tv.twitch.android.util.CollectionUtils;
import tv.twitch.android.util.StringUtils;

@Singleton
public class SpadeBatchingTracker {
    /**
     * 30,000 ms, counted from the first event in an empty queue, not from the latest event.
     */
    static final long BATCHED_TRACKING_DELAY_MS = TimeUnit.SECONDS.toMillis(30);

    final List<JSONObject> mEventsQueuedForBatchSendingList = new ArrayList<>();
    /**
     * Posts to the main looper, so the timed flush runs on the main thread while events may arrive
     * from other threads. The synchronized methods guard the shared list.
     */
    final Handler mTrackingBatchHandler = new Handler(Looper.getMainLooper());
    final Runnable mTrackingBatchRunnable = () -> sendBatchedTrackingEventsToSpadeApi();

    @Inject
    public SpadeBatchingTracker(SpadeApi spadeApi) {
        mSpadeApi = spadeApi;
    }

    private final SpadeApi mSpadeApi;

    /**
     * New tracking events added here. We batch events for max {@link #BATCHED_TRACKING_DELAY_MS}
     * before releasing batch to API
     */
    synchronized void sendEventToSpadeApi(String eventName, JSONObject eventData) {
        // The event is queued before any check, so an immediate flush also sends everything queued
        // before it.
        mEventsQueuedForBatchSendingList.add(eventData);

        if (StringUtils.equals(eventName, "minute-watched")
                || StringUtils.equals(eventName, "crashlytics_crash")) {
            // Specific events are to be triggered to the Spade API immediately.
            sendBatchedTrackingEventsToSpadeApi();
        } else if (mEventsQueuedForBatchSendingList.size() == 1) {
            // Trigger timer to send batched events at the end of BATCHED_TRACKING_DELAY_MS.
            mTrackingBatchHandler.postDelayed(mTrackingBatchRunnable, BATCHED_TRACKING_DELAY_MS);
        } else if (mEventsQueuedForBatchSendingList.size() >= 20) {
            // Send batch of events once 20 or more events are queued.
            mTrackingBatchHandler.removeCallbacks(mTrackingBatchRunnable);
            // The timer is cancelled first, so a timed flush does not follow this one. The list is
            // rebuilt from empty afterwards.
            sendBatchedTrackingEventsToSpadeApi();
        }
    }

    /**
     * Sends batched analytics events to Spade API
     */
    synchronized void sendBatchedTrackingEventsToSpadeApi() {
        // Covers a timer that fires after an immediate flush has already emptied the queue.
        if (CollectionUtils.isEmpty(mEventsQueuedForBatchSendingList)) {
            return;
        }

        // Kick off calls to send events to API.
        mSpadeApi.sendEventsBatch(mEventsQueuedForBatchSendingList);

        // Clear list of queued events.
        mEventsQueuedForBatchSendingList.clear();
    }
}
