/*
 * Runs a debug-only chat load generator behind a chat debug menu entry. Clicking the entry opens
 * the control view in a bottom sheet. A start event stops any earlier run, fetches the user's
 * emotes once, then ticks on the main thread at the state's interval. Each tick adds one generated
 * message to the live chat for the current channel and folds a memory sample into running min, max
 * and mean figures. Every change goes through pushState, and the state field is refreshed from
 * stateObserver, so later copies build on the last state delivered.
 */
package tv.twitch.android.shared.chat.debug.spammer

import android.os.Debug
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import tv.twitch.android.core.buildconfig.BuildConfigUtil
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.emotes.EmoteModelAssetType
import tv.twitch.android.provider.chat.ChatDebugFeature
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.provider.chat.R
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.chat.ChatEmoticonToken
import tv.twitch.chat.ChatLiveMessage
import tv.twitch.chat.ChatMessageInfo
import tv.twitch.chat.ChatMessageToken
import tv.twitch.chat.ChatTextToken

/**
 * Debug tool for chat load: adds generated messages (text, and the user's emotes, animated ones at
 * the chosen chance) to the chat list at a fixed interval while sampling the app's JVM and native
 * memory, and overrides how long emotes animate in chat.
 */
class ChatSpammerDebugPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val buildConfigUtil: BuildConfigUtil,
    private val debugPrefs: CommunityDebugSharedPreferences,
    private val bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
    private val chatDebugContainer: IChatDebugContainer,
    private val liveChatSource: LiveChatSource,
    private val emoteFetcher: EmoteFetcher,
    chatConnectionController: ChatConnectionController
) : RxPresenter<ChatSpammerDebugPresenter.State, ChatSpammerDebugViewDelegate>() {

    /**
     * Memory figures are in KB. Min and max stay null until the first sample. maxAppMemoryKB is
     * captured once, when a run starts.
     */
    data class MemoryStats(
        val minUsedMemoryKB: Double?,
        val maxUsedMemoryKB: Double?,
        val avgUsedMemoryKB: Double,
        val maxAppMemoryKB: Long
    ) {
        /**
         * Keeps a running mean without storing samples, avg + (x − avg) / n, where samples must be
         * the 1-based count. For example, avg 100 with x 200 and n 2 gives 150. With n 1 the mean
         * becomes the sample, since avg starts at 0.
         */
        fun plus(usedKB: Double, samples: Long): MemoryStats = copy(
            minUsedMemoryKB = minOf(minUsedMemoryKB ?: usedKB, usedKB),
            maxUsedMemoryKB = maxOf(maxUsedMemoryKB ?: usedKB, usedKB),
            avgUsedMemoryKB = avgUsedMemoryKB + (usedKB - avgUsedMemoryKB) / samples
        )
    }

    data class State(
        val isChatSpammerRunning: Boolean,
        val totalUptimeTicks: Long,
        val spamMessageInterval: Long,
        val jvmMemoryStats: MemoryStats?,
        val nativeMemoryStats: MemoryStats?,
        val animationDurationOverride: Int
    ) : PresenterState, ViewDelegateState

    /**
     * The spammer starts stopped with a 100 ms interval, and the animation override is read from
     * debug prefs.
     */
    private var state = State(false, 0, SPAM_INTERVAL_MS, null, null, debugPrefs.emoteAnimationDurationOverwriteInChat)
    private var spamDisposable: Disposable? = null
    /**
     * Stays null until broadcaster info arrives. Ticks before then add nothing and are not
     * counted.
     */
    private var channelId: Int? = null

    init {
        directSubscribe(chatConnectionController.observeBroadcasterInfo(), DisposeOn.DESTROY) { channelId = it.channelInfo.id }
        directSubscribe(stateObserver(), DisposeOn.DESTROY) { state -> this.state = state }
        directSubscribe(viewAndStateObserver(), DisposeOn.DESTROY) { (view, state) -> view.render(state) }
    }

    fun maybeAddDebugMenu() {
        // The menu entry is added only when the build has debug config enabled and the spammer
        // pref is on.
        if (buildConfigUtil.isDebugConfigEnabled() && debugPrefs.isChatSpammerDebugEnabled) {
            chatDebugContainer.addFeature(
                ChatDebugFeature(
                    featureDisplayName = "Chat Spammer",
                    viewId = R.id.chat_spammer_debug_view,
                    clickListener = {
                        val viewDelegate = ChatSpammerDebugViewDelegate(activity)
                        attach(viewDelegate)
                        pushState(state)
                        bottomSheetViewDelegate.show(viewDelegate)
                        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED, ::onViewEvent)
                    }
                )
            )
        }
    }

    private fun onViewEvent(event: ChatSpammerDebugViewDelegate.Event) {
        when (event) {
            is ChatSpammerDebugViewDelegate.Event.StartChatSpamRequested ->
                startSpam(event.animationChance, event.textOnlyMessagePercentage)
            // Chaos mode sets 0 % text-only, so the check in createMessage always passes, and a
            // 100 % animation chance, so every emote is drawn from the animated ones when any
            // exist.
            ChatSpammerDebugViewDelegate.Event.StartChaosChatSpamRequested ->
                startSpam(animationChance = 100, textOnlyPercentage = 0)
            ChatSpammerDebugViewDelegate.Event.StopChatSpamRequested -> stopSpam()
            is ChatSpammerDebugViewDelegate.Event.OverwriteEmoteAnimationDurationRequested ->
                event.animationDuration?.let {
                    debugPrefs.emoteAnimationDurationOverwriteInChat = it
                    pushState(state.copy(animationDurationOverride = it))
                }
        }
    }

    private fun startSpam(animationChance: Int, textOnlyPercentage: Int) {
        // Stopping first ensures that only one interval stream runs at a time.
        stopSpam()
        val runtime = Runtime.getRuntime()
        // Resets the tick count and the stats. The max figures are the JVM's max heap and the
        // native heap's size at start, divided by 1024.
        pushState(state.copy(
            isChatSpammerRunning = true,
            totalUptimeTicks = 0,
            jvmMemoryStats = MemoryStats(null, null, 0.0, runtime.maxMemory() / KB),
            nativeMemoryStats = MemoryStats(null, null, 0.0, Debug.getNativeHeapSize() / KB)
        ))
        // Emotes are fetched once per run. A failed fetch becomes an empty list, so the run goes
        // on with text only. The interval is read when the run starts, and a stream error stops
        // the run.
        spamDisposable = emoteFetcher.getAllUserEmotes()
            .map { sets -> sets.flatMap { it.emotes } }
            .onErrorReturnItem(emptyList())
            .flatMapPublisher { emotes ->
                Flowable.interval(state.spamMessageInterval, TimeUnit.MILLISECONDS).map { emotes }
            }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ emotes -> onTick(emotes, animationChance, textOnlyPercentage) }, { stopSpam() })
    }

    private fun onTick(emotes: List<EmoteModel>, animationChance: Int, textOnlyPercentage: Int) {
        val channelId = channelId ?: return
        // The new tick count doubles as the sample count for the means, so skipped ticks never
        // distort the average.
        val ticks = state.totalUptimeTicks + 1
        liveChatSource.addMessages(
            channelId,
            listOf(createMessage(ticks, emotes, animationChance, textOnlyPercentage)),
            null,
            isBacklog = false,
            followerEmotes = emptySet()
        )
        val runtime = Runtime.getRuntime()
        pushState(state.copy(
            totalUptimeTicks = ticks,
            jvmMemoryStats = state.jvmMemoryStats?.plus((runtime.totalMemory() - runtime.freeMemory()) / KB.toDouble(), ticks),
            nativeMemoryStats = state.nativeMemoryStats?.plus(Debug.getNativeHeapAllocatedSize() / KB.toDouble(), ticks)
        ))
    }

    private fun createMessage(tick: Long, emotes: List<EmoteModel>, animationChance: Int, textOnlyPercentage: Int): ChatLiveMessage {
        val tokens = mutableListOf<ChatMessageToken>(ChatTextToken().apply { text = "spam message $tick " })
        // Random.nextInt(100) is 0..99, so with textOnlyPercentage 30 the draws 0..29 (30 %) stay
        // text only. An empty emote list always gives text only.
        if (emotes.isNotEmpty() && Random.nextInt(100) >= textOnlyPercentage) {
            val animate = Random.nextInt(100) < animationChance
            // Keeps the emotes whose animated flag matches the draw. If none match, it falls back
            // to the full list, so the chance is met only when both kinds exist.
            val candidates = emotes.filter { (it.assetType == EmoteModelAssetType.ANIMATED) == animate }.ifEmpty { emotes }
            val emote = candidates[Random.nextInt(candidates.size)]
            tokens.add(ChatEmoticonToken().apply {
                emoticonText = emote.token
                emoticonId = emote.id
            })
        }
        return ChatLiveMessage().apply {
            // Message ids follow the tick, so they are distinct within a run.
            messageId = "chat-spammer-$tick"
            messageInfo = ChatMessageInfo().apply {
                // Fifty user names rotate, so tick 51 posts as spammer1.
                userName = "spammer${tick % SPAMMER_COUNT}"
                displayName = userName
                // Unix time in seconds.
                timestamp = (System.currentTimeMillis() / 1000).toInt()
                this.tokens = tokens.toTypedArray()
            }
        }
    }

    private fun stopSpam() {
        spamDisposable?.dispose()
        spamDisposable = null
        // Pushes only on a real transition, so stopping an idle spammer emits no state.
        if (state.isChatSpammerRunning) {
            pushState(state.copy(isChatSpammerRunning = false))
        }
    }

    /**
     * Disposes the interval stream before teardown so no tick runs after destroy.
     */
    override fun onDestroy() {
        stopSpam()
        super.onDestroy()
    }

    private companion object {
        /**
         * KB divides byte counts. SPAMMER_COUNT is the modulus for user names.
         */
        const val SPAM_INTERVAL_MS = 100L
        const val SPAMMER_COUNT = 50
        const val KB = 1024L
    }
}
