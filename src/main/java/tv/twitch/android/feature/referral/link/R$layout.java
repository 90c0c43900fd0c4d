/*
 * Lists integer identifiers for the four layout resources of the referral link feature, used when
 * inflating those layouts; the private constructor blocks instantiation.
 */
package tv.twitch.android.feature.referral.link;

public final class R$layout {
    public static final int chart_bar_item_description = 2131624074;
    public static final int referral_link_card = 2131624605;
    public static final int referral_link_chart = 2131624606;
    public static final int referral_link_fragment = 2131624607;

    private R$layout() {
    }
}
