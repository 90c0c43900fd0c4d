/*
 * Fraction resource keys; Resources.getFraction(id, base, pbase) scales the stored fraction by
 * base, or by pbase for parent-relative values.
 */
package tv.twitch.android.core.resources;

public final class R$fraction {
    public static final int landscape_width_fraction = 2131361792;
    public static final int narrow_landscape_width_fraction = 2131361793;
    public static final int tablet_landscape_width_none = 2131361794;

    private R$fraction() {}
}
