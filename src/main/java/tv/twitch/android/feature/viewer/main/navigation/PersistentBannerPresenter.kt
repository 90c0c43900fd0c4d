/*
 * Keeps one reused banner view, inflated lazily from a ViewStub, and recomputes which banner
 * should show whenever an input changes. Those inputs are player visibility, consent submission,
 * consent data, email verification, the stub arriving, the presenter becoming active, and a
 * dismiss. updateBanner compares the wanted banner with the shown one, then either hides the view
 * or rebinds every text, icon and listener before showing it. The activity reaches the banner
 * through the PrimaryFragmentActivityBannerProvider overrides for height, chat margin and hiding.
 */
package tv.twitch.android.feature.viewer.main.navigation

import android.view.View
import android.view.ViewStub
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchFragment.VisibilityTransition
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.user.LoggedInUserInfoProvider
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.viewer.main.R
import tv.twitch.android.models.settings.SettingsDestination
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider
import tv.twitch.android.routing.routers.EmailRouter
import tv.twitch.android.routing.routers.SettingsRouter
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.player.LandscapeChatHelper
import tv.twitch.android.shared.player.visibility.PlayerVisibilitySubject
import tv.twitch.android.shared.privacy.PrivacyConsentHolder
import tv.twitch.android.shared.privacy.ServerSideConsentProvider
import tv.twitch.android.shared.privacy.ServerSideConsentTracker

/**
 * The banner at the bottom of the main screen. It shows at most one message at a time, the first
 * that applies: the privacy notice (where the law asks for it, until the user has chosen), then the
 * reminder to verify the email address. It hides while the player covers the screen.
 */
class PersistentBannerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val serverSideConsentProvider: ServerSideConsentProvider,
    private val accountManager: TwitchAccountManager,
    private val settingsRouter: SettingsRouter,
    private val loggedInUserInfoProvider: LoggedInUserInfoProvider,
    private val emailRouter: EmailRouter,
    private val serverSideConsentTracker: ServerSideConsentTracker,
    private val privacyConsentHolder: PrivacyConsentHolder,
    private val landscapeChatHelper: LandscapeChatHelper,
    private val playerVisibilitySubject: PlayerVisibilitySubject,
    private val webViewRouter: WebViewRouter,
    private val viewDelegateFactory: PersistentBannerViewDelegateFactory
) : BasePresenter(), PrimaryFragmentActivityBannerProvider {

    enum class BannerType {
        PRIVACY_NOTICE,
        VERIFY_EMAIL
    }

    /**
     * Held until the first inflate and then cleared, because a ViewStub can be inflated only once.
     */
    private var bannerStub: ViewStub? = null
    private var viewDelegate: PersistentBannerViewDelegate? = null
    /**
     * The banner last bound to the view, or null when none is. hideAllBanners resets it, so the
     * next updateBanner rebinds even a banner of the same type.
     */
    private var shownBanner: BannerType? = null
    private var isPlayerCoveringScreen = false
    private var hasUserSubmittedConsent = false
    /**
     * Kept only in this presenter, so a new presenter can show the privacy notice again if it is
     * still due.
     */
    private var isPrivacyNoticeDismissed = false

    init {
        directSubscribe(playerVisibilitySubject.observePlayerVisibility()) { transition ->
            // Only an opened full player covers the banner; shrinking or closing it uncovers it.
            isPlayerCoveringScreen = transition == VisibilityTransition.PLAYER_OPENED
            updateBanner()
        }
        // The consent's changes may come on a network thread; the banner changes on the main thread.
        asyncSubscribe(serverSideConsentProvider.hasUserSubmittedConsentPreferencesObservable()) { submitted ->
            hasUserSubmittedConsent = submitted
            updateBanner()
        }
        // The privacy law, which tells whether the notice is due, is known once the consent is read.
        asyncSubscribe(serverSideConsentProvider.observeUserDataConsent()) {
            updateBanner()
        }
        directSubscribe(loggedInUserInfoProvider.userUpdateIsEmailVerifiedSubject) {
            updateBanner()
        }
    }

    /**
     * The stub the banner inflates into the first time one is shown.
     */
    fun setBannerStub(stub: ViewStub) {
        bannerStub = stub
        // Any earlier updateBanner had no view to inflate and returned early, so a banner that was
        // already due shows now.
        updateBanner()
    }

    override fun onActive() {
        super.onActive()
        updateBanner()
    }

    override fun getBannerHeight(): Int {
        val view = viewDelegate?.contentView ?: return 0
        return if (shownBanner != null && view.visibility == View.VISIBLE) view.height else 0
    }

    override fun handleBannerChatMargin(isMiniPlayerMode: Boolean) {
        // In mini player mode the banner's right margin is set to the landscape chat width;
        // otherwise it resets to 0.
        val chatWidth = if (isMiniPlayerMode) landscapeChatHelper.getDefaultLandscapeChatWidth() else 0
        viewDelegate?.setRightMargin(chatWidth)
    }

    override fun hideAllBanners() {
        shownBanner = null
        viewDelegate?.hide()
    }

    override fun updateBanner() {
        // Example: the email banner is visible and an update arrives. Nothing is rebound, and
        // trackNotificationShown is not called again. If consent data now requires the notice, the
        // type differs and showBanner rebinds the view. A hidden view is also shown again, even
        // for the same type.
        when (val banner = bannerToShow()) {
            null -> hideAllBanners()
            else -> if (banner != shownBanner || viewDelegate?.contentView?.visibility != View.VISIBLE) {
                showBanner(banner)
            }
        }
    }

    private fun bannerToShow(): BannerType? = when {
        // The order sets priority: a covering player hides everything, then the privacy notice
        // wins over the email reminder. For example, if the notice is due, consent is not
        // submitted and the notice is not dismissed, an unverified user sees PRIVACY_NOTICE; after
        // a dismiss, the next update gives VERIFY_EMAIL.
        isPlayerCoveringScreen -> null
        privacyConsentHolder.shouldShowPersonalAdBanner() && !hasUserSubmittedConsent && !isPrivacyNoticeDismissed ->
            BannerType.PRIVACY_NOTICE
        accountManager.isLoggedIn && !accountManager.isEmailVerified && accountManager.shouldShowEmailVerificationBanner ->
            BannerType.VERIFY_EMAIL
        else -> null
    }

    private fun showBanner(banner: BannerType) {
        // With neither a view nor a stub, nothing is shown and shownBanner stays unchanged, so the
        // next update tries again.
        val delegate = viewDelegate ?: inflateViewDelegate() ?: return
        shownBanner = banner
        when (banner) {
            // The one view is reused for both banners, so each branch sets every text, icon,
            // button and listener. The empty click listener replaces the email banner's tap
            // action.
            BannerType.PRIVACY_NOTICE -> {
                delegate.setExplanationText(R.string.persistent_banner_privacy_notice)
                delegate.setClickActionText(null)
                delegate.setLeftIcon(R.drawable.persistent_banner_cookie)
                delegate.setShowButtons(true)
                delegate.setShowDismissButton(true)
                delegate.setClickListener { }
                delegate.setLeftButtonClickListener {
                    webViewRouter.showWebViewActivity(activity, R.string.cookie_notice_url, R.string.persistent_banner_notice_button)
                }
                delegate.setRightButtonClickListener {
                    serverSideConsentTracker.trackNotificationClick(ServerSideConsentTracker.NotificationClickAction.MANAGE_CONSENT)
                    settingsRouter.showSettings(activity, SettingsDestination.PersonalizedAds, PRIVACY_ORIGIN)
                }
                delegate.setDismissClickListener {
                    serverSideConsentTracker.trackNotificationClick(ServerSideConsentTracker.NotificationClickAction.CLOSE_NOTIFICATION)
                    isPrivacyNoticeDismissed = true
                    updateBanner()
                }
                // Counted once per showBanner call, which updateBanner makes only when the banner
                // changes or the view was hidden.
                serverSideConsentTracker.trackNotificationShown()
            }
            BannerType.VERIFY_EMAIL -> {
                delegate.setExplanationText(R.string.persistent_banner_verify_email)
                delegate.setClickActionText(R.string.persistent_banner_verify_email_action)
                delegate.setLeftIcon(null)
                delegate.setShowButtons(false)
                delegate.setShowDismissButton(true)
                delegate.setClickListener {
                    settingsRouter.showSettings(activity, SettingsDestination.EmailSettingsUnverified)
                }
                delegate.setDismissClickListener {
                    // The flag is written to the account manager, not to this presenter, so
                    // bannerToShow stops choosing VERIFY_EMAIL at once.
                    accountManager.shouldShowEmailVerificationBanner = false
                    updateBanner()
                }
            }
        }
        delegate.show()
    }

    private fun inflateViewDelegate(): PersistentBannerViewDelegate? {
        val stub = bannerStub ?: return null
        bannerStub = null
        return viewDelegateFactory.createViewDelegate(stub.inflate()).also {
            viewDelegate = it
            it.setBottomMargin(0)
        }
    }

    companion object {
        private const val PRIVACY_ORIGIN = "persistent_banner"
    }
}
