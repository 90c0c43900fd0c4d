/*
 * Fills the viewer-list bottom sheet with a channel's chatters. attachViewDelegate must be called
 * first: it stores the view and sheet, sets the binder's adapter on the list, and passes on the
 * user-click callback. setupForLiveViewers then shows the sheet, clears the old rows, renders
 * Loading and fetches the chatters. The result is rendered as Loaded, Empty or Error, and the
 * tracker brackets the load.
 */
package tv.twitch.android.shared.chat.viewerlist

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.provider.chat.ChatInfoApi
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState

/**
 * Shows a channel's chatters, grouped by role, in a bottom sheet.
 */
class ViewerListPresenter @Inject constructor(
    private val chatInfoApi: ChatInfoApi,
    private val tracker: ViewerListTracker,
    accountManager: TwitchAccountManager,
    private val adapterBinder: ViewerListAdapterBinder,
) : BasePresenter() {
    /**
     * Stays null until attachViewDelegate runs; setupForLiveViewers reads it.
     */
    private var viewDelegate: ViewerListViewDelegate? = null
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null

    fun attachViewDelegate(
        viewDelegate: ViewerListViewDelegate,
        bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate,
        onUserClicked: ((userName: String) -> Unit)? = null,
    ) {
        this.viewDelegate = viewDelegate
        this.bottomSheetBehaviorViewDelegate = bottomSheetBehaviorViewDelegate
        viewDelegate.contentListViewDelegate.setAdapter(adapterBinder.adapter)
        // A null callback is passed through as is.
        adapterBinder.chatUserInfoClickListener = onUserClicked
        viewDelegate.eventObserver().directSubscribe(DisposeOn.VIEW_DETACHED) { event ->
            when (event) {
                // The view's Dismiss event closes the sheet.
                ViewerListViewDelegate.Event.Dismiss -> bottomSheetBehaviorViewDelegate.hide()
            }
        }
    }

    /**
     * Opens the sheet and loads the chatters of [channelName] afresh; a failed load shows the
     * list's error state.
     */
    fun setupForLiveViewers(channelName: String) {
        // Before attachViewDelegate has run, the call does nothing at all.
        val viewDelegate = viewDelegate ?: return
        bottomSheetBehaviorViewDelegate?.show(viewDelegate)
        // Cleared first so that rows from an earlier channel are not shown while the new list
        // loads.
        adapterBinder.clear()
        viewDelegate.render(ListViewState.Loading)
        // doFinally ends the load tracking whether the fetch succeeds, fails or is disposed.
        chatInfoApi.getChatters(channelName)
            .doOnSubscribe { tracker.startViewerListLoad() }
            .doFinally { tracker.endViewerListLoad() }
            .asyncSubscribe(
                { chatters ->
                    adapterBinder.setViewers(chatters)
                    // Empty is decided from the adapter's item count after binding, not from the
                    // raw response.
                    viewDelegate.render(
                        if (adapterBinder.adapter.itemCount == 0) ListViewState.Empty else ListViewState.Loaded,
                    )
                },
                { viewDelegate.render(ListViewState.Error) },
            )
    }
}
