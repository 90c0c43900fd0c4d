/*
 * Holds int view identifiers for the celebration configuration screen. The text field entries
 * parallel the effect parameters: delay, duration, emission duration and rate, initial count,
 * direction bounds, size, speeds and total duration. The remaining entries identify the config,
 * intensity, reset and test views.
 */
package tv.twitch.android.shared.celebrations;

public final class R$id {
    public static final int config = 2131428303;
    public static final int delay_text = 2131428491;
    public static final int duration_text = 2131428595;
    public static final int emission_duration_text = 2131428683;
    public static final int emission_rate_text = 2131428685;
    public static final int initial_count_text = 2131429198;
    public static final int intensity = 2131429207;
    public static final int max_direction_text = 2131429396;
    public static final int min_direction_text = 2131429461;
    public static final int reset = 2131430150;
    public static final int size_text = 2131430424;
    public static final int speed_x_text = 2131430478;
    public static final int speed_y_text = 2131430480;
    public static final int test = 2131430736;
    public static final int total_duration_text = 2131430857;

    private R$id() {
    }
}
