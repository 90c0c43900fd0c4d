package tv.twitch.android.models.clips

// A clip sort option and whether it is currently selected.
data class ClipSortViewModel(
    val sort: ClipsSort,
    var selected: Boolean
)
