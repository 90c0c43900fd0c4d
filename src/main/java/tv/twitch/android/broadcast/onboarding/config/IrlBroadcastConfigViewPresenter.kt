/*
 * Runs the IRL broadcast setup screen by keeping a view model of stream title, chosen category and
 * loaded category list, and by turning view clicks into tracking calls, state updates and outgoing
 * events. Title and category edits, and the category fetch result, pass through the state updater,
 * which rewrites the viewModel field and emits a new State for rendering. Categories are fetched
 * once at construction and again when the picker is opened while no list has loaded yet. Starting
 * a broadcast saves title and category id to shared preferences, then emits StartBroadcastClicked
 * only if the network is reachable.
 */
package tv.twitch.android.broadcast.onboarding.config

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import io.reactivex.Flowable
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import tv.twitch.android.app.broadcast.BroadcastApi
import tv.twitch.android.app.broadcast.BroadcastCategory
import tv.twitch.android.broadcast.BroadcastTracker
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.UserModel
import tv.twitch.android.network.NetworkManager
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.util.ToastUtil

class IrlBroadcastConfigViewPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val userModel: UserModel,
    private val shareHelper: ShareUtil.Helper,
    private val broadcastTracker: BroadcastTracker,
    private val sharedPreferences: BroadcastingSharedPreferences,
    private val networkManager: NetworkManager,
    private val toastUtil: Lazy<ToastUtil>,
    private val broadcastApi: BroadcastApi,
    locale: Locale
) : RxPresenter<IrlBroadcastConfigViewPresenter.State, IrlBroadcastConfigViewDelegate>() {

    private val viewEventDispatcher = EventDispatcher<ViewEvent>()
    /**
     * Starts from the saved title with no category and a null category list; the null list is what
     * marks categories as not yet loaded.
     */
    var viewModel =
        BroadcastConfigViewModel(userModel, null, sharedPreferences.savedStreamTitle, null)
        private set

    /**
     * The first State is SavedConfigurationShown wrapping the initial view model.
     */
    private val stateUpdater =
        object : StateUpdater<State, UpdateEvent>(State.SavedConfigurationShown(viewModel)) {
            override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
                // The reducer writes the presenter's viewModel field before building the new
                // State, so direct reads such as the null check on categories see the latest
                // values.
                viewModel = when (updateEvent) {
                    is UpdateEvent.StreamTitleUpdated -> viewModel.copy(streamTitle = updateEvent.title)
                    is UpdateEvent.CategoryUpdated -> viewModel.copy(category = updateEvent.category)
                    is UpdateEvent.CategoriesLoaded -> viewModel.copy(
                        category = updateEvent.savedCategory,
                        categories = updateEvent.categories
                    )
                }
                // Only a category load yields SavedConfigurationShown; title and category edits
                // yield EditedConfigurationShown.
                return when (updateEvent) {
                    is UpdateEvent.CategoriesLoaded -> State.SavedConfigurationShown(
                        viewModel
                    )
                    else -> State.EditedConfigurationShown(viewModel)
                }
            }
        }

    /**
     * Collator ordering follows the given locale's rules rather than raw character codes.
     */
    private val localizedCollator = Collator.getInstance(locale)
    private val localizedComparator = Comparator<BroadcastCategory> { category1, category2 ->
        localizedCollator.compare(
            category1.categoryDisplayName,
            category2.categoryDisplayName
        )
    }

    /**
     * The updater is registered before the fetch starts, so the fetch result has a reducer to go
     * through.
     */
    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        fetchCategories()
    }

    /**
     * Created on first access, which can be the fetch success callback; its selection events are
     * subscribed once, at creation.
     */
    val categoryPickerViewDelegate by
        lazy {
            BroadcastCategoryPickerViewDelegate.create(activity).also { viewDelegate ->
                directSubscribe(
                    viewDelegate.eventObserver(),
                    onNext = {
                        onCategorySelected(it.category)
                    })
            }
        }

    fun observeViewEvents(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    override fun attach(viewDelegate: IrlBroadcastConfigViewDelegate) {
        directSubscribe(viewDelegate.eventObserver(), onNext = {
            onViewEventReceived(it)
        })
        super.attach(viewDelegate)
    }

    private fun onViewEventReceived(event: IrlBroadcastConfigViewDelegate.Event) {
        when (event) {
            is IrlBroadcastConfigViewDelegate.Event.StreamTitleUpdated -> {
                stateUpdater.pushStateUpdate(UpdateEvent.StreamTitleUpdated(event.title))
            }
            is IrlBroadcastConfigViewDelegate.Event.CategoryPickerClicked -> {
                viewEventDispatcher.pushEvent(ViewEvent.CategoryPickerClicked)
                // A failed fetch leaves categories null, so opening the picker retries the load;
                // once loaded, the list is never fetched again.
                if (viewModel.categories == null) {
                    fetchCategories()
                }
            }
            is IrlBroadcastConfigViewDelegate.Event.StartBroadcastClicked -> {
                broadcastTracker.trackTapUiInteraction("start_broadcast")
                // This direct copy pushes no state update, so it does not by itself trigger a
                // re-render.
                viewModel = viewModel.copy(
                    category = event.selectedCategory,
                    streamTitle = event.broadcastTitle
                )
                // Title and category id are persisted before the connectivity check, so they are
                // kept even when the broadcast cannot start.
                sharedPreferences.savedStreamTitle = event.broadcastTitle
                sharedPreferences.savedCategoryId = event.selectedCategory.id
                // Without a connection only a toast is shown and no StartBroadcastClicked event
                // reaches observers.
                if (!networkManager.hasInternetConnection()) {
                    toastUtil.get().showToast(R.string.no_internet_error)
                } else {
                    viewEventDispatcher.pushEvent(
                        ViewEvent.StartBroadcastClicked(
                            broadcastTitle = event.broadcastTitle,
                            broadcastCategory = event.selectedCategory
                        )
                    )
                }
            }
            is IrlBroadcastConfigViewDelegate.Event.ShareToClicked -> {
                broadcastTracker.trackTapUiInteraction("select_share_pre")
                broadcastTracker.mobileBroadcastShare(
                    event.selectedCategory.categoryName,
                    event.broadcastTitle
                )
                // The shared text is built from the user's name, not from the title or category
                // passed to tracking above.
                shareHelper.shareText(getShareString(), null)
            }
            is IrlBroadcastConfigViewDelegate.Event.EditTitleClicked -> {
                broadcastTracker.trackTapUiInteraction("set_broadcast_title_pre")
            }
        }
    }

    private fun getShareString(): String? =
        shareHelper.getShareTextForMobileStream(userModel.name).body

    /**
     * Reached from the picker's selection events; it updates state and also tells outer observers
     * that a category was chosen.
     */
    internal fun onCategorySelected(category: BroadcastCategory) {
        broadcastTracker.trackTapUiInteraction("select_category")
        stateUpdater.pushStateUpdate(UpdateEvent.CategoryUpdated(category))
        viewEventDispatcher.pushEvent(ViewEvent.CategorySelected)
    }

    private fun fetchCategories() {
        // The picker gets a sorted copy, but CategoriesLoaded carries the list in API order. The
        // category is replaced by the one whose id matches the saved id, or by null when none
        // matches.
        asyncSubscribe(broadcastApi.getIrlBroadcastingCategories(), onSuccess = { categories ->
            categoryPickerViewDelegate.render(
                BroadcastCategoryPickerViewDelegate.CategoryPickerState(
                    categories.sortedWith(
                        localizedComparator
                    )
                )
            )
            val category = categories.firstOrNull { category ->
                category.id == sharedPreferences.savedCategoryId
            }
            stateUpdater.pushStateUpdate(UpdateEvent.CategoriesLoaded(categories, category))
        }, onError = {
            toastUtil.get().showToast(R.string.error_cannot_fetch_categories)
        })
    }

    /**
     * Events sent to whoever subscribes through observeViewEvents.
     */
    sealed class ViewEvent {
        data class StartBroadcastClicked(
            val broadcastTitle: String,
            val broadcastCategory: BroadcastCategory
        ) : ViewEvent()

        object CategoryPickerClicked : ViewEvent()
        object CategorySelected : ViewEvent()
    }

    /**
     * Inputs to the reducer; private, so only this presenter can push them.
     */
    private sealed class UpdateEvent : StateUpdateEvent {
        data class StreamTitleUpdated(val title: String) : UpdateEvent()
        data class CategoryUpdated(val category: BroadcastCategory) : UpdateEvent()
        data class CategoriesLoaded(
            val categories: List<BroadcastCategory>,
            val savedCategory: BroadcastCategory?
        ) : UpdateEvent()
    }

    /**
     * Each State is used both as presenter state and as view delegate render state, and both
     * variants carry the full view model.
     */
    sealed class State : PresenterState, ViewDelegateState {
        abstract val viewModel: BroadcastConfigViewModel

        data class SavedConfigurationShown(override val viewModel: BroadcastConfigViewModel) : State()

        data class EditedConfigurationShown(override val viewModel: BroadcastConfigViewModel) : State()
    }
}
