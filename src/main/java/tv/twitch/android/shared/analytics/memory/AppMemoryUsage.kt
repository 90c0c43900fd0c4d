package tv.twitch.android.shared.analytics.memory

/**
 * Total fields are in kilobytes and heap fields are in bytes. Megabyte values use decimal units
 * and truncate, so a totalInkB of 250_500 gives 250. totalInMegaBytes is null whenever totalInkB
 * is null.
 */
data class AppMemoryUsage(
    /**
     * Total memory allocated by the Java and Native heap memory
     *
     * @see Debug.MemoryInfo
     */
    val totalInkB: Long?,
    /**
     * Total memory allocated by the Java and Native heap memory with an additional
     * deviation calculation
     *
     * @see Debug.MemoryInfo
     */
    val totalWithDeviationInkB: Long,
    /**
     * The memory allocated by the Java Heap memory (aka Dalvik Heap)
     */
    val usedDalvikHeapInBytes: Long,
    /**
     * The memory allocated by the Native Heap memory (aka Malloc Heap)
     */
    val usedNativeHeapInBytes: Long,
    /**
     * The elapsed time between the moment [totalInkB] was sampled and [usedDalvikHeapInBytes] and
     * [usedNativeHeapInBytes] were sampled
     */
    val secondsSinceEffectiveTotal: Long?
) {
    /**
     * [totalInkB] represented in megabytes
     */
    val totalInMegaBytes = totalInkB?.let { kBToMegabyte(it) }

    /**
     * [totalWithDeviationInkB] represented in megabytes
     */
    val totalWithDeviationInMegaBytes = kBToMegabyte(totalWithDeviationInkB)

    /**
     * [usedDalvikHeapInBytes] represented in megabytes
     */
    val usedDalvikHeapInMegaBytes = BToMegabyte(usedDalvikHeapInBytes)

    /**
     * [usedNativeHeapInBytes] represented in megabytes
     */
    val usedNativeHeapInMegaBytes = BToMegabyte(usedNativeHeapInBytes)
}
