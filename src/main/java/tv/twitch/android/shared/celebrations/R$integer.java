/*
 * Holds int resource identifiers for integer parameters of the celebration effects. Each of cool,
 * cute, extinction_event, noice, omegapog, poggers and wow has five entries: delay, duration,
 * emission duration, emission rate and initial count. Rainfall uses a different set: degree
 * deviation, emission duration, a low emission rate, initial count and initial degree, with no
 * delay or duration. Code that reads these for each kind must handle rainfall separately.
 */
package tv.twitch.android.shared.celebrations;

public final class R$integer {
    public static final int cool_delay = 2131492877;
    public static final int cool_duration = 2131492878;
    public static final int cool_emission_duration = 2131492879;
    public static final int cool_emission_rate = 2131492880;
    public static final int cool_initial_count = 2131492881;
    public static final int cute_delay = 2131492882;
    public static final int cute_duration = 2131492883;
    public static final int cute_emission_duration = 2131492884;
    public static final int cute_emission_rate = 2131492885;
    public static final int cute_initial_count = 2131492886;
    public static final int extinction_event_delay = 2131492890;
    public static final int extinction_event_duration = 2131492891;
    public static final int extinction_event_emission_duration = 2131492892;
    public static final int extinction_event_emission_rate = 2131492893;
    public static final int extinction_event_initial_count = 2131492894;
    public static final int noice_delay = 2131492917;
    public static final int noice_duration = 2131492918;
    public static final int noice_emission_duration = 2131492919;
    public static final int noice_emission_rate = 2131492920;
    public static final int noice_initial_count = 2131492921;
    public static final int omegapog_delay = 2131492922;
    public static final int omegapog_duration = 2131492923;
    public static final int omegapog_emission_duration = 2131492924;
    public static final int omegapog_emission_rate = 2131492925;
    public static final int omegapog_initial_count = 2131492926;
    public static final int poggers_delay = 2131492927;
    public static final int poggers_duration = 2131492928;
    public static final int poggers_emission_duration = 2131492929;
    public static final int poggers_emission_rate = 2131492930;
    public static final int poggers_initial_count = 2131492931;
    /**
     * Rainfall entries start here and break the five-entry pattern used by the other kinds.
     */
    public static final int rainfall_degree_deviation = 2131492938;
    public static final int rainfall_emission_duration = 2131492939;
    public static final int rainfall_emission_rate_low = 2131492940;
    public static final int rainfall_initial_count = 2131492941;
    public static final int rainfall_initial_degree = 2131492942;
    public static final int wow_delay = 2131492947;
    public static final int wow_duration = 2131492948;
    public static final int wow_emission_duration = 2131492949;
    public static final int wow_emission_rate = 2131492950;
    public static final int wow_initial_count = 2131492951;

    /**
     * Private constructor so the class only serves as a holder of constants.
     */
    private R$integer() {
    }
}
