/*
 * Holds int keys for animation resources, for calls that take an animation ID such as
 * AnimationUtils.loadAnimation or Activity.overridePendingTransition.
 */
package tv.twitch.android.core.resources;

public final class R$anim {
    public static final int default_exit_anim = 2130771995;
    public static final int fade_in_slow = 2130772004;
    public static final int fade_out_fast = 2130772005;
    public static final int overshoot_slide_up_long = 2130772013;
    public static final int slide_in_from_left_slow = 2130772015;
    public static final int slide_in_from_right = 2130772016;
    public static final int slide_out_to_left_slow = 2130772017;
    public static final int slide_out_to_right = 2130772018;

    /**
     * Only a private constructor exists, so the class serves its static fields alone.
     */
    private R$anim() {}
}
