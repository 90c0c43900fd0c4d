/*
 * Holds integer identifiers for array resources as named constants; the private constructor blocks
 * instantiation.
 */
package tv.twitch.android.shared.ads;

public final class R$array {
    public static final int mad_choices_count = 2130903050;
    public static final int mad_completion_types = 2130903051;
    public static final int mad_progress_types = 2130903052;
    public static final int mads_reward_choices = 2130903053;

    private R$array() {
    }
}
