/*
 * Holds int constants that name the views of the bits screens, one public static final field per
 * view, with no methods or other state. Code elsewhere passes these numbers wherever a view ID is
 * expected. The class only serves as a namespace and cannot be created.
 */
package tv.twitch.android.shared.bits;

/**
 * Each field is a constant variable in the Java sense, so code that reads it keeps the value it
 * was compiled with; a changed value here reaches that code only after it is recompiled as well.
 */
public final class R$id {

    /**
     * Fields are listed in name order and their values rise in the same order, but not by a fixed
     * step: bits_button is 2131427820 while bits_image is 2131427824, so never compute one ID from
     * another.
     */
    public static final int badge_distance = 2131427772;

    public static final int badge_text = 2131427775;

    public static final int balance = 2131427777;

    public static final int balance_img = 2131427779;

    public static final int bit_icon = 2131427811;

    public static final int bit_text = 2131427813;

    public static final int bits_amount = 2131427814;

    public static final int bits_bundle_buy_button = 2131427815;

    public static final int bits_bundle_discount_text = 2131427816;

    public static final int bits_bundle_new = 2131427817;

    public static final int bits_bundle_promo_text = 2131427818;

    public static final int bits_bundle_title = 2131427819;

    public static final int bits_button = 2131427820;

    public static final int bits_image = 2131427824;

    public static final int bits_img = 2131427825;

    public static final int bits_info_panel_container = 2131427826;

    public static final int bits_item_background = 2131427827;

    public static final int bits_list_container = 2131427829;

    public static final int bits_recycler_view_container = 2131427833;

    public static final int bits_subtitle = 2131427836;

    public static final int bits_title = 2131427837;

    public static final int bonus_bits_container = 2131427846;

    public static final int bonus_bits_progress = 2131427848;

    public static final int bonus_bits_total = 2131427850;

    public static final int bonus_bits_used = 2131427851;

    public static final int bottom_sheet_title = 2131427877;

    public static final int buy_bits_button = 2131428009;

    public static final int campaign_cheer = 2131428017;

    public static final int campaign_details_landscape = 2131428020;

    public static final int campaign_details_portrait = 2131428021;

    public static final int campaign_landscape_info_view = 2131428023;

    public static final int campaign_logo = 2131428024;

    public static final int campaign_portrait_info_view = 2131428027;

    public static final int campaign_subtitle = 2131428029;

    public static final int campaign_title = 2131428030;

    public static final int cheermote_container = 2131428208;

    public static final int close_button = 2131428264;

    public static final int cur_badge = 2131428423;

    public static final int current_bits_container = 2131428424;

    public static final int emote_footer_text = 2131428695;

    public static final int emote_title = 2131428714;

    public static final int grid_container = 2131429041;

    public static final int learn_more = 2131429277;

    public static final int loading_indicator = 2131429337;

    public static final int next_badge = 2131429656;

    public static final int next_badge_wrapper = 2131429658;

    public static final int promo_accent_text = 2131430019;

    public static final int promo_bits_button = 2131430020;

    public static final int promo_description = 2131430021;

    public static final int promo_text = 2131430022;

    public static final int promo_title = 2131430023;

    public static final int view_container = 2131431012;

    /**
     * The private constructor keeps the class from being instantiated; only its static fields are
     * meant to be read.
     */
    private R$id() {
    }
}
