/*
 * Integer resource ids for two string messages; the private constructor blocks instantiation.
 */
package tv.twitch.android.api;

public final class R$string {
    public static final int failure_parsing_creator_colour_hex_string = 2131952972;
    public static final int invalid_bits_offer_id = 2131953403;

    private R$string() {
    }
}
