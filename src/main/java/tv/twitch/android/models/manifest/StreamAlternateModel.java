package tv.twitch.android.models.manifest;

/**
 * One quality of a stream, read from a rendition of the master playlist: its display name and
 * group, and the bandwidth and playlist URL of the rendition's first variant stream.
 */
public class StreamAlternateModel {
    private final Media mMedia;

    public StreamAlternateModel(Media media) {
        mMedia = media;
    }

    private StreamInfo getFirstStreamInfo() {
        if (mMedia.StreamInfos == null || mMedia.StreamInfos.isEmpty()) {
            return null;
        }
        return mMedia.StreamInfos.get(0);
    }

    public String getDisplayName() {
        return mMedia.Name != null ? mMedia.Name : "";
    }

    public String getGroupId() {
        return mMedia.GroupID != null ? mMedia.GroupID : "";
    }

    /**
     * 0 when the rendition has no variant stream or it gave no bandwidth.
     */
    public Integer getBandwidth() {
        StreamInfo info = getFirstStreamInfo();
        if (info == null || info.Bandwidth == null) {
            return 0;
        }
        return info.Bandwidth;
    }

    public String getPlaylistURL() {
        StreamInfo info = getFirstStreamInfo();
        return info != null ? info.Uri : null;
    }
}
