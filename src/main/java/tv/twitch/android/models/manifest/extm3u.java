/*
 * Plain data holder for a parsed manifest, with public fields that ManifestModel reads directly
 * and no logic of its own.
 */
package tv.twitch.android.models.manifest;

import java.util.ArrayList;

public class extm3u {
    /**
     * ManifestModel iterates this list when it builds alternates, so it must be non-null by then.
     */
    public ArrayList<Media> Medias;
    public ArrayList<StreamInfo> StreamInfos;
    public String Origin;
    public String Suppress;
    public String FirstTS;
    public String Cluster;
    public String ManifestCluster;
    public String Node;
    public String ManifestNode;
    public String ServingId;
    public String VideoSessionId;
    public String Region;
    public boolean LowLatency;
    public int StreamUptimeSeconds;
    public long ServerTimeMillis;
    public String TranscodeStack;
}
