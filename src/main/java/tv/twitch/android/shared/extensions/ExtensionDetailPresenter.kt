/*
 * Drives a bottom sheet of extension details. Callers set the extension model, channel info and an
 * access-change listener, then call show, which inflates the view and pushes a Visible state for
 * the view to render. Once a view is attached, its click events are routed to opening a details
 * page in the browser, invoking the access listener, or opening a report dialog. The model and
 * channel sit in mutable fields read at click time, so they need to be set before the user taps.
 * Back presses go to the bottom sheet.
 */
package tv.twitch.android.shared.extensions

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.extensions.ExtensionModel
import tv.twitch.android.routing.routers.BrowserRouter
import tv.twitch.android.shared.report.pub.ReportContentType
import tv.twitch.android.shared.report.pub.ReportDialogRouter
import tv.twitch.android.shared.report.pub.UserReportModel
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.NullableUtils

class ExtensionDetailPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val viewFactory: ExtensionDetailViewDelegateFactory,
    private val bottomSheet: BottomSheetBehaviorViewDelegate,
    private val tracker: ExtensionTracker,
    private val browserRouter: BrowserRouter,
    private val reportDialogRouter: ReportDialogRouter,
    @Named("screenName") private val screenName: String
) : RxPresenter<ExtensionDetailPresenter.State, ExtensionDetailViewDelegate>(), BackPressListener {

    /**
     * Both stay null until set, and actions that need them do nothing while null.
     */
    private var channelInfo: ChannelInfo? = null
    private var extensionModel: ExtensionModel? = null

    /**
     * Visible carries whether the grant-access row is shown and whether its switch starts checked.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Hidden : State()
        data class Visible(val withGrantAccessButton: Boolean, val hasGrantedAccess: Boolean) : State()
    }

    /**
     * Makes state changes trigger render, has views created through the factory, and ties the
     * factory's view to the bottom sheet.
     */
    init {
        renderViewOnStateChange()
        registerViewFactory(viewFactory)
        registerBottomSheetWithViewDelegateFactory(viewFactory, bottomSheet, false)
    }

    /**
     * Returns whatever the bottom sheet reports, so the press is consumed only when the sheet
     * handles it.
     */
    override fun onBackPressed(): Boolean {
        return bottomSheet.handleBackPress()
    }

    override fun attach(viewDelegate: ExtensionDetailViewDelegate) {
        super.attach(viewDelegate)

        // The subscription is disposed when the view detaches, so each attach subscribes anew to
        // that view's events.
        observeViewEvents(viewDelegate)
    }

    // public methods

    private var onAccessChangeListener: (() -> Unit)? = null

    fun setExtensionModel(extensionModel: ExtensionModel?) {
        this.extensionModel = extensionModel
    }

    fun setChannelInfo(channelInfo: ChannelInfo?) {
        this.channelInfo = channelInfo
    }

    /**
     * Passing null clears the listener, after which grant-access toggles do nothing.
     */
    fun setOnAccessChangeListener(onAccessChangeListener: (() -> Unit)?) {
        this.onAccessChangeListener = onAccessChangeListener
    }

    /**
     * Inflates before pushing state so a view exists to render it; both flags pass unchanged into
     * the Visible state.
     */
    fun show(withGrantAccessButton: Boolean, hasGrantedAccess: Boolean) {
        viewFactory.inflate()
        pushState(State.Visible(withGrantAccessButton, hasGrantedAccess))
    }

    // internal

    private fun observeViewEvents(delegate: ExtensionDetailViewDelegate) {
        directSubscribe(delegate.eventObserver(), DisposeOn.VIEW_DETACHED) { clickAction ->
            when (clickAction) {
                ExtensionDetailViewDelegate.Event.ViewDetailsClicked -> onViewDetailClicked()
                ExtensionDetailViewDelegate.Event.GrantAccessClicked -> toggleGrantAccess()
                ExtensionDetailViewDelegate.Event.ReportClicked -> reportExtension()
            }
        }
    }

    /**
     * The URL path joins the extension id and version with a hyphen, so id abc at version 1.0
     * gives abc-1.0; nothing is launched or tracked when no model is set.
     */
    private fun onViewDetailClicked() {
        extensionModel?.let {
            browserRouter.launchBrowserWithUrl(activity, "https://www.twitch.tv/ext/${it.id}-${it.version}")
            tracker.trackExtensionsViewDetailsClicked()
        }
    }

    /**
     * The presenter keeps no access flag of its own; the listener alone decides what a toggle
     * means.
     */
    private fun toggleGrantAccess() {
        onAccessChangeListener?.invoke()
    }

    /**
     * Tracking fires on every report tap, but the dialog opens only when both the extension model
     * and channel info are non-null; the reported content id uses the same id-version form as the
     * details URL.
     */
    private fun reportExtension() {
        tracker.trackExtensionsReportClicked()
        with (NullableUtils) {
            ifNotNull(extensionModel, channelInfo) { ext, channel ->
                reportDialogRouter.showReportFragment(activity, UserReportModel(
                    ReportContentType.EXTENSION_REPORT,
                    "${ext.id}-${ext.version}",
                    channel.id.toString(),
                    channel.name,
                    channel.displayName,
                    screenName
                ))
            }
        }
    }
}
