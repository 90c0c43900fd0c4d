package com.amazon.avod.content.config

import com.google.common.collect.ImmutableList

/**
 * A library class with utility functions for cluster model parsing
 */
object ClusterModelParserUtils {

    /**
     * The cluster label used when none can be parsed from the cluster ID
     */
    const val LEGACY_CLUSTER_LABEL = "Legacy"

    /**
     * The value returned when no network stats are available
     */
    const val UNDEFINED_VALUE = -1.0

    private const val DEFAULT_CLUSTER_MODEL = "v4"

    private val DEFAULT_NETWORK_STATS: List<Double> = listOf(
        UNDEFINED_VALUE,
        UNDEFINED_VALUE,
        UNDEFINED_VALUE,
        UNDEFINED_VALUE
    )

    /**
     * These are positions within a cluster's network stats list. Both throughput indexes are 0, so
     * v0 reads the same slot as other versions.
     */
    private const val AVERAGE_THROUGHPUT_INDEX_DEFAULT = 0
    private const val AVERAGE_THROUGHPUT_INDEX_V0 = 0
    private const val AVERAGE_LATENCY_INDEX_DEFAULT = 2
    private const val AVERAGE_LATENCY_INDEX_V0 = 3

    private const val CLUSTER_LABEL_POSITION = 1
    private const val CLUSTER_MODEL_POSITION = 1

    /**
     * Parses out the label representing which cluster ID's length and value mapping is in use.
     */
    fun parseClusterLabel(clusterModelId: String?): String {
        if (clusterModelId == null) {
            return LEGACY_CLUSTER_LABEL
        }
        val parts = clusterModelId.split("--")
        // The label is the segment after the first "--". For example, "x--Fast--y" gives "Fast". A
        // blank id or a missing or blank segment falls back to Legacy.
        return if (clusterModelId.isBlank() || parts.size <= CLUSTER_LABEL_POSITION || parts[CLUSTER_LABEL_POSITION].isBlank()) {
            LEGACY_CLUSTER_LABEL
        } else {
            parts[CLUSTER_LABEL_POSITION]
        }
    }

    /**
     * Parses out the cluster model version represented in the cluster Id.
     */
    fun parseClusterModelVersion(clusterModelId: String?): String {
        if (clusterModelId == null) {
            return DEFAULT_CLUSTER_MODEL
        }
        // This splits on a single "-". For example, "x-v3-y" gives "v3". An empty second segment,
        // as in "a--b", is returned unchanged.
        val parts = clusterModelId.split("-")
        // The Legacy label itself maps to the default model.
        return if (clusterModelId == LEGACY_CLUSTER_LABEL ||
            clusterModelId.isBlank() ||
            parts.size <= CLUSTER_MODEL_POSITION) {
            DEFAULT_CLUSTER_MODEL
        } else {
            parts[CLUSTER_MODEL_POSITION]
        }
    }

    /**
     * Returns the average throughput defined by the provided clusterId in megabits per second as a double.
     */
    fun getAverageThroughputMbps(clusterId: String?): Double {
        val clusterModelVersion = parseClusterModelVersion(clusterId)
        val networkStats = getNetworkStats(clusterId) ?: return UNDEFINED_VALUE

        val throughputIndex =
            if (clusterModelVersion == "v0") AVERAGE_THROUGHPUT_INDEX_V0 else AVERAGE_THROUGHPUT_INDEX_DEFAULT
        return networkStats[throughputIndex]
    }

    /**
     * Returns the average latency defined by the provided clusterId in milliseconds as a double.
     */
    fun getAverageLatencyMillis(clusterId: String?): Double {
        val clusterModelVersion = parseClusterModelVersion(clusterId)
        val networkStats = getNetworkStats(clusterId)

        // v0 keeps latency at index 3, and other versions keep it at index 2.
        return (
            if (clusterModelVersion == "v0") {
                networkStats?.get(
                    AVERAGE_LATENCY_INDEX_V0
                )
            } else {
                networkStats?.get(
                    AVERAGE_LATENCY_INDEX_DEFAULT
                )
            }
                 )
            ?: UNDEFINED_VALUE
    }

    /**
     * Stats are looked up by the full cluster id within its model version. A missing config,
     * version or id yields four UNDEFINED_VALUE entries, so indexes 0 to 3 stay valid.
     */
    private fun getNetworkStats(clusterId: String?): com.google.common.collect.ImmutableList<Double>? {
        val clusterModelVersion = parseClusterModelVersion(clusterId)
        val clusterModelConfig = ClusterModelConfig.getInstance().clusterModel
        if (clusterModelConfig == null ||
            !clusterModelConfig.containsKey(clusterModelVersion)) {
            return ImmutableList.copyOf(DEFAULT_NETWORK_STATS)
        }

        val clusterLabelConfig = clusterModelConfig[clusterModelVersion]
        return if (clusterLabelConfig == null || !clusterLabelConfig.containsKey(clusterId)) {
            ImmutableList.copyOf(DEFAULT_NETWORK_STATS)
        } else {
            clusterLabelConfig[clusterId]
        }
    }
}
