/*
 * Holds int constants naming layout resources for the channel preferences feature, listed by name
 * with values that rise in the same order. As literal static final ints, they are copied into
 * referring classes at compile time.
 */
package tv.twitch.android.feature.channelprefs;

public final class R$layout {
    public static final int activity_channel_preferences = 2131623970;
    public static final int autohost_list_item = 2131623993;
    public static final int emote_settings_prefix_screen = 2131624235;
    /**
     * emotes_modifiers_section_header and emotes_settings_modifier_item follow
     * emote_settings_prefix_screen directly, at 2131624236 and 2131624237, one apart each.
     */
    public static final int emotes_modifiers_section_header = 2131624236;
    public static final int emotes_settings_modifier_item = 2131624237;
    public static final int fragment_autohost_list = 2131624281;
    public static final int fragment_autohost_main = 2131624282;
    public static final int fragment_autohost_priority = 2131624283;
    public static final int fragment_channel_prefs_main = 2131624286;
    public static final int fragment_channel_settings_main = 2131624287;
    public static final int fragment_hostlist_edit = 2131624291;
    public static final int fragment_hostlist_search = 2131624292;
    public static final int fragment_raid_settings = 2131624298;
    public static final int fragment_squad_stream_settings = 2131624300;
    public static final int main_emotes_screen = 2131624390;
    public static final int subscription_emotes_empty_emote = 2131624707;
    public static final int subscription_emotes_item = 2131624708;
    public static final int subscription_emotes_section_header = 2131624709;

    /**
     * The private constructor is unused within the class and keeps it from being instantiated
     * elsewhere.
     */
    private R$layout() {
    }
}
