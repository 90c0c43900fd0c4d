package tv.twitch.android.models.manifest;

import java.util.ArrayList;

/**
 * One variant stream (EXT-X-STREAM-INF) of a master playlist and the URI of its media playlist.
 * The parser fills these public fields directly.
 */
public class StreamInfo {
    public Integer Bandwidth;
    public int ProgramID;
    public String Codecs;
    public String Resolution;
    public String Audio;
    public String Video;
    public String Subtitles;
    public String Uri;
    public ArrayList<Attribute> Attributes;
}
