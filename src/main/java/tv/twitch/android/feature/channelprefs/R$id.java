/*
 * Holds int constants that name view IDs for the channel preferences feature, one per field,
 * listed by name with values that rise in the same order. Each is a static final int set to a
 * literal, so code that reads one gets the number copied in at compile time. A changed value
 * therefore only reaches other classes once they are recompiled.
 */
package tv.twitch.android.feature.channelprefs;

/**
 * The class is final and its constructor is private, so it only serves as a namespace for its
 * static fields and cannot be subclassed or instantiated from outside.
 */
public final class R$id {
    public static final int actionBar = 2131427514;
    public static final int affiliate_settings = 2131427616;
    public static final int amount_remaining = 2131427650;
    public static final int app_bar_layout = 2131427671;
    /**
     * The fifteen fields from autohost_channels through autohosting take consecutive values,
     * 2131427723 up to 2131427737, with no gaps between them.
     */
    public static final int autohost_channels = 2131427723;
    public static final int autohost_enabled = 2131427724;
    public static final int autohost_list = 2131427725;
    public static final int autohost_list_container = 2131427726;
    public static final int autohost_loading = 2131427727;
    public static final int autohost_ordered = 2131427728;
    public static final int autohost_priority = 2131427729;
    public static final int autohost_priority_list = 2131427730;
    public static final int autohost_priority_loading = 2131427731;
    public static final int autohost_priority_options = 2131427732;
    public static final int autohost_random = 2131427733;
    public static final int autohost_search_bar = 2131427734;
    public static final int autohost_search_results_container = 2131427735;
    public static final int autohost_toggles = 2131427736;
    public static final int autohosting = 2131427737;
    /**
     * Values are not contiguous across the class: channel_settings jumps from the 2131427737 of
     * autohosting to 2131428135, so no field's value can be inferred from its neighbour's.
     */
    public static final int channel_settings = 2131428135;
    public static final int dismiss_button = 2131428550;
    public static final int edit_host_list = 2131428611;
    public static final int emote_icon = 2131428700;
    public static final int emote_modifier_title = 2131428703;
    public static final int emote_modifier_unlocked = 2131428704;
    public static final int emote_modifiers_icon = 2131428705;
    public static final int emote_section_tier_information = 2131428710;
    public static final int emote_section_title = 2131428711;
    public static final int emote_section_unlocked = 2131428712;
    public static final int emote_view = 2131428715;
    public static final int hosting_list_container = 2131429121;
    public static final int hosting_search_input = 2131429122;
    public static final int hostlist_action_button = 2131429123;
    public static final int hostlist_action_progress_bar = 2131429124;
    public static final int hostlist_reorder_close_button = 2131429125;
    public static final int mission_block_group = 2131429467;
    public static final int mission_text = 2131429468;
    public static final int partner_settings = 2131429789;
    public static final int prerecorded_autohost = 2131429931;
    public static final int prerecorded_autohost_enabled = 2131429932;
    public static final int profile_image = 2131429975;
    public static final int progress_bar = 2131430009;
    public static final int raid_options = 2131430051;
    public static final int raid_settings_container = 2131430052;
    public static final int raids = 2131430057;
    public static final int raids_allow = 2131430058;
    public static final int raids_block = 2131430059;
    public static final int raids_loading = 2131430060;
    public static final int raids_restricted = 2131430061;
    public static final int reward_text = 2131430191;
    public static final int settings_container = 2131430360;
    /**
     * The seven fields squad_options through squads_restricted are consecutive, running from
     * 2131430488 to 2131430494.
     */
    public static final int squad_options = 2131430488;
    public static final int squad_settings_container = 2131430489;
    public static final int squad_streams = 2131430490;
    public static final int squads_allow = 2131430491;
    public static final int squads_block = 2131430492;
    public static final int squads_loading = 2131430493;
    public static final int squads_restricted = 2131430494;
    public static final int team_autohost = 2131430732;
    public static final int team_autohost_enabled = 2131430733;
    public static final int unlock_progress = 2131430915;
    public static final int username = 2131430945;

    /**
     * Not called inside the class, so no R$id object is made here and the fields are only read
     * statically.
     */
    private R$id() {
    }
}
