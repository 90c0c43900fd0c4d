package tv.twitch.android.shared.verticals.tracker;

import tv.twitch.android.models.ItemImpressionTrackingInfo;

/**
 * What the vertical tracker reports about one shelf item: its content type, the subsection it
 * sits in and its impression tracking info. Plain getters, so implementers override them as
 * functions and callers read them as properties.
 */
public interface VerticalTrackingInfoProvider {
    VerticalTracker.ContentType getContentType();

    String getSubSection();

    ItemImpressionTrackingInfo getTrackingInfo();
}
