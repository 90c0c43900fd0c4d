/*
 * Turns the text of an HLS master playlist into an extm3u model in one pass over its lines.
 * EXT-X-MEDIA lines become Media objects, EXT-X-STREAM-INF lines become StreamInfo objects (each
 * taking its URI from the following line), and EXT-X-TWITCH-INFO key/value pairs fill the session
 * fields. After the pass, each variant is attached to every Media whose GROUP-ID matches its
 * VIDEO, AUDIO or SUBTITLES group. Only variants that name a group but find no match stay in the
 * model's top-level StreamInfos list. The helper methods write into the objects they are given and
 * keep no state between calls.
 */
package tv.twitch.android.api.streammanifestfetcher;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

import tv.twitch.android.models.manifest.Attribute;
import tv.twitch.android.models.manifest.Media;
import tv.twitch.android.models.manifest.StreamInfo;
import tv.twitch.android.models.manifest.extm3u;
import tv.twitch.android.util.LogTag;
import tv.twitch.android.util.Logger;

public class extm3uParser {

    /**
     * Copies one EXT-X-MEDIA attribute onto media and returns the same object. URI, GROUP-ID,
     * LANGUAGE, NAME and CHARACTERISTICS lose every double quote, while TYPE is stored as written.
     */
    private Media AddMediaAttributeFromNameAndValue(Media media, String name, String value) {
        if (name.equals("URI")) {
            media.Uri = value.replace("\"", "");
            return media;
        } else if (name.equals("TYPE")) {
            media.Type = value;
            return media;
        } else if (name.equals("GROUP-ID")) {
            media.GroupID = value.replace("\"", "");
            return media;
        } else if (name.equals("LANGUAGE")) {
            media.Language = value.replace("\"", "");
            return media;
        } else if (name.equals("NAME")) {
            media.Name = value.replace("\"", "");
            return media;
        } else if (name.equals("DEFAULT")) {
            // Only the exact upper-case YES gives TRUE; any other text, such as "yes" or "NO",
            // gives FALSE.
            if (value.equals("YES")) {
                media.Default = Boolean.TRUE;
                return media;
            }
            media.Default = Boolean.FALSE;
            return media;
        } else if (name.equals("AUTOSELECT")) {
            if (value.equals("YES")) {
                media.AutoSelect = Boolean.TRUE;
                return media;
            }
            media.AutoSelect = Boolean.FALSE;
            return media;
        } else if (name.equals("FORCED")) {
            if (value.equals("YES")) {
                media.Forced = Boolean.TRUE;
                return media;
            }
            media.Forced = Boolean.FALSE;
            return media;
        } else if (name.equals("CHARACTERISTICS")) {
            media.Characteristics = value.replace("\"", "");
            return media;
        } else {
            // Names not handled above are kept raw, quotes included. This relies on the caller
            // having already created media.Attributes.
            Attribute attribute = new Attribute();
            attribute.Name = name;
            attribute.Value = value;
            media.Attributes.add(attribute);
            return media;
        }
    }

    /**
     * Copies one EXT-X-STREAM-INF attribute onto streamInfo. Unknown names go to
     * streamInfo.Attributes, which the caller must create first.
     */
    private StreamInfo AddStreamInfoAttributeFromNameAndValue(StreamInfo streamInfo, String name, String value) {
        if (name.equals("BANDWIDTH")) {
            // A value that is not a plain integer, such as "1e6" or "", sets Bandwidth to 0
            // instead of aborting the parse; PROGRAM-ID below behaves the same way.
            try {
                streamInfo.Bandwidth = Integer.valueOf(Integer.parseInt(value));
                Integer bandwidth = streamInfo.Bandwidth;
                Logger.dArgs(LogTag.BANDWIDTH, bandwidth);
            } catch (NumberFormatException ignored) {
                streamInfo.Bandwidth = 0;
            }
        } else if (name.equals("PROGRAM-ID")) {
            try {
                streamInfo.ProgramID = Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
                streamInfo.ProgramID = 0;
            }
        } else if (name.equals("CODECS")) {
            streamInfo.Codecs = value.replace("\"", "");
        } else if (name.equals("RESOLUTION")) {
            streamInfo.Resolution = value;
        } else if (name.equals("AUDIO")) {
            streamInfo.Audio = value.replace("\"", "");
        } else if (name.equals("VIDEO")) {
            streamInfo.Video = value.replace("\"", "");
        } else if (name.equals("SUBTITLES")) {
            streamInfo.Subtitles = value.replace("\"", "");
        } else {
            Attribute attribute = new Attribute();
            attribute.Name = name;
            attribute.Value = value;
            streamInfo.Attributes.add(attribute);
        }
        return streamInfo;
    }

    /**
     * Adds streamInfo to the StreamInfos of every Media whose GroupID equals groupId, so one
     * variant can sit under several renditions that share a group. Media with a null GroupID never
     * match. Returns true if at least one Media took the variant.
     */
    private static boolean AttemptToAddStreamInfoToMediaGroup(StreamInfo streamInfo, String groupId, ArrayList<Media> medias) {
        String mediaGroupId;
        boolean added = false;
        Iterator<Media> it = medias.iterator();
        while (it.hasNext()) {
            Media media = it.next();
            if (!((mediaGroupId = media.GroupID) == null || !groupId.equals(mediaGroupId))) {
                media.StreamInfos.add(streamInfo);
                added = true;
            }
        }
        return added;
    }

    /**
     * The string is split on "\n" only. Lines that match none of the prefixes below are ignored.
     */
    public extm3u parse(String manifest) {
        ArrayList<Media> medias = new ArrayList<>();
        ArrayList<StreamInfo> streamInfos = new ArrayList<>();
        String[] lines = manifest.split("\n");
        // These defaults survive into the result when no EXT-X-TWITCH-INFO line supplies the key:
        // "unknown" for the cluster, node and serving fields, 0 for server time, -1 for uptime,
        // and null or false for the rest.
        String cluster = "unknown";
        String manifestCluster = "unknown";
        String node = "unknown";
        String manifestNode = "unknown";
        String servingId = "unknown";
        long serverTimeMillis = 0;
        String origin = null;
        int streamUptimeSeconds = -1;
        String firstTS = null;
        String region = null;
        String suppress = null;
        String transcodeStack = null;
        boolean lowLatency = false;
        String videoSessionId = null;
        for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
            String line = lines[lineIndex];
            if (line.startsWith("#EXTM3U")) {
                continue;
            } else if (line.startsWith("index-")) {
                firstTS = line;
            } else {
                if (line.startsWith("#EXT-X-MEDIA:")) {
                    HashMap attributes = new HashMap();
                    // Split on every comma outside quotes and then on every '='. The value is the
                    // text between the first and second '='. A repeated key overwrites the earlier
                    // one in the map.
                    String[] pairs = line.replace("#EXT-X-MEDIA:", "").split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
                    for (String pair : pairs) {
                        String[] keyValue = pair.split("=");
                        attributes.put(keyValue[0], keyValue[1]);
                    }
                    String type = (String) attributes.get("TYPE");
                    // A rendition with no TYPE, an empty TYPE or TYPE CLOSED-CAPTIONS is dropped
                    // and never becomes a Media.
                    if (!TextUtils.isEmpty(type) && !type.equals("CLOSED-CAPTIONS")) {
                        Media media = new Media();
                        media.Attributes = new ArrayList<>();
                        media.StreamInfos = new ArrayList<>();
                        // HashMap order is unspecified. Each key sets its own field, so only the
                        // order of the leftover Attributes list can vary.
                        for (String key : (Set<String>) attributes.keySet()) {
                            AddMediaAttributeFromNameAndValue(media, key, (String) attributes.get(key));
                        }
                        medias.add(media);
                    }
                } else if (line.startsWith("#EXT-X-TWITCH-INFO:")) {
                    // Unlike EXT-X-MEDIA, this line is split on every comma, and quotes are
                    // removed from each value afterwards.
                    for (String pair : line.replace("#EXT-X-TWITCH-INFO:", "").split(",")) {
                        String[] keyValue = pair.split("=");
                        String key = keyValue[0];
                        String value = keyValue[1];
                        if (value != null) {
                            value = value.replace("\"", "");
                        }
                        if (key.equals("CLUSTER")) {
                            cluster = value;
                        } else if (key.equals("MANIFEST-CLUSTER")) {
                            manifestCluster = value;
                        } else if (key.equals("SERVER-TIME")) {
                            try {
                                // SERVER-TIME is in seconds with a fraction, so "12.5" becomes
                                // 12500 ms. A value that cannot be parsed leaves the previous
                                // value.
                                serverTimeMillis = (long) (Double.parseDouble(value) * 1000.0d);
                            } catch (NumberFormatException ignored) {
                            }
                        } else if (key.equals("STREAM-TIME")) {
                            try {
                                // The cast truncates, so "345.9" gives 345 seconds. A value that
                                // cannot be parsed keeps -1, or an earlier value.
                                streamUptimeSeconds = (int) Double.parseDouble(value);
                            } catch (NumberFormatException ignored) {
                            }
                        } else if (key.equals("NODE")) {
                            node = value;
                        } else if (key.equals("MANIFEST-NODE")) {
                            manifestNode = value;
                        } else if (key.equals("ORIGIN")) {
                            origin = value;
                        } else if (key.equals("REGION")) {
                            region = value;
                        } else if (key.equals("SERVING-ID")) {
                            servingId = value;
                        } else if (key.equals("SUPPRESS")) {
                            suppress = value;
                        } else if (key.equals("FUTURE")) {
                            // Boolean.parseBoolean is true only for "true" in any case. Any other
                            // text gives false.
                            lowLatency = Boolean.parseBoolean(value);
                        } else if (key.equals("TRANSCODESTACK")) {
                            transcodeStack = value;
                        } else if (key.equals("VIDEO-SESSION-ID")) {
                            videoSessionId = value;
                        }
                    }
                } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                    String remaining = line.replace("#EXT-X-STREAM-INF:", "");
                    StreamInfo streamInfo = new StreamInfo();
                    streamInfo.Attributes = new ArrayList<>();
                    // NAME=VALUE pairs; a quoted value runs to its closing quote, an unquoted one to the next comma
                    while (remaining.length() != 0) {
                        // 61 is '='. The name runs up to the first '=' in what remains.
                        int separatorIndex = remaining.indexOf(61);
                        String name = remaining.substring(0, separatorIndex);
                        int delimiter;
                        boolean quoted;
                        // A quoted value ends at the closing quote (34, '"'), so commas inside it
                        // are kept. An unquoted value ends at the next comma (44).
                        if (remaining.charAt(separatorIndex + 1) == '\"') {
                            separatorIndex++;
                            delimiter = 34;
                            quoted = true;
                        } else {
                            delimiter = 44;
                            quoted = false;
                        }
                        int valueEnd = remaining.indexOf(delimiter, separatorIndex + 1);
                        // When no delimiter is found, the value is the last one and runs to the
                        // end of the line.
                        if (valueEnd < 0) {
                            valueEnd = remaining.length();
                        }
                        streamInfo = AddStreamInfoAttributeFromNameAndValue(streamInfo, name, remaining.substring(separatorIndex + 1, valueEnd));
                        // Step past the closing quote, so nextStart lands after the comma that
                        // follows it.
                        if (quoted) {
                            valueEnd++;
                        }
                        // Example: for CODECS="avc1,mp4a",RESOLUTION=640x360 the '=' is at 6, the
                        // value is "avc1,mp4a" (indices 8 to 16), valueEnd moves from 17 to 18 and
                        // nextStart is 19, which leaves RESOLUTION=640x360.
                        int nextStart = valueEnd + 1;
                        if (nextStart < remaining.length()) {
                            remaining = remaining.substring(nextStart, remaining.length());
                        } else {
                            remaining = "";
                        }
                    }
                    // The variant's playlist URI follows on the next line
                    int nextLineIndex = lineIndex + 1;
                    // The URI is taken only if the next line starts with "http", and then
                    // lineIndex skips over it. Otherwise Uri stays unset and the next line is
                    // parsed normally.
                    if (lines[nextLineIndex].startsWith("http")) {
                        streamInfo.Uri = lines[nextLineIndex];
                        lineIndex = nextLineIndex;
                    }
                    streamInfos.add(streamInfo);
                }
            }
        }
        // Second pass: link variants to renditions now that all Media have been read, since
        // EXT-X-MEDIA lines may follow the variants that use them.
        ArrayList<StreamInfo> ungroupedStreamInfos = new ArrayList<>();
        Iterator<StreamInfo> it = streamInfos.iterator();
        while (it.hasNext()) {
            StreamInfo streamInfo = it.next();
            String groupId = streamInfo.Video;
            // The group is chosen in priority order VIDEO, then AUDIO, then SUBTITLES. For
            // example, a variant with both VIDEO and AUDIO is matched only on its VIDEO group.
            if (groupId == null && (groupId = streamInfo.Audio) == null) {
                groupId = streamInfo.Subtitles;
            }
            // A variant that names no group at all goes neither into a Media nor into the
            // ungrouped list, so it does not appear in the result.
            if (groupId != null && !AttemptToAddStreamInfoToMediaGroup(streamInfo, groupId, medias)) {
                ungroupedStreamInfos.add(streamInfo);
            }
        }
        extm3u extm3u = new extm3u();
        extm3u.Medias = medias;
        // StreamInfos holds only the variants whose group matched no Media. Matched ones are
        // reachable only through Medias.
        extm3u.StreamInfos = ungroupedStreamInfos;
        extm3u.FirstTS = firstTS;
        extm3u.Cluster = cluster;
        extm3u.ManifestCluster = manifestCluster;
        extm3u.ServerTimeMillis = serverTimeMillis;
        extm3u.StreamUptimeSeconds = streamUptimeSeconds;
        extm3u.Node = node;
        extm3u.ManifestNode = manifestNode;
        extm3u.Origin = origin;
        extm3u.Region = region;
        extm3u.LowLatency = lowLatency;
        extm3u.ServingId = servingId;
        extm3u.Suppress = suppress;
        extm3u.TranscodeStack = transcodeStack;
        extm3u.VideoSessionId = videoSessionId;
        return extm3u;
    }

    /**
     * Package-private constructor for Dagger injection. The parser has no fields, so one instance
     * can be reused for any number of manifests.
     */
    @Inject
    extm3uParser() {
    }
}
