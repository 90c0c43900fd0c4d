package tv.twitch.android.provider.experiments.helpers

interface PersonalizedBrowseExperiment {
    val isInActiveGroup: Boolean

    /** Ids of the categories whose streams offer fewer sort options. */
    val browseCategoryRestrictedSortOptions: List<String>
}
