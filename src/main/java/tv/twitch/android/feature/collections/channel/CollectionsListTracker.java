/*
 * Sends analytics for a collections list screen through PageViewTracker: trackViewEvents reports a
 * page view and trackCollectionTapped reports a tap on one cell, both tagged with the screen name
 * given at construction and the collections sub-screen.
 */
package tv.twitch.android.feature.collections.channel;

import javax.inject.Inject;
import javax.inject.Named;

import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.UiInteractionEvent;

public class CollectionsListTracker {
    private PageViewTracker mPageViewTracker;
    private String mScreenName;
    private int mTargetUserId;

    @Inject
    public CollectionsListTracker(@Named String screenName, @Named int targetUserId, PageViewTracker pageViewTracker) {
        this.mScreenName = screenName;
        this.mTargetUserId = targetUserId;
        this.mPageViewTracker = pageViewTracker;
    }

    public void trackViewEvents() {
        String screenName = this.mScreenName;
        String subScreen = "collections";
        // The same collections string is passed in two argument positions, and the target user id
        // is boxed because the tracker takes an Integer there.
        this.mPageViewTracker.pageView(screenName, subScreen, null, subScreen, null, null, Integer.valueOf(this.mTargetUserId));
    }

    public void trackCollectionTapped(int cellIndex, String contentId) {
        this.mPageViewTracker.uiInteraction(createVideoTappedBuilder(cellIndex, contentId).build());
    }

    private UiInteractionEvent.Builder createVideoTappedBuilder(int cellIndex, String contentId) {
        // Sub-screen, item name and interaction type are fixed; only the cell index and content id
        // change from tap to tap.
        return new UiInteractionEvent.Builder().setScreenName(this.mScreenName).setSubscreen("collections").setItemName("collections_cell").setInteractionType("tap").setCellIndex(cellIndex).setContentId(contentId);
    }
}
