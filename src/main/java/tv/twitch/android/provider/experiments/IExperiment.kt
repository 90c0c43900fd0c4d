package tv.twitch.android.provider.experiments

import tv.twitch.android.core.buildconfig.BuildConfigUtil

interface IExperiment : RemoteConfigurable {
    val experimentName: String

    override val id: String

    /** variant names for the test group. */
    val variantGroups: List<String>

    /**
     * Blank outside debug configs; the full text stays in experimentDescription.
     */
    override val description: String
        get() = if (BuildConfigUtil.isDebugConfigEnabled()) experimentDescription else ""

    val experimentDescription: String
    /** the default group/bucket of this experiment */
    val defaultGroup: String
        get() = "control"

    /** the set of all possible groups/buckets this experiment has */
    fun getAllGroups(): Set<String> {
        // defaultGroup goes in first, so "control" is present even when variantGroups omits it,
        // and duplicates collapse.
        return mutableSetOf(defaultGroup).apply { addAll(variantGroups) }
    }

    /**
     * Multi-variant experiments throw only in debug; release builds return the first variant. An
     * empty variantGroups throws IndexOutOfBoundsException.
     */
    val onGroup: String
        get() = if (variantGroups.size > 1 && BuildConfigUtil.isDebugConfigEnabled())
            throw RuntimeException("getOnGroup should not be called for multi-variant experiments")
        else variantGroups[0]

    /** Each experiment has a unique index so that we can have one flag per experiment for tracking exposure
     *  without needing a heavyweight bitset.
     */
    val trackingFlagIndex: Int

    /** Short key to represent this type of experiment in the list of tracking flags indexed by [trackingFlagIndex] */
    val trackingKey: String

    /**
     * Get a char array of this experiment's tracking flags.
     * This is only a getter and is not observable. Use updateAndGetTrackingFlags to observe flag changes
     */
    val trackingFlags: CharArray

    /** flag updater. This will check if we need to update this experiment's tracking flag and update
     * the in memory trackingFlags char array. it returns the new tracking flag string if it modified the previous
     * tracking flags, otherwise returns null
     * treatmentGroup: the group/bucket the user is in in this experiment
     */
    fun updateAndGetTrackingFlags(treatmentGroup: String): String? {
        val flags = trackingFlags
        // The size limit is enforced only in debug builds.
        if (flags.size > 256 && BuildConfigUtil.isDebugConfigEnabled()) {
            throw RuntimeException("Too many experiments with tracking key $trackingKey. Remove unused ones! ")
        }
        // Any group other than onGroup, including control, is recorded as '0'.
        val intendedFlag: Int = if (treatmentGroup == onGroup) '1'.code else '0'.code
        // Returns null when the flag already matches, so callers see only changes. Example: flags
        // "__", index 1, on group gives "_1".
        return if (flags[trackingFlagIndex].code != intendedFlag) {
            flags[trackingFlagIndex] = intendedFlag.toChar()
            String(flags)
        } else null
    }
}
