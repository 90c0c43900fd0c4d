/*
 * Int view identifiers used by the hype train feature's layouts and view code, one constant per
 * named view. They are compile-time constants, so Java copies their values into any class that
 * reads them. Changing a value here without rebuilding those classes would leave the old numbers
 * in them.
 */
package tv.twitch.android.feature.hypetrain;

public final class R$id {
    public static final int announcement_centered = 2131427661;
    public static final int announcement_scrolling = 2131427662;
    public static final int announcement_small = 2131427663;
    public static final int bits_conductor_badge = 2131427821;
    public static final int bits_conductor_text = 2131427822;
    /**
     * The numbered check_circle ids are independent constants with no array or ordering between
     * them. Code that picks one by index must map 1, 2 and 3 to these fields itself.
     */
    public static final int check_circle_1 = 2131428199;
    public static final int check_circle_2 = 2131428200;
    public static final int check_circle_3 = 2131428201;
    public static final int check_circles = 2131428202;
    public static final int complete = 2131428297;
    public static final int completed_text = 2131428299;
    public static final int contribute = 2131428347;
    public static final int contributors = 2131428357;
    public static final int countdown = 2131428383;
    public static final int countdown_progress = 2131428384;
    /**
     * Like the check circles, emote_1 to emote_3 are separate fields. emote_group is an id of its
     * own, not something derived from them.
     */
    public static final int emote_1 = 2131428687;
    public static final int emote_2 = 2131428688;
    public static final int emote_3 = 2131428689;
    public static final int emote_group = 2131428698;
    public static final int emote_icon = 2131428700;
    public static final int expand = 2131428796;
    public static final int expire = 2131428812;
    public static final int explanation_first = 2131428817;
    public static final int explanation_second = 2131428818;
    public static final int goal = 2131428998;
    public static final int hype_train_icon = 2131429134;
    public static final int icon = 2131429140;
    public static final int large_progress = 2131429258;
    public static final int level = 2131429297;
    public static final int level_completion_target = 2131429298;
    public static final int level_emote_rewards_list_container = 2131429299;
    public static final int level_emotes = 2131429300;
    public static final int level_up = 2131429301;
    public static final int lock_icon = 2131429340;
    public static final int more_info = 2131429494;
    public static final int other_contributes = 2131429739;
    public static final int percentage = 2131429814;
    public static final int progress = 2131430007;
    public static final int progress_bar = 2131430009;
    public static final int question = 2131430044;
    /**
     * start, start_easy and start_hard are three distinct ids, so lookups must name the exact one
     * they need.
     */
    public static final int start = 2131430501;
    public static final int start_easy = 2131430505;
    public static final int start_hard = 2131430507;
    public static final int subs_conductor_badge = 2131430619;
    public static final int subs_conductor_text = 2131430620;
    public static final int subtitle = 2131430659;
    public static final int title = 2131430810;

    /**
     * Private constructor prevents instantiation.
     */
    private R$id() {}
}
