/*
 * Lists the channel-scoped experiments, each with a name, id, one variant group and a description.
 * It plugs them into the shared tracking-flag scheme under the key channel_experiments.
 */
package tv.twitch.android.provider.experiments

enum class ChannelExperiment(override val experimentName: String, override val id: String, override val variantGroups: List<String>, override val experimentDescription: String) : IExperiment {
    CHANNEL_EXPERIMENT_BUCKETING_TEST("android_channel_experiment_bucketing_test", "382fc221-9cc1-466d-97f9-dcb319206497", "active", "Experiment to test channel-id based experiments on the Android app"),

    HYPE_TRAIN_APPROACHING("mobile_native_hype_train_approaching", "f56d57a2-89b2-4dec-a005-bba95668a1ff", "active", "Experiment flag for enabling Hype Train approaching");

    /**
     * Each entry passes one group string, and this wraps it as a one-item list, so onGroup is that
     * group.
     */
    constructor(experimentName: String, id: String, group: String, experimentDescription: String) : this(experimentName, id, listOf(group), experimentDescription)

    /**
     * The ordinal is this entry's slot in the shared flag array, so reordering or inserting
     * entries moves the slots of later entries.
     */
    override val trackingFlagIndex: Int = ordinal

    // Shared by all channel experiments, one flag per entry
    override val trackingFlags: CharArray
        get() = Companion.trackingFlags

    override val trackingKey: String = "channel_experiments"

    override val displayName: String
        get() = name

    companion object {
        /**
         * Holds one char per entry, starting as '_'. That matches neither '1' nor '0', so the
         * first updateAndGetTrackingFlags call for an entry always writes a flag and returns a
         * string.
         */
        private var trackingFlags: CharArray = CharArray(values().size) { '_' }
    }
}
