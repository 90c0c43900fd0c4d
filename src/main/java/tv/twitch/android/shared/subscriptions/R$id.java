/*
 * Holds the int view ids for the subscriptions package as static final constants, used in view
 * lookups in place of names. Because they are compile-time constants, Java copies each value into
 * every class that reads it, so a changed value only reaches callers once they are recompiled. The
 * values rise in step with the alphabetical order of the names, and no two are equal.
 */
package tv.twitch.android.shared.subscriptions;

public final class R$id {
    /**
     * Four ids share the accordion_ prefix; accordion_header_text and accordion_header_text_renew
     * are separate ids, so each text view must be looked up on its own.
     */
    public static final int accordion_background = 2131427503;
    public static final int accordion_collapse_button = 2131427504;
    public static final int accordion_header_text = 2131427506;
    public static final int accordion_header_text_renew = 2131427507;
    public static final int ad = 2131427560;
    public static final int anonymous_gift_background = 2131427664;
    public static final int anonymous_gifting_section = 2131427667;
    public static final int anonymous_gifting_toggle = 2131427669;
    /**
     * badge, badge_image and badge_progress_bar are distinct from the first_ to fourth_badge ids
     * further down; a lookup by one never finds a view tagged with another.
     */
    public static final int badge = 2131427770;
    public static final int badge_image = 2131427773;
    public static final int badge_progress_bar = 2131427774;
    public static final int benefits_container = 2131427805;
    /**
     * bundle_text and bundle_text_promotion are separate ids, as are purchase_button and
     * purchase_button_promotion below, so a promotion view needs its own lookup.
     */
    public static final int bundle_icon = 2131427989;
    public static final int bundle_text = 2131427990;
    public static final int bundle_text_promotion = 2131427991;
    public static final int cancel = 2131428032;
    public static final int cancel_button = 2131428035;
    public static final int channel_description = 2131428115;
    public static final int channel_logo = 2131428119;
    public static final int channel_title = 2131428139;
    public static final int close_button = 2131428264;
    public static final int community_gift_list = 2131428281;
    public static final int community_gift_product_view_container = 2131428282;
    public static final int cta_container = 2131428419;
    public static final int cta_in_page_container = 2131428420;
    public static final int cta_section = 2131428421;
    public static final int cta_section_bottom_container = 2131428422;
    public static final int description_text = 2131428503;
    public static final int dismiss_button = 2131428550;
    /**
     * The five emote_ ids are independent ints; nothing in this class links them to
     * product_emotes_container or product_emotes_title.
     */
    public static final int emote = 2131428686;
    public static final int emote_animation_indicator_icon = 2131428690;
    public static final int emote_icon = 2131428700;
    public static final int emote_image = 2131428702;
    public static final int emote_text = 2131428713;
    /**
     * end_guideline pairs by name with start_guideline, but the two values are unrelated, so each
     * side must be referenced explicitly.
     */
    public static final int end_guideline = 2131428745;
    /**
     * first_, second_, third_ and fourth_badge each repeat the same four forms (bare, _container,
     * _image, _text), giving sixteen ids with four consecutive values per badge, e.g. 2131428876
     * to 2131428879 for the first.
     */
    public static final int first_badge = 2131428876;
    public static final int first_badge_container = 2131428877;
    public static final int first_badge_image = 2131428878;
    public static final int first_badge_text = 2131428879;
    public static final int follow_button_container = 2131428899;
    public static final int fourth_badge = 2131428931;
    public static final int fourth_badge_container = 2131428932;
    public static final int fourth_badge_image = 2131428933;
    public static final int fourth_badge_text = 2131428934;
    public static final int gift_description_text = 2131428988;
    public static final int header_container = 2131429063;
    public static final int header_divider = 2131429066;
    public static final int landscape_dismiss_button = 2131429242;
    /**
     * Six legacy_prime ids form two triples of background, icon and text, one for
     * not_yet_available and one for sub; subscribed_with_prime repeats the same triple further
     * down under its own values.
     */
    public static final int legacy_prime_not_yet_available_background = 2131429290;
    public static final int legacy_prime_not_yet_available_icon = 2131429291;
    public static final int legacy_prime_not_yet_available_text = 2131429292;
    public static final int legacy_prime_sub_background = 2131429293;
    public static final int legacy_prime_sub_icon = 2131429294;
    public static final int legacy_prime_sub_text = 2131429295;
    public static final int legal_text = 2131429296;
    public static final int list_container = 2131429315;
    public static final int loading_indicator = 2131429337;
    public static final int manage_text = 2131429379;
    public static final int no_background = 2131429664;
    public static final int no_results = 2131429668;
    /**
     * one_month, three_months and six_months each have _price, _selector and _title ids with three
     * consecutive values, e.g. 2131429723 to 2131429725 for one month, nine ids in all.
     */
    public static final int one_month_price = 2131429723;
    public static final int one_month_selector = 2131429724;
    public static final int one_month_title = 2131429725;
    public static final int price_disclaimer = 2131429940;
    /**
     * Six prime_ ids start here; prime_subscribe_button_icon and prime_subscribe_button_text are
     * separate from subscribe_button_icon and subscribe_button_text below.
     */
    public static final int prime_progress = 2131429950;
    public static final int prime_sub_text = 2131429951;
    public static final int prime_sub_text_sign_up = 2131429952;
    public static final int prime_sub_toggle = 2131429953;
    public static final int prime_subscribe_button_icon = 2131429955;
    public static final int prime_subscribe_button_text = 2131429956;
    public static final int product_emotes_container = 2131429967;
    public static final int product_emotes_title = 2131429968;
    public static final int profile_avatar = 2131429970;
    public static final int progress = 2131430007;
    public static final int promotion_text = 2131430024;
    public static final int purchase_button = 2131430027;
    public static final int purchase_button_promotion = 2131430028;
    public static final int recipient_avatar = 2131430078;
    public static final int recipient_banner = 2131430079;
    public static final int recipient_display_name = 2131430080;
    public static final int second_badge = 2131430303;
    public static final int second_badge_container = 2131430304;
    public static final int second_badge_image = 2131430305;
    public static final int second_badge_text = 2131430306;
    public static final int selector_bottom_spacer = 2131430348;
    public static final int six_months_price = 2131430420;
    public static final int six_months_selector = 2131430421;
    public static final int six_months_title = 2131430422;
    public static final int standard_gift_body = 2131430500;
    public static final int start_guideline = 2131430506;
    public static final int status_text = 2131430528;
    public static final int sub_badge_section = 2131430586;
    public static final int sub_button_container = 2131430587;
    public static final int sub_content_container = 2131430589;
    /**
     * Eight sub_tier ids run from 2131430602 through 2131430609 without a gap, including separate
     * ids for the original and offered discount prices.
     */
    public static final int sub_tier_buy_button = 2131430602;
    public static final int sub_tier_description = 2131430603;
    public static final int sub_tier_discount_info_container = 2131430604;
    public static final int sub_tier_discount_offered_price = 2131430605;
    public static final int sub_tier_discount_original_price = 2131430606;
    public static final int sub_tier_extra_emotes = 2131430607;
    public static final int sub_tier_more_options_button = 2131430608;
    public static final int sub_tier_title = 2131430609;
    /**
     * subscribe_button and its _background, _icon and _text variants are four separate ids;
     * subscribe_cta_button, subscribe_icon and subscribe_text are different constants again, so
     * the similar names must not be mixed up.
     */
    public static final int subscribe_button = 2131430626;
    public static final int subscribe_button_background = 2131430627;
    public static final int subscribe_button_icon = 2131430629;
    public static final int subscribe_button_text = 2131430631;
    public static final int subscribe_cta_button = 2131430632;
    public static final int subscribe_cta_title = 2131430634;
    public static final int subscribe_icon = 2131430635;
    public static final int subscribe_text = 2131430636;
    public static final int subscribed_with_prime_background = 2131430638;
    public static final int subscribed_with_prime_icon = 2131430639;
    public static final int subscribed_with_prime_text = 2131430640;
    public static final int subscriber_badge_section_container = 2131430641;
    public static final int subscription_pager = 2131430643;
    public static final int subscription_platform = 2131430644;
    /**
     * guideline_end sorts and numbers before guideline_start (2131430647 vs 2131430648); the
     * numeric order says nothing about which side each marks.
     */
    public static final int subscription_product_pager_guideline_end = 2131430647;
    public static final int subscription_product_pager_guideline_start = 2131430648;
    public static final int subscription_product_view_container = 2131430650;
    public static final int subscription_status = 2131430652;
    public static final int subscription_tabs = 2131430653;
    public static final int subscription_title = 2131430654;
    /**
     * terms_of_sale_text and terms_of_service hold adjacent values, 2131430734 and 2131430735, yet
     * name separate views.
     */
    public static final int terms_of_sale_text = 2131430734;
    public static final int terms_of_service = 2131430735;
    public static final int thank_you = 2131430778;
    public static final int third_badge = 2131430787;
    public static final int third_badge_container = 2131430788;
    public static final int third_badge_image = 2131430789;
    public static final int third_badge_text = 2131430790;
    public static final int three_months_price = 2131430793;
    public static final int three_months_selector = 2131430794;
    public static final int three_months_title = 2131430795;
    /**
     * title, title_icon_image_view and title_text are three ids; subscription_title,
     * sub_tier_title and subscribe_cta_title above are others.
     */
    public static final int title = 2131430810;
    public static final int title_icon_image_view = 2131430818;
    public static final int title_text = 2131430821;
    public static final int top_divider = 2131430849;
    public static final int web_view = 2131431098;

    /**
     * The private constructor keeps this class a constant holder that cannot be instantiated.
     */
    private R$id() {
    }
}
