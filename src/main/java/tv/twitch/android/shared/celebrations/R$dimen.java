/*
 * Holds int resource identifiers for dimension values used by celebration effects. Each of the
 * kinds cool, cute, extinction_event, noice, omegapog, poggers and wow has a size, a horizontal
 * speed and a vertical speed entry. Rainfall differs: it has size, a size increase range, vertical
 * speed and a vertical speed deviation, with no horizontal speed.
 */
package tv.twitch.android.shared.celebrations;

public final class R$dimen {
    public static final int cool_size = 2131165503;
    public static final int cool_speed_x = 2131165504;
    public static final int cool_speed_y = 2131165505;
    public static final int cute_size = 2131165527;
    public static final int cute_speed_x = 2131165528;
    public static final int cute_speed_y = 2131165529;
    public static final int extinction_event_size = 2131165654;
    public static final int extinction_event_speed_x = 2131165655;
    public static final int extinction_event_speed_y = 2131165656;
    public static final int noice_size = 2131165996;
    public static final int noice_speed_x = 2131165997;
    public static final int noice_speed_y = 2131165998;
    public static final int omegapog_size = 2131166019;
    public static final int omegapog_speed_x = 2131166020;
    public static final int omegapog_speed_y = 2131166021;
    public static final int poggers_size = 2131166063;
    public static final int poggers_speed_x = 2131166064;
    public static final int poggers_speed_y = 2131166065;
    /**
     * Rainfall is the only kind here with a range and a deviation instead of a horizontal speed.
     */
    public static final int rainfall_size = 2131166105;
    public static final int rainfall_size_increase_range = 2131166106;
    public static final int rainfall_speed_y = 2131166107;
    public static final int rainfall_speed_y_deviation = 2131166108;
    public static final int wow_size = 2131166242;
    public static final int wow_speed_x = 2131166243;
    public static final int wow_speed_y = 2131166244;

    /**
     * Private constructor so the class only serves as a holder of constants.
     */
    private R$dimen() {
    }
}
