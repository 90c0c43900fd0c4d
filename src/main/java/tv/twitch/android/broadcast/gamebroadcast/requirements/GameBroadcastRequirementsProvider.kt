/*
 * Builds a single stream of the next broadcast requirement from seven separate requirement
 * sources. It combines their latest values into one merged record, maps that to a requirement,
 * drops repeats and pushes the result into a shared state observer. Subscribers then follow that
 * observer, so states pushed from elsewhere also reach them, such as the pending state pushed by
 * update(). update() refreshes five of the sources together and must be subscribed for those
 * refreshes to run.
 */
package tv.twitch.android.broadcast.gamebroadcast.requirements

import io.reactivex.Completable
import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.app.consumer.dagger.ActivityScope
import tv.twitch.android.app.broadcast.StreamKeyProvider
import tv.twitch.android.app.broadcast.StreamKeyResponse
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryRepository
import tv.twitch.android.broadcast.onboarding.quality.helper.UserQualitySettingsProvider
import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestRunner
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastPermissionsProvider
import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastRequiredPermissions
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.provider.experiments.helpers.MobileBroadcastingExperiment
import tv.twitch.android.shared.broadcast.GameBroadcastStreamTipsRepository
import tv.twitch.android.shared.broadcast.ingest.model.IngestTestState

/**
 * One instance lives for each activity scope, so the config flag and the shared requirement
 * observer are common to everything injected in that scope.
 */
@ActivityScope
class GameBroadcastRequirementsProvider @Inject constructor(
    private val mapper: GameBroadcastRequirementsMapper,
    private val ingestTestRunner: IngestTestRunner,
    private val streamKeyProvider: StreamKeyProvider,
    private val permissionsProvider: GameBroadcastPermissionsProvider,
    private val streamTipsRepository: GameBroadcastStreamTipsRepository,
    private val userQualitySettingsProvider: UserQualitySettingsProvider,
    private val selectedCategoryRepository: GameBroadcastCategoryRepository,
    private val requirementRepository: StateObserver<GameBroadcastRequirement>,
    private val experiment: MobileBroadcastingExperiment
) {

    /**
     * Whether the broadcast config query is required; starts out as true.
     */
    val broadcastConfigRequiredObserver: StateObserver<Boolean> = StateObserver<Boolean>().apply {
        // combineLatest emits nothing until every source has emitted once, so seeding this flag
        // keeps it from holding back the merged stream.
        pushState(true)
    }

    /**
     * Updates each requirement source, marking the requirements as pending on subscription.
     */
    fun update(): Completable {
        // All five refreshes run concurrently. The result completes only after every one
        // completes, and it fails as soon as any one fails. The ingest test gets the experiment
        // flag read at the moment update() is called.
        return Completable.mergeArray(
            streamKeyProvider.updateStreamKey(),
            permissionsProvider.updateRequiredPermissions(),
            ingestTestRunner.startIngestTest(experiment.isUpdatedQualitySettingsExperience()),
            selectedCategoryRepository.maybePreselectCategory(),
            userQualitySettingsProvider.updateLastUsedNetwork()
        ).doOnSubscribe {
            // This runs as soon as the Completable is subscribed. Through the switchMap in
            // observeNextRequirement, subscribers see the pending state while the refreshes are
            // still running.
            requirementRepository.pushState(GameBroadcastRequirement.RequirementsUpdatePending)
        }
    }

    /**
     * The main consumption point for viewers interested in the next requirement to be met.
     */

    fun observeNextRequirement(): Flowable<GameBroadcastRequirement> = observeMergedSources()
        .map(mapper::mapToGameBroadcastRequirement)
        .distinctUntilChanged()
        .doOnNext(requirementRepository::pushState)
        .switchMap { requirementRepository.stateObserver() }

    /**
     * Merges changes in individual requirement repositories and pushes an update to [observeNextRequirement].
     */
    private fun observeMergedSources(): Flowable<GameBroadcastMergedRequirementSources> = Flowable.combineLatest(
        streamKeyProvider.observeStreamKeyResponse(),
        permissionsProvider.observeRequiredPermissions(),
        selectedCategoryRepository.observeSelectedCategoryModel(),
        streamTipsRepository.observeStreamTipsSeen(),
        ingestTestRunner.observeState(),
        userQualitySettingsProvider.observeQualitySettingsSelectionRequired(),
        broadcastConfigRequiredObserver.stateObserver(),
        {
                // The parameter order must match the source order above. The category model
                // becomes a plain flag: a blank category string counts as no category selected.
                streamKeyResponse: StreamKeyResponse,
                permissions: GameBroadcastRequiredPermissions,
                selectedCategory: GameBroadcastCategoryModel,
                streamTipsSeen: Boolean,
                ingestTestState: IngestTestState,
                showQualitySettings: Boolean,
                broadcastConfigRequired: Boolean,
            ->
            GameBroadcastMergedRequirementSources(
                streamKeyResponse,
                permissions,
                selectedCategory.category.isNotBlank(),
                streamTipsSeen,
                ingestTestState,
                showQualitySettings,
                broadcastConfigRequired
            )
        }
    )
}
