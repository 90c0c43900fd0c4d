/*
 * Font resource keys; ResourcesCompat.getFont loads each one as a Typeface and throws
 * Resources.NotFoundException for a key with no entry.
 */
package tv.twitch.android.core.resources;

public final class R$font {
    public static final int roobert = 2131296256;
    public static final int roobert_bold = 2131296257;
    public static final int roobert_medium = 2131296261;
    public static final int roobert_regular = 2131296263;
    public static final int roobert_semibold = 2131296265;

    private R$font() {}
}
