/*
 * Gathers the values the theatre metadata UI displays for one piece of content into a single
 * object with final fields: channel name, title, subtitle, category, thumbnail, content type, tags
 * and subscribe-button tier state. Four static factories map a hosted stream, live stream, VOD or
 * clip onto the nested Builder. The Builder supplies defaults, and build() passes the Builder to
 * the package-private constructor, which copies each value. Only the live-stream path derives the
 * tier state from the channel's restriction options. Every other path keeps the Builder default,
 * NOT_TIER_2_PLUS.
 */
package tv.twitch.android.feature.theatre.metadata;

import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import tv.twitch.android.core.strings.R;
import tv.twitch.android.models.ContentType;
import tv.twitch.android.models.ResourceRestriction;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.channel.InternationDisplayNameExtensionsKt;
import tv.twitch.android.models.clips.ClipModel;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.models.tags.Tag;
import tv.twitch.android.models.videos.VodModel;
import tv.twitch.android.shared.subscriptions.pub.button.SubscribeButtonTierState;

public class VideoMetadataModel {
    private final CharSequence mChannelName;
    private final String mCategory;
    private final CharSequence mTitle;
    private final CharSequence mSubtitle;
    private final String mThumbnailUrl;
    private final ContentType mContentType;
    /**
     * The model stores whatever list the Builder held, sharing the reference rather than copying
     * it. The clip path never calls setTags, so its tags are the Builder's empty ArrayList.
     */
    private final List<? extends Tag> mTags;
    private final SubscribeButtonTierState mSubscribeButtonTierState;

    public static VideoMetadataModel fromHostedStream(FragmentActivity fragmentActivity, ChannelModel channelModel, StreamModel hostingStreamModel) {
        // The channel name is a string resource filled with the viewed channel's international
        // display name and the hosted stream's channel display name, then parsed by Html.fromHtml
        // so that markup in the resource is rendered. Title, subtitle, category and tags come from
        // the hosted stream, while the thumbnail is the viewed channel's logo.
        return new Builder().setChannelName(Html.fromHtml(fragmentActivity.getResources().getString(R.string.channel_hosting_channel, InternationDisplayNameExtensionsKt.internationalDisplayName(channelModel, fragmentActivity), hostingStreamModel.getChannelDisplayName()))).setTitle(hostingStreamModel.getBroadcastTitle()).setSubtitle(hostingStreamModel.getGameDisplayName()).setThumbnailUrl(channelModel.getLogo()).setContentType(ContentType.LIVE).setCategory(hostingStreamModel.getGame()).setTags(hostingStreamModel.getTags()).build();
    }

    public static VideoMetadataModel fromLiveStream(StreamModel streamModel) {
        // This factory is the only one that sets the tier state. It reads
        // getChannel().getRestriction().getOptions() with no null checks, so the stream must carry
        // a channel that has a restriction.
        return new Builder().setChannelName(streamModel.getChannelDisplayName()).setTitle(streamModel.getBroadcastTitle()).setSubtitle(streamModel.getGameDisplayName()).setThumbnailUrl(streamModel.getChannelLogoURL()).setTags(streamModel.getTags()).setContentType(ContentType.LIVE).setCategory(streamModel.getGame()).setSubscribeButtonTierState(streamModel.getCanWatch(), streamModel.getChannel().getRestriction().getOptions()).build();
    }

    public static VideoMetadataModel fromVod(VodModel vodModel) {
        // A VOD without a channel object falls back to the VOD's own channel name and leaves the
        // thumbnail URL null.
        return new Builder().setChannelName(vodModel.getChannel() != null ? vodModel.getChannel().getDisplayName() : vodModel.getChannelName()).setTitle(vodModel.getTitle()).setSubtitle(vodModel.getGameDisplayName()).setThumbnailUrl(vodModel.getChannel() != null ? vodModel.getChannel().getLogo() : null).setContentType(ContentType.VOD).setCategory(vodModel.getGame()).setTags(vodModel.getTags()).build();
    }

    public static VideoMetadataModel fromClip(ClipModel clipModel) {
        // Clips set no tags and no tier state, so they get an empty tag list and NOT_TIER_2_PLUS.
        return new Builder().setChannelName(clipModel.getBroadcasterDisplayName()).setTitle(clipModel.getTitle()).setSubtitle(clipModel.getGameDisplayName()).setThumbnailUrl(clipModel.getBroadcasterLogo()).setContentType(ContentType.CLIP).setCategory(clipModel.getGame()).build();
    }

    /**
     * The constructor is package-private, so outside the package a model can only be obtained
     * through the Builder or the static factories.
     */
    VideoMetadataModel(Builder builder) {
        this.mChannelName = builder.mChannelName;
        this.mCategory = builder.mCategory;
        this.mTitle = builder.mTitle;
        this.mSubtitle = builder.mSubtitle;
        this.mThumbnailUrl = builder.mThumbnailUrl;
        this.mContentType = builder.mContentType;
        this.mTags = builder.mTags;
        this.mSubscribeButtonTierState = builder.mSubscribeButtonTierState;
    }

    public CharSequence getChannelName() {
        return this.mChannelName;
    }

    public String getCategory() {
        return this.mCategory;
    }

    public CharSequence getTitle() {
        return this.mTitle;
    }

    public CharSequence getSubtitle() {
        return this.mSubtitle;
    }

    public String getThumbnailUrl() {
        return this.mThumbnailUrl;
    }

    public ContentType getContentType() {
        return this.mContentType;
    }

    public List<? extends Tag> getTags() {
        return this.mTags;
    }

    public SubscribeButtonTierState getSubscribeButtonTierState() {
        return this.mSubscribeButtonTierState;
    }

    public static class Builder {
        private String mCategory;
        private CharSequence mChannelName;
        private ContentType mContentType;
        private CharSequence mSubtitle;
        private String mThumbnailUrl;
        private CharSequence mTitle;
        private List<? extends Tag> mTags = new ArrayList<>();
        private SubscribeButtonTierState mSubscribeButtonTierState = SubscribeButtonTierState.NOT_TIER_2_PLUS;

        public Builder setChannelName(CharSequence channelName) {
            this.mChannelName = channelName;
            return this;
        }

        public Builder setContentType(ContentType contentType) {
            this.mContentType = contentType;
            return this;
        }

        public Builder setCategory(String category) {
            this.mCategory = category;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setSubtitle(CharSequence subtitle) {
            this.mSubtitle = subtitle;
            return this;
        }

        public Builder setThumbnailUrl(String thumbnailUrl) {
            this.mThumbnailUrl = thumbnailUrl;
            return this;
        }

        public Builder setTags(List<? extends Tag> tags) {
            this.mTags = tags;
            return this;
        }

        public VideoMetadataModel build() {
            return new VideoMetadataModel(this);
        }

        /**
         * For example, options containing ALLOW_TIER_2_AND_3_ONLY with canWatch TRUE give
         * TIER_2_PLUS_SUBSCRIBED. The same options with canWatch FALSE or null give
         * TIER_2_PLUS_NOT_SUBSCRIBED. Empty options give NOT_TIER_2_PLUS whatever canWatch is. The
         * options list must be non-null because contains is called on it.
         */
        Builder setSubscribeButtonTierState(Boolean canWatch, List<ResourceRestriction.Option> options) {
            if (options.contains(ResourceRestriction.Option.ALLOW_TIER_3_ONLY) || options.contains(ResourceRestriction.Option.ALLOW_TIER_2_AND_3_ONLY)) {
                // A null canWatch is treated the same as false, so an unknown viewing permission
                // counts as not subscribed.
                if (canWatch != null && canWatch.booleanValue()) {
                    this.mSubscribeButtonTierState = SubscribeButtonTierState.TIER_2_PLUS_SUBSCRIBED;
                } else {
                    this.mSubscribeButtonTierState = SubscribeButtonTierState.TIER_2_PLUS_NOT_SUBSCRIBED;
                }
            } else {
                this.mSubscribeButtonTierState = SubscribeButtonTierState.NOT_TIER_2_PLUS;
            }
            return this;
        }
    }
}
