/*
 * Holds one string resource id, used where Android expects a string resource.
 */
package tv.twitch.android.search;

public final class R$string {
    public static final int single_section_doesnt_support_this_section_type = 2131954521;

    private R$string() {}
}
