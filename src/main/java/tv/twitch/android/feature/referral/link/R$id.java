/*
 * Holds integer identifiers for the views of the referral link screen, covering its chart, bar
 * descriptions, card, date range and time-frame buttons, so code can find those views by constant.
 * The values are static final compile-time constants, and the private constructor keeps the class
 * from being instantiated.
 */
package tv.twitch.android.feature.referral.link;

public final class R$id {
    public static final int average_viewers_amount = 2131427755;
    public static final int bar_description_date = 2131427795;
    public static final int bar_description_referral_amount = 2131427796;
    public static final int chart = 2131428142;
    public static final int chart_group = 2131428144;
    public static final int copy_referral_link = 2131428378;
    public static final int error_group = 2131428762;
    public static final int next_time_frame_button = 2131429661;
    public static final int previous_time_frame_button = 2131429938;
    public static final int referral_link = 2131430091;
    public static final int referral_link_card = 2131430092;
    public static final int referral_link_card_container = 2131430093;
    public static final int referral_link_date_range = 2131430094;
    public static final int referral_link_graph = 2131430097;
    public static final int referral_link_progress_bar = 2131430098;
    public static final int total_viewers_amount = 2131430861;

    private R$id() {
    }
}
