/*
 * One integer resource key. The field is the lookup key, not the character limit itself, which
 * Resources.getInteger returns.
 */
package tv.twitch.android.core.resources;

public final class R$integer {
    public static final int max_edit_bio_character_limit = 2131492898;

    private R$integer() {}
}
