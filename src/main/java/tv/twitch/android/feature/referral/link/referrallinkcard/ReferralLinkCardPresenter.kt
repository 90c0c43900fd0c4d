/*
 * Decides once, in init, which state the card shows and pushes it. When attached, the presenter
 * listens for copy clicks, copies the link carried by the click and confirms it with a toast.
 */
package tv.twitch.android.feature.referral.link.referrallinkcard

import javax.inject.Inject
import tv.twitch.android.app.core.CopyToClipboardHelper
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.util.ToastUtil

/**
 * Shows the logged-in user's referral link (the card is hidden when the user has none) and copies
 * it to the clipboard on request.
 */
class ReferralLinkCardPresenter @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val copyToClipboardHelper: CopyToClipboardHelper,
    private val toastUtil: ToastUtil
) : RxPresenter<ReferralLinkCardPresenter.State, ReferralLinkCardViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        /**
         * Chosen when the account manager's referralLink is null.
         */
        object NoReferralLink : State()
        data class ReferralLink(val referralLink: String) : State()
    }

    init {
        renderViewOnStateChange()
        // Example: a link value L yields State.ReferralLink(L), and null yields NoReferralLink.
        // The link is read only here, so this instance does not pick up later changes to the
        // account's link.
        pushState(accountManager.referralLink?.let { State.ReferralLink(it) } ?: State.NoReferralLink)
    }

    override fun attach(viewDelegate: ReferralLinkCardViewDelegate) {
        super.attach(viewDelegate)
        // Subscribes again on each attach. ofType keeps only CopyReferralLinkClicked events, and
        // the copied text is the link the event carries, not one read from the presenter's state.
        directSubscribe(viewDelegate.eventObserver().ofType(ReferralLinkCardViewDelegate.Event.CopyReferralLinkClicked::class.java)) {
            copyToClipboardHelper.copyTextToClipboard(it.referralLink)
            // Shown after the copy call returns, using the referral_link_copied string.
            toastUtil.showToast(R.string.referral_link_copied)
        }
    }
}
