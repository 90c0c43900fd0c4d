/*
 * Holds int constants that name layouts, in the form of an Android R.layout class. As with the id
 * constants, each is static final and inlined into the classes that read it, and the private
 * constructor keeps the class from being instantiated.
 */
package tv.twitch.android.feature.viewer.main;

public final class R$layout {
    public static final int debug_settings_fragment = 2131624175;
    public static final int debug_settings_fragment_spinner_item = 2131624176;
    public static final int edit_profile_button_ui = 2131624212;
    public static final int main_activity = 2131624389;
    public static final int mvp_lifecycle_my_controls_item = 2131624470;
    public static final int mvp_lifecycle_test = 2131624471;
    public static final int mvp_tracked_lifecycle_event_item = 2131624472;
    public static final int rating_banner_widget = 2131624600;

    private R$layout() {
    }
}
