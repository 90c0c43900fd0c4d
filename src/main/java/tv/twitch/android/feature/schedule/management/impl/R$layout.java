/*
 * Names the nine layout resources of schedule management as integer constants for inflation. They
 * run from the management view and its bottom sheets to the recycler items for events, info and
 * the vacation header. The class holds only static fields and cannot be instantiated.
 */
package tv.twitch.android.feature.schedule.management.impl;

public final class R$layout {
    public static final int edit_schedule_controls_view = 2131624218;
    public static final int edit_schedule_segment_bottom_sheet_view = 2131624219;
    public static final int edit_schedule_segment_view = 2131624220;
    public static final int schedule_event_container_recycler_item = 2131624619;
    public static final int schedule_event_view = 2131624620;
    public static final int schedule_info_recycler_item = 2131624621;
    public static final int schedule_management_view = 2131624622;
    public static final int schedule_more_options_bottom_sheet_view = 2131624623;
    public static final int schedule_vacation_mode_header = 2131624625;

    private R$layout() {
    }
}
