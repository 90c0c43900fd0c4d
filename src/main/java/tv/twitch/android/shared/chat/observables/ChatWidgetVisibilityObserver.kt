/*
 * Tracks which chat widgets are visible in two separate groups, drawers and components, each held
 * as a widget-to-flag map inside a BehaviorSubject that starts with an empty map. Push methods
 * write one widget's flag into the current map and re-emit it. The read methods collapse the map
 * to a single flag that is true while any widget in the group is visible, emitting only when that
 * flag changes. It also exposes a chat width experience stream that merges locally pushed values
 * with the injected provider's data.
 */
package tv.twitch.android.shared.chat.observables

import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.models.chat.ChatWidthExperience
import tv.twitch.android.provider.chat.ChatWidget
import tv.twitch.android.provider.chat.IChatWidgetVisibilityObserver
import tv.twitch.android.util.flow
import tv.twitch.android.util.valueOrDefault

@JvmSuppressWildcards
class ChatWidgetVisibilityObserver @Inject constructor(private val chatWidthExperienceProvider: @JvmSuppressWildcards DataProvider<ChatWidthExperience>) :
    IChatWidgetVisibilityObserver {

    /**
     * Each push writes into the map returned by valueOrDefault and re-emits that map, so the
     * subject's current value accumulates every widget reported so far.
     */
    private val chatDrawersVisibilitySubject =
        BehaviorSubject.createDefault<MutableMap<ChatWidget, Boolean>>(mutableMapOf())
    private val chatComponentsVisibilitySubject =
        BehaviorSubject.createDefault<MutableMap<ChatWidget, Boolean>>(mutableMapOf())
    private val chatWidthExperienceObserver = StateObserver<ChatWidthExperience>()

    /**
     * The empty starting map gives false. For example, {A=true, B=false} gives true; pushing
     * A=false gives {A=false, B=false} and false; distinctUntilChanged suppresses repeated equal
     * results.
     */
    override fun chatDrawersVisibility(): Flowable<Boolean> = chatDrawersVisibilitySubject.flow()
        .map { widgetVisibility -> widgetVisibility.values.any { it } }
        .distinctUntilChanged()

    override fun chatComponentVisibility(): Flowable<Boolean> = chatComponentsVisibilitySubject.flow()
        .map { widgetVisibility -> widgetVisibility.values.any { it } }
        .distinctUntilChanged()

    /**
     * Internal, unlike the component push, which overrides the interface; pushing the same widget
     * again overwrites its earlier flag.
     */
    internal fun pushChatDrawersVisibility(widget: ChatWidget, visible: Boolean) {
        val widgetVisibility = chatDrawersVisibilitySubject.valueOrDefault(mutableMapOf())
        widgetVisibility[widget] = visible
        chatDrawersVisibilitySubject.onNext(widgetVisibility)
    }

    override fun pushChatComponentVisibility(widget: ChatWidget, visible: Boolean) {
        val widgetVisibility = chatComponentsVisibilitySubject.valueOrDefault(mutableMapOf())
        widgetVisibility[widget] = visible
        chatComponentsVisibilitySubject.onNext(widgetVisibility)
    }

    /**
     * Values from either source pass through, and consecutive equal values are dropped even when
     * they come from different sources.
     */
    fun chatWidthExperience(): Flowable<ChatWidthExperience> {
        return chatWidthExperienceObserver.stateObserver()
            .mergeWith(chatWidthExperienceProvider.dataObserver())
            .distinctUntilChanged()
    }

    fun pushChatWidthExperience(chatExperience: ChatWidthExperience) {
        chatWidthExperienceObserver.pushState(chatExperience)
    }
}
