/*
 * Base class for clips feed analytics: it sends tap events to the page view tracker and reports
 * how long the feed page took to load. Subclasses supply the subscreen name and their own view
 * event logic. Every tap event starts from createBaseBuilder, which stamps the screen name, the
 * subclass subscreen and the tap interaction type; subclasses can override the protected builder
 * methods to add fields. Latency is measured by starting and then ending one named timer in the
 * time profiler.
 */
package tv.twitch.android.shared.clips.list;

import tv.twitch.android.models.player.VideoRequestPlayerType;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.TimeProfiler;
import tv.twitch.android.shared.analytics.UiInteractionEvent;

public abstract class ClipsFeedListTracker {
    protected final LatencyTracker mLatencyTracker;
    protected final PageViewTracker mPageViewTracker;
    protected final VideoRequestPlayerType mPlayerType;
    protected final String mScreenName;
    protected final TimeProfiler mTimeProfiler;

    /**
     * isFollowing is a boxed Boolean, so subclasses may receive null.
     */
    public abstract void trackViewEvents(Boolean isFollowing);

    public ClipsFeedListTracker(String screenName, PageViewTracker pageViewTracker, LatencyTracker latencyTracker, TimeProfiler timeProfiler, VideoRequestPlayerType videoRequestPlayerType) {
        this.mScreenName = screenName;
        this.mPageViewTracker = pageViewTracker;
        this.mLatencyTracker = latencyTracker;
        this.mTimeProfiler = timeProfiler;
        this.mPlayerType = videoRequestPlayerType;
    }

    protected String getScreenName() {
        return this.mScreenName;
    }

    protected abstract String getSubscreenName();

    public void trackSortByFilter(String cellName, int cellIndex) {
        this.mPageViewTracker.uiInteraction(createSortByFilterBuilder(cellName, cellIndex).build());
    }

    public void trackProfileTapped(int targetUserId, int cellIndex, String contentId) {
        this.mPageViewTracker.uiInteraction(createProfileTappedBuilder(targetUserId, cellIndex, contentId).build());
    }

    protected UiInteractionEvent.Builder createProfileTappedBuilder(int targetUserId, int cellIndex, String contentId) {
        return createBaseBuilder().setTargetUserId(targetUserId).setCellIndex(cellIndex).setContentId(contentId).setItemName("profile");
    }

    protected UiInteractionEvent.Builder createSortByFilterBuilder(String cellName, int cellIndex) {
        return createBaseBuilder().setItemName("sortby_filter").setCellIndex(cellIndex).setCellName(cellName);
    }

    protected UiInteractionEvent.Builder createBaseBuilder() {
        // getSubscreenName() is called again for each event, so a subclass value that changes
        // shows up in later events.
        return new UiInteractionEvent.Builder().setScreenName(this.mScreenName).setSubscreen(getSubscreenName()).setInteractionType("tap");
    }

    public void startLatencyTimers() {
        this.mTimeProfiler.startTimer("page_loaded_clips_feed");
    }

    public void stopLatencyTimers() {
        // The name must match the one used in startLatencyTimers; a different name would end a
        // different timer.
        TimeProfiler.TimerInfo endTimer = this.mTimeProfiler.endTimer("page_loaded_clips_feed");
        // When the profiler returns no timer info, no page-loaded event is sent.
        if (endTimer == null) {
            return;
        }
        this.mLatencyTracker.latencyEventPageLoaded(endTimer, getScreenName(), getSubscreenName());
    }
}
