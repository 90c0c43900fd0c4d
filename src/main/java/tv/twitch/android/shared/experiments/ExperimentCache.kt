package tv.twitch.android.shared.experiments

import java.util.concurrent.ConcurrentHashMap
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.util.Logger

object ExperimentCache {
    val enabledMiniExperimentGroups: MutableMap<Experiment, String> = ConcurrentHashMap()
    // Stores the experimentUuid + index + current version of the last logged treatment - ex. for Live MiniExperiment,
    // will hold a value for the latest treatment logged for version 1, version 2, etc.
    private val loggedExperiments: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * This stays null until the first set call, and each set replaces the whole map.
     */
    private var fetchedMiniExperimentsMap: Map<String, MiniExperimentModel>? = null
    fun getFetchedMiniExperimentsMap(): Map<String, MiniExperimentModel>? {
        return fetchedMiniExperimentsMap
    }

    fun setFetchedMiniExperimentsMap(miniExperimentMap: Map<String, MiniExperimentModel>?) {
        this.fetchedMiniExperimentsMap = miniExperimentMap
    }

    fun containsExperiment(experimentUuid: String): Boolean {
        // This is false both when the uuid is absent and when no map has been fetched yet.
        return fetchedMiniExperimentsMap?.containsKey(experimentUuid) == true
    }

    fun getMiniExperimentModel(experimentUuid: String): MiniExperimentModel? {
        return fetchedMiniExperimentsMap?.get(experimentUuid)
    }

    fun getEnabledBucketForExperiment(experiment: Experiment): String? {
        return enabledMiniExperimentGroups[experiment]
    }

    /**
     * Updates the bucket for a [Experiment]. This only updates the variant where a user is
     * participating, doesnt end the experiment or make an allocation request.
     */
    fun updateExperimentBucket(experiment: Experiment, group: String) {
        enabledMiniExperimentGroups[experiment] = group
    }

    fun hasLoggedWithTreatment(experimentUuid: String, index: Int, treatment: String): Boolean {
        // This is false when nothing has been logged for this uuid, index and version, or when the
        // last logged treatment differs.
        return loggedExperiments[getLoggedExperimentKey(experimentUuid, index)] == treatment
    }

    fun updateLatestTreatmentLogged(experimentUuid: String, index: Int, treatment: String) {
        loggedExperiments[getLoggedExperimentKey(experimentUuid, index)] = treatment
    }

    private fun getLoggedExperimentKey(experimentUuid: String, index: Int): String {
        // The fetched model's version is part of the key, so a new version makes
        // hasLoggedWithTreatment false again and the treatment is logged once more. Before any map
        // is fetched, the version part reads "null".
        return "$experimentUuid$index${getMiniExperimentModel(experimentUuid)?.version}"
    }

    fun logActiveGroupsToLogcat() {
        // Quit early unless running a debug configuration
        if (!BuildConfigUtil.isDebugConfigEnabled) {
            return
        }
        // A ConcurrentHashMap lets this loop run while groups are updated, without a
        // ConcurrentModificationException.
        for (activeExperiment in enabledMiniExperimentGroups) {
            val (key, value) = activeExperiment
            Logger.e(
                """
    logActiveGroupsToLogcat - ${key.experimentName} ~> $value
    """.trimIndent()
            )
        }
    }
}
