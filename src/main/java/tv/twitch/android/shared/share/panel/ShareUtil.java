/*
 * Builds share messages and URLs for live channels, mobile streams, VODs, clips and chomments, and
 * launches the system share sheet with them. shareStream, shareVod, shareClip and shareChomment
 * each get a ShareTextData holding the URL and localized body from a getShareTextFor method. They
 * send the body through shareText, which wraps a plain-text ACTION_SEND intent in a chooser, and
 * then report the content type, location and URL to ShareTracker. Helper binds a FragmentActivity
 * to a ShareUtil so callers can share or build text without passing a context.
 */
package tv.twitch.android.shared.share.panel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import tv.twitch.android.core.strings.R$string;
import tv.twitch.android.models.ShareTextData;
import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.channel.InternationDisplayNameExtensionsKt;
import tv.twitch.android.models.chomments.ChommentModel;
import tv.twitch.android.models.clips.ClipModel;
import tv.twitch.android.models.videos.VodModel;

public class ShareUtil {
    private final ShareTracker mShareTracker;

    /**
     * Every Helper call forwards to the ShareUtil with the stored activity as the Context, so
     * localized strings resolve against that activity.
     */
    public static class Helper {
        private final FragmentActivity mFragmentActivity;
        private final ShareUtil mShareUtil;

        @Inject
        public Helper(FragmentActivity fragmentActivity, ShareUtil shareUtil) {
            this.mFragmentActivity = fragmentActivity;
            this.mShareUtil = shareUtil;
        }

        public void shareText(String text, CharSequence intentTitle) {
            this.mShareUtil.shareText(this.mFragmentActivity, text, intentTitle);
        }

        public ShareTextData getShareTextForVodWithTitle(VodModel vodModel, String title, ChannelModel channelModel, int timeOffset) {
            // The int offset widens to long; passing -1 or lower leaves the time parameter out of
            // the URL.
            return this.mShareUtil.getShareTextForVod(this.mFragmentActivity, vodModel, title, channelModel, timeOffset);
        }

        /**
         * Builds the share text and URL for the given mobile stream channel.
         */
        public ShareTextData getShareTextForMobileStream(String participantChannelName) {
            return this.mShareUtil.getShareTextForMobileStream(this.mFragmentActivity, participantChannelName);
        }
    }

    @Inject
    public ShareUtil(ShareTracker shareTracker) {
        this.mShareTracker = shareTracker;
    }

    public void shareStream(Context context, ChannelInfo channelInfo, ShareLocation shareLocation) {
        // The localized display name goes into the message text, while the raw channel name from
        // getName forms the URL path.
        String shareableChannelName = InternationDisplayNameExtensionsKt.internationalDisplayName(channelInfo, context);
        ShareTextData shareTextForChannelName = getShareTextForChannel(context, shareableChannelName, channelInfo.getName());
        shareText(context, shareTextForChannelName.getBody(), null);
        // The tracked URL is the bare channel URL, without the ?sr=a suffix that appears in the
        // shared text.
        this.mShareTracker.trackShare(ShareContentType.LIVE, shareLocation, shareTextForChannelName.getUrl());
    }

    public void shareVod(Context context, VodModel vodModel, ChannelModel channelModel, long timeOffsetSeconds, ShareLocation shareLocation) {
        ShareTextData shareTextForVod = getShareTextForVod(context, vodModel, channelModel, timeOffsetSeconds);
        if (shareTextForVod != null) {
            shareText(context, shareTextForVod.getBody(), null);
            this.mShareTracker.trackShare(ShareContentType.VOD, shareLocation, shareTextForVod.getUrl());
        }
    }

    public ShareTextData getShareTextForChannel(Context context, String displayName, String channelName) {
        // For channel name foo the stored URL is the base followed by foo, and share_live is
        // filled with the display name and that same URL with ?sr=a appended.
        String urlString = "https://www.twitch.tv/" + channelName;
        return new ShareTextData(urlString, context.getString(R$string.share_live, displayName, urlString + "?sr=a"));
    }

    /**
     * Builds the share text and URL for the given mobile stream channel.
     */
    public ShareTextData getShareTextForMobileStream(Context context, String participantDisplayName) {
        // The passed name appears only as the URL path; share_mobile_stream receives just the URL
        // with ?sr=a and no separate name.
        String urlString = "https://www.twitch.tv/" + participantDisplayName;
        return new ShareTextData(urlString, context.getString(R$string.share_mobile_stream, urlString + "?sr=a"));
    }

    public ShareTextData getShareTextForVod(Context context, VodModel vodModel, ChannelModel channelModel, long timeOffsetSeconds) {
        return getShareTextForVod(context, vodModel, vodModel.getTitle(), channelModel, timeOffsetSeconds);
    }

    public ShareTextData getShareTextForVod(Context context, VodModel vodModel, String title, ChannelModel channelModel, long timeOffsetSeconds) {
        // The id must hold at least one character: substring(1) drops the first character and
        // throws on an empty id.
        String id = vodModel.getId();
        StringBuilder sb = new StringBuilder();
        // Example: channel foo, id x123 and offset 90 give the base followed by
        // foo/v/123?sr=a&t=90s.
        sb.append("https://www.twitch.tv/");
        sb.append(channelModel.getName());
        sb.append("/");
        sb.append("v");
        sb.append("/");
        sb.append(id.substring(1));
        sb.append("?");
        sb.append("sr");
        sb.append("=");
        sb.append("a");
        // Zero counts as a valid offset and adds t=0s; only negative values omit the parameter.
        if (timeOffsetSeconds > -1) {
            sb.append("&");
            sb.append("t");
            sb.append("=");
            sb.append(timeOffsetSeconds);
            sb.append("s");
        }
        // The same string serves as the stored URL and as the link inside share_vod, so the
        // tracked VOD URL keeps its query parameters.
        return new ShareTextData(sb.toString(), context.getString(R$string.share_vod, new Object[]{title, sb.toString()}));
    }

    public void shareClip(Context context, ClipModel clipModel, ShareLocation shareLocation) {
        ShareTextData shareTextForClip = getShareTextForClip(context, clipModel);
        shareText(context, shareTextForClip.getBody(), null);
        this.mShareTracker.trackShare(ShareContentType.CLIP, shareLocation, shareTextForClip.getUrl());
    }

    public void shareChomment(Context context, ChommentModel chommentModel, ShareLocation shareLocation) {
        ShareTextData shareTextForChomment = getShareTextForChomment(context, chommentModel);
        shareText(context, shareTextForChomment.getBody(), null);
        this.mShareTracker.trackShare(ShareContentType.CHOMMENT, shareLocation, shareTextForChomment.getUrl());
    }

    public ShareTextData getShareTextForClip(Context context, ClipModel clipModel) {
        String gameDisplayName = clipModel.getGameDisplayName();
        String url = clipModel.getWebClipUrl();
        // TextUtils.isEmpty treats null and empty alike, so a clip without a game name uses
        // share_clip_on_twitch with only the broadcaster; otherwise share_clip gets the
        // broadcaster and the game.
        String intentTitle = TextUtils.isEmpty(gameDisplayName) ? context.getString(R$string.share_clip_on_twitch, new Object[]{clipModel.getBroadcasterDisplayName()}) : context.getString(R$string.share_clip, new Object[]{clipModel.getBroadcasterDisplayName(), gameDisplayName});
        StringBuilder sb = new StringBuilder();
        sb.append(intentTitle);
        sb.append("  ");
        sb.append(url);
        // The body joins the title and the web clip URL with two spaces; the stored URL is the
        // clip's web URL unchanged, with no ?sr=a.
        return new ShareTextData(url, sb.toString());
    }

    public ShareTextData getShareTextForChomment(Context context, ChommentModel chomment) {
        // Example: VOD id 123, offset 45 and chomment id abc produce the base followed by
        // videos/123?t=45s&comment=abc, used both as the stored URL and inside share_comment.
        String vodId = chomment.getVodId();
        String chommentId = chomment.getId();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://www.twitch.tv/");
        stringBuilder.append("videos/");
        stringBuilder.append(vodId);
        stringBuilder.append("?");
        stringBuilder.append("t=");
        stringBuilder.append(chomment.getContentOffsetSeconds());
        stringBuilder.append("s");
        stringBuilder.append("&comment=");
        stringBuilder.append(chommentId);
        return new ShareTextData(stringBuilder.toString(), context.getString(R$string.share_comment, new Object[]{stringBuilder.toString()}));
    }

    public void shareText(Context context, String text, CharSequence intentTitle) {
        Intent intent = createTextShareIntent(text);
        // Every caller in this class passes a null title here.
        Intent chooserIntent = Intent.createChooser(intent, intentTitle);
        context.startActivity(chooserIntent);
    }

    private Intent createTextShareIntent(String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Null or empty text yields a send intent with no EXTRA_TEXT, while the MIME type is still
        // set to text/plain.
        if (!TextUtils.isEmpty(text)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        shareIntent.setType("text/plain");
        return shareIntent;
    }
}
