/*
 * Hosts the privacy consent screen with one of two presenters, chosen once in onCreate. Only the
 * chosen Lazy is resolved, and it is registered for lifecycle events. onCreateView checks the
 * presenter's type, builds the matching view delegate and attaches it to that presenter. Menu,
 * back press and page title calls are then passed on by presenter type. onCreate must have run
 * before onCreateView, since the view depends on the presenter.
 */
package tv.twitch.android.settings.personalizedads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.settings.R
import tv.twitch.android.settings.cookieconsent.CookieConsentPresenter
import tv.twitch.android.settings.cookieconsent.CookieConsentViewDelegate
import tv.twitch.android.shared.privacy.PrivacyConsentHolder
import tv.twitch.android.shared.ui.elements.list.NoContentConfig
import tv.twitch.android.core.strings.R as StringsR

class PersonalizedAdsFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject
    lateinit var cookieConsentPresenter: dagger.Lazy<CookieConsentPresenter>

    /**
     * A named injected flag. When it is true, the personalized ads screen gets a footer that holds
     * a loading button.
     */
    @field:[Inject Named(IntentExtras.BooleanSettingsLaunchedDirectly)]
    @JvmField var launchedDirectly: Boolean = false

    @Inject
    lateinit var personalizedAdsPresenter: dagger.Lazy<PersonalizedAdsPresenter>

    @Inject
    lateinit var privacyConsentHolder: PrivacyConsentHolder

    /**
     * Stays null until onCreate runs. It holds the chosen presenter, so menu and back handling
     * work without knowing its type.
     */
    private var privacyConsentPresenter: PrivacyConsentPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu,
        // which both pass on to the presenter.
        setHasOptionsMenu(true)

        // The presenters are wrapped in Lazy, so the one not chosen is never created.
        privacyConsentPresenter = if (privacyConsentHolder.shouldUseCookieConsent()) {
            cookieConsentPresenter.get().also { registerForLifecycleEvents(it) }
        } else {
            personalizedAdsPresenter.get().also { registerForLifecycleEvents(it) }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        privacyConsentPresenter?.prepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        privacyConsentPresenter?.createOptionsMenu(menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (privacyConsentPresenter is PersonalizedAdsPresenter) {
            // takeIf gives null when launchedDirectly is false. The footer and its delegate are
            // then both null, and the presenter is attached with no footer delegate.
            val footer =
                inflater.takeIf { launchedDirectly }
                    ?.inflate(R.layout.personalized_ads_footer_view, container, false)
            val footerViewDelegate = footer?.let { LoadingButtonViewDelegate(inflater.context, it)}
            val personalizedAdsViewDelegate = PersonalizedAdsViewDelegate.create(
                inflater,
                container,
                footer,
                NoContentConfig.createDefaultConfig(inflater.context),
                false
            ).apply {
                (privacyConsentPresenter as PersonalizedAdsPresenter).attachViewDelegate(
                    this,
                    footerViewDelegate
                )
            }

            personalizedAdsViewDelegate.contentView
        } else if (privacyConsentPresenter is CookieConsentPresenter) {
            val cookieConsentViewDelegate =
                CookieConsentViewDelegate.create(inflater, container, false).apply {
                    (privacyConsentPresenter as CookieConsentPresenter).attachViewDelegate(this)
                }

            cookieConsentViewDelegate.contentView
        } else {
            // Reached only if no presenter was set. The fragment then has no view.
            null
        }
    }

    override fun onResume() {
        super.onResume()
        // The title follows the presenter type. Anything other than cookie consent, including
        // null, gets the verification title.
        if (privacyConsentPresenter is CookieConsentPresenter) {
            setPageTitle(StringsR.string.cookie_consent_actionbar_title)
        } else {
            setPageTitle(StringsR.string.gdpr_consent_verification_actionbar_title)
        }
    }

    override fun onBackPressed(): Boolean {
        // With no presenter the back press is not consumed.
        return privacyConsentPresenter?.onBackPressed() ?: false
    }
}
