/*
 * Builds a live PollInfo stream for one channel and exposes it to observers. requestPollModels
 * joins a one-time poll fetch and poll pubsub events with channel-points settings and balance, the
 * user's bits balance, bits purchase availability and the locally selected choice, then publishes
 * the result through pollDataSubject. voteInPoll sends a vote and, on success, publishes a copy
 * marking the submitted choice; later combined emissions carry that choice forward. All
 * subscriptions live in one CompositeDisposable that onDestroy disposes, so requestPollModels
 * should be called once, before onDestroy.
 */
package tv.twitch.android.shared.polls

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.VoteInPollsResponse
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.communitypoints.CommunityPointsUserResponse
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.shared.api.pub.bits.BitsApi
import tv.twitch.android.shared.bits.billing.BitsIAPManager
import tv.twitch.android.shared.bits.pubsub.BitsPubSubClient
import tv.twitch.android.shared.polls.model.PollInfo
import tv.twitch.android.shared.polls.model.PollPubSubModelParser
import tv.twitch.android.shared.polls.model.PollVoteChoice
import tv.twitch.android.shared.polls.pub.PollCommunityPointsModel
import tv.twitch.android.shared.polls.pub.PollModel
import tv.twitch.android.shared.polls.pub.PollModelResponse
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.shared.polls.pub.PollVoter
import tv.twitch.android.shared.polls.pub.PollsApi
import tv.twitch.android.util.Optional
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

@FragmentScope
class PollDataSource @Inject constructor(
    private val pollApi: PollsApi,
    private val pubSubController: PubSubController,
    private val pollPubSubModelParser: PollPubSubModelParser,
    private val bitsApi: BitsApi,
    private val bitsIAPManager: BitsIAPManager,
    private val twitchAccountManager: TwitchAccountManager,
    private val bitsPubSubClient: BitsPubSubClient,
    experimentHelper: ExperimentHelper
) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Latest published PollInfo; its value is also read back to carry submittedPollChoice forward
     * and to decide whether moderated or archived polls are accepted.
     */
    private val pollDataSubject: BehaviorSubject<PollInfo> = BehaviorSubject.create()
    /**
     * Keeps the last non-null voter, so poll models that arrive without one still carry it.
     */
    private val pollVoterSubject: BehaviorSubject<PollVoter> = BehaviorSubject.create()
    /**
     * Seeded only by the settings fetch when points are enabled; balance events are copied onto
     * that seed and are dropped until it exists.
     */
    private val pollCommunityPointsModelSubject: BehaviorSubject<PollCommunityPointsModel> = BehaviorSubject.create()
    /**
     * Debug polls skip combination and gating and reach observers only through
     * observePollModelUpdates.
     */
    private val pollDebugSubject: BehaviorSubject<PollInfo> = BehaviorSubject.create()
    private val allowPollBitsAndChannelPoints = experimentHelper.isInOnGroupForBinaryExperiment(
        Experiment.POLL_VOTE_WITH_BITS_AND_CHANNEL_POINTS
    )

    private val userBitsBalanceSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /**
     * Starts empty so this source never holds back combineLatest before the user selects anything.
     */
    private val currentlySelectedChoiceId: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())

    /**
     * The points topic uses the userId argument, while the bits balance uses the account manager's
     * user id and is fetched only when logged in.
     */
    fun requestPollModels(channelInfo: ChannelInfo, userId: Int) {
        if (twitchAccountManager.isLoggedIn()) {
            this.fetchInitialUserBitsBalanceAndSubscribeToUpdates(twitchAccountManager.getUserId())
        }

        // Non-success fetch responses are dropped; pubsub events merged in afterwards replace the
        // fetched model as they arrive.
        val pollResponseFlowable = pollApi.getPollModel(channelInfo.id.toString()).filter {
            it is PollModelResponse.Success
        }.map { (it as PollModelResponse.Success).pollModel }.toFlowable().mergeWith(
            pubSubController.subscribeToTopic(
                PubSubTopic.POLLS.forId(channelInfo.id),
                PollPubSubEvent::class.java
            ).map {
                pollPubSubModelParser.parsePollPubSubResponse(it.container.pollPubSubResponse)
            }
        )

        pollApi.getChannelCommunityPointsSettingsForPolls(channelInfo.id).filter { it.enabled }.async()
            .safeSubscribe { pollCommunityPointsModelSubject.onNext(it) }.addTo(compositeDisposable)

        pubSubController.subscribeToTopic(
            PubSubTopic.COMMUNITY_POINTS_USER.forId(userId),
            CommunityPointsUserResponse::class.java
        ).async().safeSubscribe {
            // Only spent and earned events carry a balance; any other event type is ignored.
            if (it is CommunityPointsUserResponse.PointsSpentType) {
                handleChannelPointsModel(it.container.pointBalance.balance)?.let { newModel ->
                    pollCommunityPointsModelSubject.onNext(newModel)
                }
            } else if (it is CommunityPointsUserResponse.PointsEarnedType) {
                handleChannelPointsModel(it.container.pointBalance.balance)?.let { newModel ->
                    pollCommunityPointsModelSubject.onNext(newModel)
                }
            }
        }.addTo(compositeDisposable)

        // Asks for fresh purchase availability instead of a cached answer, yielding a single
        // value.
        val isBitsEnabledFlowable = bitsIAPManager.isPurchasingAvailable(useCache = false).toFlowable()

        // combineLatest emits only after every source has emitted once, so nothing is published
        // until the poll, points settings, bits balance and purchase flag all exist; afterwards
        // any source change rebuilds PollInfo.
        val combinedFlowable = Flowable.combineLatest(
            pollResponseFlowable,
            pollCommunityPointsModelSubject.flow(),
            userBitsBalanceSubject.flow(),
            isBitsEnabledFlowable,
            currentlySelectedChoiceId.flow()
        ) { pollModel: PollModel, pollCommunityPointsModel: PollCommunityPointsModel, bitBalance: Int, bitPurchasingEnabled: Boolean, currentlySelectedId: Optional<String> ->
            pollModel.pollVoter?.let {
                pollVoterSubject.onNext(it)
            }

            // Only keep the selected choice if it still belongs to this poll
            val validCurrentlySelectedChoiceId = currentlySelectedId.map { currentId ->
                pollModel.choices.find { it.id == currentId }?.id
            }.get()

            // submittedPollChoice comes from the previous published value, so a vote recorded by
            // voteInPoll survives later poll updates.
            PollInfo(
                pollModel.copy(channel = channelInfo),
                pollDataSubject.value?.submittedPollChoice,
                allowPollBitsAndChannelPoints,
                bitBalance,
                bitPurchasingEnabled,
                pollCommunityPointsModel,
                pollVoterSubject.value,
                validCurrentlySelectedChoiceId
            )
        }

        combinedFlowable.safeSubscribe {
            // A moderated or archived poll is published only if it is the poll already shown: if
            // the current poll has id p1, an archived p1 replaces it, but an archived p2, or any
            // such poll before a first publish, is skipped.
            if (it.pollModel.state == PollState.Moderated || it.pollModel.state == PollState.Archived) {
                if (pollDataSubject.value?.pollModel?.id != it.pollModel.id) {
                    return@safeSubscribe
                }
            }
            pollDataSubject.onNext(it)
        }.addTo(compositeDisposable)
    }

    /**
     * Returns null until the settings fetch has seeded the subject, which makes callers skip the
     * event.
     */
    private fun handleChannelPointsModel(points: Int): PollCommunityPointsModel? {
        val newModel = pollCommunityPointsModelSubject.value?.copy(
            balance = points
        )
        return newModel
    }

    fun voteInPoll(
        choiceId: String,
        pollInfo: PollInfo,
        userId: String,
        voteId: String,
        bits: Int?,
        channelPoints: Int?
    ): Single<VoteInPollsResponse> {
        // The update is built from the caller's pollInfo rather than the latest published value; a
        // non-success response or an error leaves published state unchanged.
        return pollApi.voteInPoll(choiceId, pollInfo.pollModel.id, userId, voteId, bits, channelPoints).doOnSuccess {
            if (it is VoteInPollsResponse.Success) {
                val updatedChoice = PollVoteChoice(pollInfo.pollModel.id, choiceId)
                pollDataSubject.onNext(pollInfo.copy(submittedPollChoice = updatedChoice, pollVoter = pollVoterSubject.value))
            }
        }
    }

    private fun fetchInitialUserBitsBalanceAndSubscribeToUpdates(userId: Int) {
        // The initial fetch and the pubsub updates feed one subject, so whichever emits last sets
        // the balance used by the combined stream.
        bitsApi.getBitsBalance(userId).async().map { it.balance }
            .safeSubscribe { userBitsBalanceSubject.onNext(it) }.addTo(compositeDisposable)

        bitsPubSubClient.bitsBalanceUpdates().async().map { it.balance }
            .safeSubscribe { userBitsBalanceSubject.onNext(it) }.addTo(compositeDisposable)
    }

    /**
     * This method communicates a users currently selected option. This can be transient and doesn't
     * represent a yet submitted choice.
     */
    fun userSelectedVoteOption(selectedId: String) {
        currentlySelectedChoiceId.onNext(Optional.of(selectedId))
    }

    /**
     * Observers get both real and debug polls interleaved, with the latest real PollInfo replayed
     * on subscribe.
     */
    fun observePollModelUpdates(): Flowable<PollInfo> {
        return pollDataSubject.flow().mergeWith(pollDebugSubject.flow())
    }

    /**
     * This method merges a test Poll into the items in the observable stream.
     */
    fun sendDebugPoll(pollInfo: PollInfo) {
        pollDebugSubject.onNext(pollInfo)
    }

    fun onDestroy() {
        // RxJava disposes anything added to an already-disposed CompositeDisposable, so
        // subscriptions created after this call stop at once.
        compositeDisposable.dispose()
    }
}
