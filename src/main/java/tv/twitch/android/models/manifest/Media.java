package tv.twitch.android.models.manifest;

import java.util.ArrayList;

/**
 * One rendition (EXT-X-MEDIA) of a master playlist, with the variant streams of its group. The
 * parser fills these public fields directly.
 */
public class Media {
    public String Uri;
    public String Type;
    public String GroupID;
    public String Language;
    public String Name;
    public Boolean Default;
    public Boolean AutoSelect;
    public Boolean Forced;
    public String Characteristics;
    public ArrayList<Attribute> Attributes;
    public ArrayList<StreamInfo> StreamInfos;
}
