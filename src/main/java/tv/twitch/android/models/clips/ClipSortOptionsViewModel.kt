/*
 * Keeps one list of sort options. The init block marks the entry matching defaultSort,
 * setSelectedOption moves the mark to entries with the same sort, and selectedSortOption falls
 * back to defaultSort when nothing is marked.
 */
package tv.twitch.android.models.clips

data class ClipSortOptionsViewModel(
    val defaultSort: ClipsSort,
    val options: List<ClipSortViewModel> = ClipsSort.values().map { ClipSortViewModel(it, false) }
) {
    init {
        // Mark the default sort option as selected.
        options.firstOrNull { it.sort == defaultSort }?.let { defaultOption ->
            defaultOption.selected = true
        }
    }

    fun setSelectedOption(newSelectedOption: ClipSortViewModel) {
        options.forEach { option ->
            option.selected = (newSelectedOption.sort == option.sort)
        }
    }

    val selectedSortOption: ClipsSort
        get() = options.firstOrNull { it.selected }?.sort
            ?: defaultSort
}
