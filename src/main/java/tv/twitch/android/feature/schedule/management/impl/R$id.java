/*
 * Gathers integer view identifiers for the schedule management screens, so views can be found by
 * constant. They cover the editing controls, the segment inputs, event and info rows, the vacation
 * row and the toolbar. Each value is a static final int compile-time constant, which Java inlines
 * into the code that reads it, so these act as fixed keys rather than values to compute with. The
 * private constructor means the class serves only as a namespace.
 */
package tv.twitch.android.feature.schedule.management.impl;

public final class R$id {
    public static final int cancel_stream_button = 2131428037;
    public static final int close_button = 2131428264;
    public static final int delete_schedule_button = 2131428495;
    public static final int edit_details_button = 2131428610;
    public static final int edit_schedule_add_stream = 2131428655;
    public static final int edit_schedule_broadcast_category = 2131428656;
    public static final int edit_schedule_broadcast_title = 2131428657;
    public static final int edit_schedule_more_options = 2131428658;
    public static final int edit_schedule_time_desc = 2131428661;
    public static final int going_for_container = 2131429030;
    public static final int info_desc = 2131429184;
    public static final int info_title = 2131429189;
    public static final int loading_indicator = 2131429337;
    public static final int repeats_every_container = 2131430118;
    public static final int repeats_every_title = 2131430119;
    public static final int schedule_event_container_item_container = 2131430244;
    public static final int schedule_event_container_subtitle = 2131430245;
    public static final int schedule_event_container_title = 2131430246;
    /**
     * The three schedule_event_*_input ids name the duration, repeat and start time inputs of the
     * segment editor; views are matched through these constants, so renaming one means updating
     * every lookup that uses it.
     */
    public static final int schedule_event_duration_input = 2131430248;
    public static final int schedule_event_repeating_input = 2131430249;
    public static final int schedule_event_start_time_input = 2131430250;
    public static final int schedule_event_subtitle = 2131430251;
    public static final int schedule_event_tertiary_info = 2131430252;
    public static final int schedule_event_thumbnail = 2131430253;
    public static final int schedule_event_title = 2131430254;
    public static final int schedule_fragment_container = 2131430255;
    public static final int schedule_vacation_row = 2131430261;
    public static final int share_link_button = 2131430374;
    public static final int simple_toggle_switch = 2131430417;
    public static final int starting_at_container = 2131430515;
    public static final int toggle = 2131430826;
    public static final int toolbar = 2131430830;

    private R$id() {
    }
}
