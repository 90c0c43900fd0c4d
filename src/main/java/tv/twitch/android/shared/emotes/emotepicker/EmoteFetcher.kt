/*
 * Keeps the emote picker's data for one fragment scope: it loads emote sets from the API for the
 * current chat channel, or for the user when no channel is known, and publishes them through
 * currentUserEmotes. It also collects clicked emotes until a message is sent, then writes usage
 * counts to the local database and trims it to the 50 strongest entries. From those rows it builds
 * a frequently used row of 24, padded with seeded emotes, and it fetches subscription and follower
 * emote sets. The init block wires up the pipelines, but no emote sets load until
 * allowEmoteSetRequests and fetchAndSubscribeForLatestEmotes have both been called; cleanup
 * disposes everything.
 */
package tv.twitch.android.shared.emotes.emotepicker

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import kotlin.math.max
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModelType
import tv.twitch.android.models.emotes.EmoteOwner
import tv.twitch.android.models.emotes.EmoteSet
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.shared.api.pub.emote.EmoteApi
import tv.twitch.android.shared.emotes.db.EmoteEntity
import tv.twitch.android.shared.emotes.db.EmotesDao
import tv.twitch.android.shared.follow.button.FollowsManager
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityUtil
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionProductFetcher
import tv.twitch.android.shared.subscriptions.pub.api.IUserSubscriptionPubSubClient
import tv.twitch.android.shared.subscriptions.pub.models.SubscriptionProductsResponse
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.LRUCacheFactory
import tv.twitch.android.util.Optional
import tv.twitch.android.util.async
import tv.twitch.android.util.onSuccessCache
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.toOptional

@FragmentScope
class EmoteFetcher @Inject constructor(
    private val emoteApi: EmoteApi,
    private val emotesDao: EmotesDao,
    private val subscribePubSub: IUserSubscriptionPubSubClient,
    private val subscriptionProductFetcher: ISubscriptionProductFetcher,
    private val subscriptionEligibilityUtil: ISubscriptionEligibilityUtil,
    private val accountManager: TwitchAccountManager,
    private val chatPropertiesProvider: IChatPropertiesProvider,
    private val dateUtil: CoreDateUtil,
    private val followsManager: FollowsManager,
    lruCacheFactory: LRUCacheFactory
){
    /**
     * Kept apart from disposables so a new fetch can drop the previous pub-sub subscription
     * without tearing down the request and click-tracking pipelines.
     */
    private val pubSubDisposable = CompositeDisposable()
    private val disposables = CompositeDisposable()
    private val messageInteractionEvents = EventDispatcher<InsertEmoteEvent>()
    /**
     * Snapshot of emotes clicked since the last message was submitted, rebuilt by the scan in
     * listenForFrequentEmotesInsertion.
     */
    private val currentEmoteInsertions = StateObserver<List<EmoteModel>>()
    /**
     * Gate for the request pipeline; it starts as false, so request events are dropped until
     * allowEmoteSetRequests pushes true.
     */
    private val shouldRequestEmotes = StateObserver<Boolean>()
    private val requestEmoteEvents = EventDispatcher<Unit>()
    /**
     * Starts as an empty list, so getAllUserEmotes always finds a first value and treats empty as
     * "not loaded yet".
     */
    private val currentUserEmotes = StateObserver<List<EmoteSet>>()
    /**
     * Holds the follower-set Single for at most 5 channel ids, so repeated lookups for a recent
     * channel reuse it instead of calling the API again.
     */
    private val followerEmoteSets = lruCacheFactory.createLRUCache<Int, Single<Optional<EmoteSet.OwnerEmoteSet>>>(5)

    sealed class InsertEmoteEvent {
        data class EmoteClicked(val emoteModel: EmoteModel) : InsertEmoteEvent()
        object ClearEmoteHistory : InsertEmoteEvent()
    }

    init {
        setUpEmoteCache()
        listenForFrequentEmotesInsertion()
    }

    /**
     * Opens the gate that setUpEmoteCache filters on; the latest request event is combined with
     * it, so a request made earlier fires once this is called.
     */
    fun allowEmoteSetRequests() {
        shouldRequestEmotes.pushState(true)
    }

    fun fetchAndSubscribeForLatestEmotes() {
        // Triggers a load through the combineLatest pipeline; without at least one event here that
        // pipeline never emits.
        requestEmoteEvents.pushEvent(Unit)
        if (accountManager.isLoggedIn()) {
            // Clearing first keeps only one pub-sub subscription alive across repeated calls;
            // logged-out users get the fetch but no pub-sub listening.
            pubSubDisposable.clear()
            pubSubDisposable.add(subscribeToFollowAndSubscriptionPubSubEvents())
        }
    }

    private fun createEmoteEntitiesForInsert(
        currentEmotes: List<EmoteEntity>,
        clickedEmotes: Set<EmoteModel>,
        messageText: String
    ): List<EmoteEntity> {
        // Counts how many times each clicked emote appears in the sent text. Only space-separated
        // words that exactly equal a clicked emote's token count, so an emote typed by hand, or
        // clicked and then deleted from the text, adds nothing.
        val emoteUses = mutableMapOf<EmoteModel, Int>()
        val currentSeconds = dateUtil.getCurrentTimeInMillis()
        messageText.split(" ").forEach { split ->
            clickedEmotes.firstOrNull { it.token == split }?.let {
                emoteUses[it] = (emoteUses[it] ?: 0) + 1
            }
        }

        return emoteUses.map { entry ->
            val emote = entry.key
            // Adds the new count to any stored count for the same id; for example, "Kappa hi
            // Kappa" with Kappa clicked and 3 stored uses gives 5, stamped with the current time
            // from getCurrentTimeInMillis.
            val usedTimes = entry.value + (currentEmotes.firstOrNull { it.id == emote.id }?.uses ?: 0)
            EmoteEntity(
                emote.id,
                emote.token,
                usedTimes,
                currentSeconds,
                emote.type.name,
                (emote as? EmoteModel.WithOwner)?.ownerId
            )
        }
    }

    /**
     * Every follow or subscription event pushes a request event, which makes the pipeline in
     * setUpEmoteCache reload emote sets.
     */
    private fun subscribeToFollowAndSubscriptionPubSubEvents(): Disposable {
        return createChatBroadcasterChannelIdOptional()
            .switchMap { id ->
                id.get()?.let {
                    // While no broadcaster id is known, only subscription events are watched; once
                    // an id arrives, switchMap replaces that stream with one that also carries
                    // follow events for the channel.
                    Flowable.merge(
                            followsManager.getFollowPubSubEventsForChannel(it.toString()),
                            subscribePubSub.getUserSubscriptionEvents()
                    )
                } ?: subscribePubSub.getUserSubscriptionEvents()
            }
            .safeSubscribe { requestEmoteEvents.pushEvent(Unit) }
    }

    fun cleanup() {
        pubSubDisposable.clear()
        disposables.clear()
    }

    private fun setUpEmoteCache() {
        shouldRequestEmotes.pushState(false)
        currentUserEmotes.pushState(emptyList())
        // combineLatest emits only after all three sources have a value; the state pushes above
        // and the channel stream's startWith cover two, so the first emission waits for a request
        // event.
        val requestEmotesFlow = Flowable.combineLatest(
                shouldRequestEmotes.stateObserver(),
                requestEmoteEvents.eventObserver(),
                createChatBroadcasterChannelIdOptional()
        ) { shouldRequest, _, channelId ->
            Pair(shouldRequest, channelId)
        }

        // switchMapSingle drops an in-flight API request when a newer trigger arrives, such as the
        // broadcaster id replacing the initial empty channel id.
        val requestEmoteSetsSingle = requestEmotesFlow
                .filter { it.first }
                .switchMapSingle { pair ->
                    val channelId = pair.second
                    return@switchMapSingle when {
                        // With a known channel the channel's available sets are loaded, otherwise
                        // the user's own sets; both push their result into currentUserEmotes.
                        channelId.get() != null -> getAvailableEmoteSetsForChannelSingle(channelId.get()!!.toString())
                        else -> getEmotesForUserSingle()
                    }
                }
                .async()
                .safeSubscribe()

        disposables.add(requestEmoteSetsSingle)
    }

    fun emoteClicked(emote : EmoteModel) {
        messageInteractionEvents.pushEvent(InsertEmoteEvent.EmoteClicked(emote))
    }

    fun messageSubmitted(messageText: String) {
        // Zips the stored frequent emotes with one snapshot of the clicked emotes; first(listOf())
        // supplies an empty list if the state has no value.
        val insertEmoteFlow = Single.zip(
                emotesDao.getFrequentEmotes(),
                currentEmoteInsertions.stateObserver().first(listOf()).map { it.toSet() },
                BiFunction<List<EmoteEntity>, Set<EmoteModel>, Pair<List<EmoteEntity>, List<String>>> { currentFrequentEmotes, clickedEmotes ->
                    val entitiesToInsert = createEmoteEntitiesForInsert(
                            currentFrequentEmotes,
                            clickedEmotes,
                            messageText
                    )
                    // Works out which rows fall past the 50-entry limit once the new counts are
                    // merged in.
                    val emotesToDelete = getEmoteIdsForDeletion(
                            currentFrequentEmotes,
                            entitiesToInsert
                    )
                    val idsToDelete = emotesToDelete.map { it.id }
                    // New entities that would be trimmed straight away are not inserted; their ids
                    // are still in the delete list, which also removes any existing row for them.
                    val filteredEntitiesToInsert = entitiesToInsert.filter { newEntity -> emotesToDelete.none { deleted -> deleted.id == newEntity.id } }
                    Pair(filteredEntitiesToInsert, idsToDelete)
                }
        ).flatMapCompletable { idsToDeleteAndEntitiesToInsert ->
            val entitiesToInsert = idsToDeleteAndEntitiesToInsert.first
            val entityIdsToDelete = idsToDeleteAndEntitiesToInsert.second
            createInsertAndTrimCompletable(
                    entitiesToInsert,
                    entityIdsToDelete
            )
        }.doOnComplete {
            // Resets the clicked-emote list only after the database write succeeds, so a failed
            // write leaves the clicks in place.
            messageInteractionEvents.pushEvent(InsertEmoteEvent.ClearEmoteHistory)
        }

        disposables.add(insertEmoteFlow.async().safeSubscribe())
    }

    private fun getEmoteIdsForDeletion(currentEmotes: List<EmoteEntity>, newEmotes: List<EmoteEntity>): List<EmoteEntity> {
        // Groups stored and new rows by id and keeps the row with the most uses per id; a new row
        // never has fewer uses than the stored one, because its count includes the stored uses.
        val deMappedList = (currentEmotes + newEmotes).groupBy { it.id }.map { it.value }
        // Each group has at least one row, so filterNotNull only strips the nullable type returned
        // by maxBy.
        val mostUsedForId = deMappedList.map { list -> list.maxBy { it.uses } }.filterNotNull()
        // Most used first, ties broken by most recent access; whatever is beyond the limit gets deleted
        val oldestInList = mostUsedForId.sortedWith(Comparator { emoteEntity1, emoteEntity2 -> when {
                    emoteEntity1.uses > emoteEntity2.uses -> -1
                    emoteEntity2.uses > emoteEntity1.uses -> 1
                    emoteEntity1.latestEpochSecondAccessed > emoteEntity2.latestEpochSecondAccessed -> -1
                    emoteEntity2.latestEpochSecondAccessed > emoteEntity1.latestEpochSecondAccessed -> 1
                    else -> 0
                } })
        // Returns the rows beyond the limit from the weak end; for example, 50 stored ids plus 2
        // new ones gives 52 distinct rows, and the last 2 after sorting are returned.
        return oldestInList.takeLast(max(0, oldestInList.size - TOTAL_EMOTES_IN_PICKER))
    }

    private fun createInsertAndTrimCompletable(entriesToInsert: List<EmoteEntity>, entityIdsToDelete: List<String>): Completable {
        // Empty lists skip the DAO call; inserts run before deletes because of andThen.
        val insertEntitiesCompletable = if (entriesToInsert.isNotEmpty()) emotesDao.insertEmotes(entriesToInsert) else Completable.complete()
        val trimEntitiesCompletable = if (entityIdsToDelete.isNotEmpty()) emotesDao.removeEmotes(entityIdsToDelete) else Completable.complete()
        return insertEntitiesCompletable.andThen(trimEntitiesCompletable)
    }

    private fun listenForFrequentEmotesInsertion() {
        // scan emits an empty list first, then appends each clicked emote, duplicates included,
        // until a clear event empties it; duplicates disappear later through toSet.
        val trackInsertedEmotesFlow = messageInteractionEvents.eventObserver()
            .scan(emptyList<EmoteModel>(), { previousEmotes, event ->
                    when(event) {
                        is InsertEmoteEvent.EmoteClicked -> previousEmotes + event.emoteModel
                        InsertEmoteEvent.ClearEmoteHistory -> emptyList()
                    }
                })
            .safeSubscribe {
                currentEmoteInsertions.pushState(it)
            }

        disposables.add(trackInsertedEmotesFlow)
    }

    private fun createChatBroadcasterChannelIdOptional(): Flowable<Optional<Int>> {
        // startWith emits an empty id at once, so both pipelines that use this stream can start
        // before any broadcaster is known.
        return chatPropertiesProvider.chatBroadcaster()
                .map { it.channelInfo.id.toOptional() }
                .startWith(Optional.empty())
    }

    fun getFrequentlyUsedEmotes(currentUserId: Int?): Single<EmoteSet.FrequentlyUsedEmoteSet> {
        // Resolves each stored row against the loaded emote sets; getAllUserEmotes fetches the
        // user's sets if none are loaded yet.
        val frequentEmotesSingle = Single.zip(
            emotesDao.getFrequentEmotes(),
            getAllUserEmotes(),
            BiFunction<List<EmoteEntity>, List<EmoteSet>, Pair<List<EmoteModel>, List<EmoteEntity>>> {
                dbEmotes, allEmotes ->

                val flattenedEmotes = allEmotes.fold(mutableListOf<EmoteModel>()) { emoteModels, emoteSet ->
                    emoteModels.apply { addAll(emoteSet.emotes) }
                }.associate { it.id to it }

                val validEmoteModels = mutableListOf<EmoteModel>()
                val invalidEmotes = mutableListOf<EmoteEntity>()
                dbEmotes.forEach {
                    val emote = getValidEmotePickerModel(it, flattenedEmotes)
                    if (emote != null) {
                        validEmoteModels.add(emote)
                    } else {
                        // Follower emotes of other channels are kept
                        if (it.ownerId == currentUserId || it.type != EmoteModelType.FOLLOWER.name) {
                            invalidEmotes.add(it)
                        }
                    }
                }

                Pair(validEmoteModels, invalidEmotes)
            })
            .flatMap {
                val emotesToRemove = it.second
                if (emotesToRemove.isEmpty()) {
                    return@flatMap Single.just(it.first)
                } else {
                    // The removal must finish before the valid models are emitted; a failed
                    // removal fails the whole Single.
                    emotesDao.removeEmotes(emotesToRemove.map { it.id }).andThen(Single.just(it.first))
                }
            }
            .map {
                // Caps the row at 24, then pads it with seeded emotes; for example, 20 resolved
                // emotes leave room for up to 4 seeded ones not already present.
                EmoteSet.FrequentlyUsedEmoteSet(
                    "",
                    it.take(EMOTES_IN_FEATURED_ROW)
                        .addSeededEmoteValues()
                )
            }

        return frequentEmotesSingle
    }

    /**
     * Looks for an exact id match first; otherwise it drops the part after the last '_' and looks
     * for a modified variant under the base emote. With no '_' the base id equals the full id,
     * which already missed, so the result is null.
     */
    private fun getValidEmotePickerModel(entity: EmoteEntity, emotes: Map<String, EmoteModel>): EmoteModel? {
        val emoteId = entity.id
        emotes[emoteId]?.let {
            return it
        }

        val baseId = emoteId.substringBeforeLast('_')

        (emotes[baseId] as? EmoteModel.WithOwner)?.let {
            return getModifierForId(emoteId, it)
        }

        return null
    }

    private fun getModifierForId(emoteId: String, owner: EmoteModel.WithOwner): EmoteModel? {
        // Finds the variant whose id matches the full stored id among the owner's modifiedEmotes,
        // or returns null.
        owner.modifiedEmotes.firstOrNull { it.id == emoteId }?.let {
            return it
        }

        return null
    }

    /**
     * Present only for a successful response where the user is not subscribed, an owner is known,
     * and the first eligible product has an emote set id and a non-empty emote list; every other
     * case, including a null channel id, gives an empty Optional.
     */
    fun getChannelEmotesForSubscription(channelId: Int?): Single<Optional<EmoteSet.OwnerEmoteSet>> {
        return if (channelId != null) {
            subscriptionProductFetcher.fetchSubscriptionProducts(channelId)
                    .map { response ->
                        if (response is SubscriptionProductsResponse.Success) {
                            val owner = response.owner?.let {
                                EmoteOwner(channelId, it.loginName, it.displayName, it.profileUrl)
                            }

                            val eligibleProduct = response.products.firstOrNull { subscriptionEligibilityUtil.isProductEligibleForSubscription(it) }
                            val emoteSetId = eligibleProduct?.emoteSetId
                            // Builds the models with the requested channelId as owner id, not an
                            // id taken from the response.
                            val emotes = eligibleProduct?.emotes?.map { EmoteModel.WithOwner(it.id, it.token, channelId, it.assetType) }

                            if (!response.isSubscribed && owner != null && emoteSetId != null && emotes != null && emotes.isNotEmpty()) {
                                Optional.of(EmoteSet.OwnerEmoteSet(owner, emoteSetId, emotes))
                            } else {
                                Optional.empty()
                            }
                        } else {
                            Optional.empty<EmoteSet.OwnerEmoteSet>()
                        }
                    }
        } else {
            Single.just(Optional.empty())
        }
    }

    private fun getAvailableEmoteSetsForChannelSingle(channelId: String): Single<List<EmoteSet>> {
        // A logged-out user gets an empty list, and currentUserEmotes is left unchanged.
        return if (accountManager.isLoggedIn()) {
            emoteApi.getAvailableEmoteSetsForChannel(channelId)
                    .doOnSuccess { currentUserEmotes.pushState(it) }
        } else {
            Single.just(emptyList())
        }
    }

    private fun getEmotesForUserSingle(): Single<List<EmoteSet>> {
        return if (accountManager.isLoggedIn()) {
            emoteApi.getEmoteSetsForUser()
                    .doOnSuccess { currentUserEmotes.pushState(it) }
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Reads the current state once; an empty list counts as not loaded and triggers a user-set
     * fetch, which also stores its result.
     */
    fun getAllUserEmotes(): Single<List<EmoteSet>> {
        return currentUserEmotes.stateObserver()
            .firstOrError()
            .flatMap {
                if (it.isNotEmpty()) {
                    Single.just(it)
                } else {
                    getEmotesForUserSingle()
                }
            }
    }

    fun getFollowerEmoteSet(channelId: Int?): Single<Optional<EmoteSet.OwnerEmoteSet>> {
        return if (channelId != null) {
            // On a cache miss the Single from onSuccessCache is stored before it is returned, so
            // later callers for the same channel share it while it stays among the 5 cached
            // entries.
            followerEmoteSets.get(channelId)
                    ?: emoteApi.getFollowerEmoteSetForChannel(channelId)
                        .onSuccessCache()
                        .apply { followerEmoteSets.put(channelId, this) }
        } else {
            return Single.just(Optional.empty())
        }
    }

    fun getAllUserEmotesObservable(): Flowable<List<EmoteSet>> {
        return currentUserEmotes.stateObserver()
    }

    /**
     * Emits again on every change to currentUserEmotes, collecting follower-type emotes from owner
     * sets only.
     */
    fun getAllFollowerEmotesObservable(): Flowable<Set<EmoteModel.WithOwner>> {
        return currentUserEmotes.stateObserver()
                .map {
                    it.filterIsInstance<EmoteSet.OwnerEmoteSet>()
                            .flatMap { it.emotes }.filter { it.type == EmoteModelType.FOLLOWER }
                            .toSet()
                }
    }

    private fun List<EmoteModel>.addSeededEmoteValues(): List<EmoteModel> {
        val finalList = this + SEEDED_FREQUENT_EMOTES
        // toSet removes seeded emotes equal to ones already in the list and keeps the first
        // occurrence's order before the list is cut back to 24.
        return finalList.toSet().toList().take(EMOTES_IN_FEATURED_ROW)
    }

    companion object {
        /**
         * Size of the frequently used row built by getFrequentlyUsedEmotes.
         */
        private const val EMOTES_IN_FEATURED_ROW = 24
        /**
         * Maximum number of rows kept in the frequent-emotes table after each message.
         */
        private val TOTAL_EMOTES_IN_PICKER = 50

        /**
         * Fallback emotes appended when fewer than 24 frequently used emotes resolve, including
         * when the database is empty.
         */
        private val SEEDED_FREQUENT_EMOTES = listOf(
                EmoteModel.Generic("64138", "SeemsGood"),
                EmoteModel.Generic("41", "Kreygasm"),
                EmoteModel.Generic("245", "ResidentSleeper"),
                EmoteModel.Generic("28087", "WutFace"),
                EmoteModel.Generic("86", "BibleThump"),
                EmoteModel.Generic("9", "<3"),
                EmoteModel.Generic("58765", "NotLikeThis"),
                EmoteModel.Generic("81274", "VoHiYo"),
                EmoteModel.Generic("425618", "LUL"),
                EmoteModel.Generic("25", "Kappa"),
                EmoteModel.Generic("30259", "HeyGuys")
        )
    }
}
