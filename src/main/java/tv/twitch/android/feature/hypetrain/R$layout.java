/*
 * Int identifiers for the hype train feature's layouts, covering banner, compact, expanded,
 * expired, empty and rewards variants plus two debug settings layouts.
 */
package tv.twitch.android.feature.hypetrain;

public final class R$layout {
    public static final int hype_train_approaching_banner_layout = 2131624334;
    /**
     * The two debug settings layouts sit beside the production layouts in this one public class,
     * so their ids can be reached from any code that can see it.
     */
    public static final int hype_train_approaching_debug_settings = 2131624335;
    public static final int hype_train_approaching_expanded_layout = 2131624337;
    public static final int hype_train_container_layout = 2131624338;
    public static final int hype_train_debug_settings = 2131624339;
    public static final int hype_train_default_compact_layout = 2131624340;
    public static final int hype_train_default_layout = 2131624341;
    public static final int hype_train_emote_reward_item = 2131624342;
    public static final int hype_train_emote_rewards_list_layout = 2131624343;
    public static final int hype_train_empty_layout = 2131624344;
    public static final int hype_train_expanded_layout = 2131624345;
    public static final int hype_train_expired_layout = 2131624346;
    public static final int hype_train_rewards_layout = 2131624347;

    private R$layout() {}
}
