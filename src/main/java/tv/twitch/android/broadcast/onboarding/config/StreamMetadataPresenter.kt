/*
 * Joins five child presenters into one stream of StreamInfoEvents: title, go-live notification,
 * language, save-VODs toggle and tags. The chosen category is the only state this presenter keeps
 * itself. The init block subscribes to each child's edits and maps each to an event. attach then
 * gives each child its part of the view, and the tags presenter gets a container instead of a
 * delegate. The category reaches the view only through pushState, which the view delegate renders.
 */
package tv.twitch.android.broadcast.onboarding.config

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryModel
import tv.twitch.android.broadcast.onboarding.config.GameBroadcastConfigUpdateEvent.StreamInfoEvent
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.TagScope
import tv.twitch.android.models.tags.CuratedTag
import tv.twitch.android.shared.language.picker.selection.SelectedLanguagePresenter
import tv.twitch.android.shared.tags.SelectedTagsPresenter
import tv.twitch.android.shared.tags.TagsListPresenter
import tv.twitch.android.shared.ui.menus.textinput.TextInputPresenter
import tv.twitch.android.util.KeyboardUtil

/**
 * Edits the stream's metadata on the game broadcast config screen. User edits leave as
 * StreamInfoEvents (observeStreamInfoUpdates); the owner reduces them and hands the new metadata
 * back through updateStreamMetadata, which refills the inputs only when the info was fetched,
 * so typing is never overwritten.
 */
class StreamMetadataPresenter @Inject constructor(
    private val titleInputPresenter: TextInputPresenter,
    private val notificationInputPresenter: TextInputPresenter,
    private val languagePresenter: SelectedLanguagePresenter,
    private val saveVodsTogglePresenter: SaveVodsTogglePresenter,
    private val keyboardUtil: KeyboardUtil,
    selectedTagsPresenterFactory: SelectedTagsPresenter.Factory
) : RxPresenter<StreamMetadataPresenter.State, StreamMetadataViewDelegate>() {

    /**
     * The category is the only value this presenter renders itself; a null category is passed
     * through to the name text and the box-art URL.
     */
    data class State(val category: GameBroadcastCategoryModel?) : PresenterState, ViewDelegateState

    /**
     * Built here from the factory with the dashboard tag scope, then registered below with the
     * injected children.
     */
    private val tagsPresenter = selectedTagsPresenterFactory.create(TagScope.DASHBOARD)
    /**
     * Collects every edit from the children; owners read it through observeStreamInfoUpdates.
     */
    private val streamInfoUpdates = EventDispatcher<StreamInfoEvent>()
    /**
     * Kept only so that clearResources can reach the content view; it stays null until attach
     * runs, so clearResources does nothing before then.
     */
    private var attachedViewDelegate: StreamMetadataViewDelegate? = null

    init {
        // Makes every later pushState render on the attached view delegate.
        renderViewOnStateChange()
        // Through this registration the children become active, inactive and destroyed along with
        // this presenter.
        registerSubPresentersForLifecycleEvents(
            titleInputPresenter,
            notificationInputPresenter,
            languagePresenter,
            saveVodsTogglePresenter,
            tagsPresenter
        )
        // Only TextChanged events count; the text is copied to a String before it is pushed as the
        // new title.
        titleInputPresenter.observeTextEvents()
            .ofType(TextInputPresenter.TextEvent.TextChanged::class.java)
            .directSubscribe { streamInfoUpdates.pushEvent(StreamInfoEvent.StreamTitleUpdated(it.text.toString())) }
        // Same filtering as the title, but the text is pushed as the go-live notification.
        notificationInputPresenter.observeTextEvents()
            .ofType(TextInputPresenter.TextEvent.TextChanged::class.java)
            .directSubscribe { streamInfoUpdates.pushEvent(StreamInfoEvent.LiveUpNotificationUpdated(it.text.toString())) }
        // Only curated tags are forwarded; any other tag type in the update is dropped by
        // filterIsInstance.
        tagsPresenter.observeTagEvents()
            .ofType(TagsListPresenter.PresenterEvent.TagsUpdated::class.java)
            .directSubscribe { streamInfoUpdates.pushEvent(StreamInfoEvent.TagsUpdated(it.tags.filterIsInstance<CuratedTag>())) }
        // Only a LanguageSelected event is forwarded; other language events are ignored.
        languagePresenter.observeLanguageChangeEvents()
            .ofType(SelectedLanguagePresenter.Event.LanguageSelected::class.java)
            .directSubscribe { streamInfoUpdates.pushEvent(StreamInfoEvent.LanguageUpdated(it.language)) }
        // Every emitted toggle state is forwarded as it is, with no type filter.
        saveVodsTogglePresenter.observeShouldSaveVodsState()
            .directSubscribe { streamInfoUpdates.pushEvent(StreamInfoEvent.ArchiveVodsSettingUpdated(it)) }
    }

    override fun attach(viewDelegate: StreamMetadataViewDelegate) {
        super.attach(viewDelegate)
        attachedViewDelegate = viewDelegate
        titleInputPresenter.attach(viewDelegate.titleInputViewDelegate)
        notificationInputPresenter.attach(viewDelegate.notificationInputViewDelegate)
        languagePresenter.attach(viewDelegate.languageViewDelegate)
        saveVodsTogglePresenter.attach(viewDelegate.saveVodsToggleViewDelegate)
        // Unlike the other children, the tags presenter takes a container and must be shown
        // explicitly.
        tagsPresenter.setViewDelegateContainer(viewDelegate.tagsContainer)
        tagsPresenter.show()
    }

    fun observeStreamInfoUpdates(): Flowable<StreamInfoEvent> = streamInfoUpdates.eventObserver()

    /**
     * [streamMetadata] is the metadata after [event] was reduced into it.
     */
    fun updateStreamMetadata(streamMetadata: StreamMetadata, event: StreamInfoEvent) {
        // Only a fetch refills the inputs. Refilling them on every edit would write the reduced
        // text back into the field being typed in. CategoryUpdated only re-renders the category,
        // and every other event leaves the view alone.
        when (event) {
            is StreamInfoEvent.BroadcastInfoFetched -> {
                titleInputPresenter.updateText(streamMetadata.title)
                // A missing notification becomes an empty string; the hint is passed alongside it.
                notificationInputPresenter.updateText(
                    streamMetadata.liveUpNotification ?: "",
                    streamMetadata.liveUpNotificationHint
                )
                languagePresenter.updateSelectedLanguage(streamMetadata.language)
                tagsPresenter.bindUserData(streamMetadata.tags, null)
                // Pushed after the inputs are filled, so the category shows together with the
                // fetched values.
                pushState(State(streamMetadata.category))
            }
            is StreamInfoEvent.CategoryUpdated -> pushState(State(streamMetadata.category))
            else -> Unit
        }
    }

    /**
     * Called when the screen is left for the stream controls: the keyboard an input opened goes.
     */
    fun clearResources() {
        attachedViewDelegate?.let { keyboardUtil.hideImmediate(it.getContentView()) }
    }
}
