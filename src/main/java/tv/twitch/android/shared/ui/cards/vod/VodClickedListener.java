/*
 * Callbacks a VOD card sends to its owner: a tap on the video with its position, the tapped view
 * and the tags shown; a tap on the channel avatar or on a tag; or a tap on the subscribe button
 * with its tracking data.
 */
package tv.twitch.android.shared.ui.cards.vod;

import android.view.View;

import java.util.List;

import tv.twitch.android.models.base.VodModelBase;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.subscriptions.SubscribeButtonTrackingMetadata;
import tv.twitch.android.models.tags.CuratedTag;

public interface VodClickedListener {
    void onVodClicked(VodModelBase vod, int position, View v, List<CuratedTag> tags);
    void onChannelAvatarClicked(String channelName, ChannelModel channel);
    void onTagClicked(CuratedTag tag);
    void onSubscribeButtonClicked(VodModelBase vodModel,
                                  boolean buttonIsSubscribe,
                                  SubscribeButtonTrackingMetadata trackingMetadata);
}
