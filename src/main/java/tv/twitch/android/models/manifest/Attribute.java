package tv.twitch.android.models.manifest;

/**
 * A NAME=VALUE attribute of a playlist tag that the parser has no field for; the value keeps its
 * quotes.
 */
public class Attribute {
    public String Name;
    public String Value;
}
