package tv.twitch.android.models;

/**
 * An adapter item that can say which impression to track when it is seen on screen.
 */
public interface ItemImpressionTrackingInfoProvider {
    ItemImpressionTrackingInfo getTrackingInfo();
}
