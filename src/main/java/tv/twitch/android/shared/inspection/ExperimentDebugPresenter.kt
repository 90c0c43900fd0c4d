/*
 * Drives the experiment debug list by filtering, ordering and converting the locally known
 * configurables into selector view models and pushing them to the view delegate. Every user action
 * from the view listener updates the search text, the sort mode, the favorites or the overrides,
 * and then rebuilds the whole list through refresh. Emissions of updated remote configurables
 * trigger the same rebuild. Until a view delegate is attached, refresh still computes the list but
 * has nowhere to show it. Choosing the sentinel "reality!! " bucket removes an override, and any
 * other bucket sets one and forces an update.
 */
package tv.twitch.android.shared.inspection

import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.buildconfig.IBuildConfig
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.provider.experiments.ChannelExperiment
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.FeatureFlag
import tv.twitch.android.provider.experiments.IExperiment
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.provider.experiments.RemoteConfigurable
import tv.twitch.android.shared.experiments.ExperimentCache
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.shared.experiments.ExperimentStore
import tv.twitch.android.util.StringUtils
import tv.twitch.android.util.ToastUtil

class ExperimentDebugPresenter @Inject constructor(
    private val experimentCache: ExperimentCache,
    private val experimentStore: ExperimentStore,
    private val experimentHelper: ExperimentHelperImpl,
    private val toastUtil: ToastUtil,
    private val dialogDismissDelegate: DialogDismissDelegate,
    @Named private val localExperiments: List<@JvmSuppressWildcards RemoteConfigurable>,
    private val buildConfig: IBuildConfig,
    private val experimentDebugSharedPreferences: ExperimentDebugSharedPreferences
) : BasePresenter() {
    private var viewDelegate: ExperimentDebugViewDelegate? = null

    /**
     * An empty query matches every configurable; otherwise display names are matched
     * case-insensitively as substrings.
     */
    private var searchQuery: String = ""
    private var sortAlphabetically = false

    private val listener = object : ExperimentDebugViewDelegate.Listener {
        override fun onSortAlphabeticallyToggled(enabled: Boolean) {
            sortAlphabetically = enabled
            refresh()
        }

        override fun onSearchRequested(search: CharSequence) {
            searchQuery = search.toString()
            refresh()
        }

        override fun onClearOverrides() {
            toastUtil.showToast(R.string.clear_debug_experiments_override)
            experimentHelper.resetOverrides()
            refresh()
        }

        override fun onManualRefresh() {
            toastUtil.showToast(R.string.refresh_debug_experiments)
            experimentHelper.refreshExperiments(buildConfig.versionCode)
            refresh()
        }

        override fun onExperimentBucketOverridden(experiment: RemoteConfigurable, selectedBucket: String) {
            overrideExperimentValue(experiment, selectedBucket)
        }

        override fun onFavoriteIconClicked(experiment: RemoteConfigurable, favorited: Boolean) {
            // The view reports the current state, so storing its inverse toggles the favorite.
            experimentDebugSharedPreferences.setFavoriteExperiment(experiment, !favorited)
            refresh()
        }
    }

    init {
        // Any emission, whatever its value, rebuilds the list from scratch.
        asyncSubscribe(experimentHelper.getUpdatedRemoteConfigurablesObservable()) {
            refresh()
        }
    }

    fun attachViewDelegate(viewDelegate: ExperimentDebugViewDelegate) {
        viewDelegate.setListener(listener)
        this.viewDelegate = viewDelegate
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDelegate?.setDestroyed()
        // Destroying the presenter also closes the dialog through the delegate bound in the
        // module.
        dialogDismissDelegate.dismiss()
    }

    fun onShow() {
        refresh()
    }

    private fun refresh() {
        // When this is null, no Experiment or other IExperiment entry survives the mapping below,
        // so only FeatureFlag entries can be shown.
        val miniExperimentsMap = experimentCache.getFetchedMiniExperimentsMap()

        // Three fixed entries are always excluded, even when they match the search.
        val experiments = localExperiments.filter { experiment ->
            StringUtils.isEmpty(searchQuery) || experiment.displayName.contains(searchQuery, ignoreCase = true)
        }.filterNot { experiment ->
            experiment == Experiment.ANDROID_AA || experiment == Experiment.ANDROID_AAA
                || experiment == FeatureFlag.FIREBASE_TEST_FLAG
        }.sortedWith(
            compareBy(
                { !experimentDebugSharedPreferences.isFavoritedExperiment(it) },
                {
                    // Favorites sort first because false precedes true in the first key. Within
                    // each group, the second key is the display name in alphabetical mode.
                    // Otherwise it is an Int: the negated fetched version or negated ordinal for
                    // experiments, and for feature flags the negated ordinal shifted past the
                    // experiment ordinal range. Example: with 10 Experiment and 5
                    // ChannelExperiment values, the flag at ordinal 2 gets -2 - 15 = -17.
                    if (sortAlphabetically) {
                        it.displayName
                    } else if (it is IExperiment) {
                        getMiniExperimentComparatorKey(miniExperimentsMap, it)
                    } else if (it is FeatureFlag) {
                        -it.ordinal - (Experiment.values().size + ChannelExperiment.values().size)
                    } else {
                        0
                    }
                }
            )
        )

        val viewModels = experiments.map {
            when (it) {
                is Experiment -> {
                    // Experiments missing from the fetched map become null here and are dropped by
                    // filterNotNull.
                    val model = miniExperimentsMap?.get(it.id) ?: return@map null
                    val bucket = experimentHelper.getEnabledBucket(it)
                    // The sentinel string marks the absence of an override, and
                    // overrideExperimentValue treats the same string as a request to clear.
                    val overrideBucket = experimentStore.getOverrideValueForExperiment(it) ?: "reality!! "
                    ExperimentSelectorViewModel(it, bucket, overrideBucket, model.groups.map { group -> group.value }, experimentDebugSharedPreferences.isFavoritedExperiment(it))
                }
                is IExperiment -> {
                    val model = miniExperimentsMap?.get(it.id) ?: return@map null
                    // Other IExperiment kinds always report "control" as their current bucket
                    // instead of asking the helper.
                    val bucket = "control"
                    val overrideBucket = experimentStore.getOverrideValueForExperiment(it) ?: "reality!! "
                    ExperimentSelectorViewModel(it, bucket, overrideBucket, model.groups.map { group -> group.value }, experimentDebugSharedPreferences.isFavoritedExperiment(it))
                }
                is FeatureFlag -> {
                    val bucket = experimentHelper.getEnabledBucket(it)
                    val overrideBucket = experimentStore.getOverrideValueForExperiment(it) ?: "reality!! "
                    // Feature flags use their own bucket list and need no fetched model.
                    ExperimentSelectorViewModel(it, bucket, overrideBucket, it.buckets, experimentDebugSharedPreferences.isFavoritedExperiment(it))
                }
                else -> null
            }
        }.filterNotNull()
        viewDelegate?.setExperiments(viewModels)
    }

    private fun overrideExperimentValue(experiment: RemoteConfigurable, bucket: String) {
        // Selecting the sentinel entry shown for items without an override removes the override
        // instead of storing it as a bucket name.
        if ("reality!! " == bucket) {
            experimentHelper.clearOverrideGroupForExperiment(experiment)
        } else {
            experimentHelper.overrideGroupForExperiment(experiment, bucket)
            experimentHelper.forceUpdateExperimentByDebug(experiment)
        }
    }

    /**
     * Sort key for an experiment: the negated version of its fetched mini experiment,
     * or the negated ordinal when none was fetched.
     */
    private fun getMiniExperimentComparatorKey(miniExperimentsMap: Map<String, MiniExperimentModel>?, experiment: IExperiment): Int {
        // When the id is absent the key is null, the lookup below yields null and the ordinal
        // fallback applies. Example: version 3 gives -3 and sorts ahead of version 1 at -1.
        val key = miniExperimentsMap?.keys?.firstOrNull { it == experiment.id }
        val prefix = when (experiment) {
            is Experiment -> experiment.ordinal
            is ChannelExperiment -> experiment.ordinal
            else -> 0
        }

        return miniExperimentsMap?.get(key)?.let {
            (it.version * -1)
        } ?: -prefix
    }
}
