/*
 * Drives the contact-support screen. Once active, it shows the action bar with the forgot-info
 * title and logs a screen view. Once a view delegate is attached, it picks the description text
 * and routes the button to an in-app web view of the support page.
 */
package tv.twitch.android.shared.login.components.contactsupport

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.routing.routers.WebViewRouter
import tv.twitch.android.shared.login.components.ForgotPasswordTracker

class ContactSupportPresenter @Inject constructor(
    @Named("IsPrivileged") private val isPrivileged: Boolean,
    private val activity: FragmentActivity,
    private val actionBar: ActionBar?,
    private val forgotPasswordTracker: ForgotPasswordTracker,
    private val webViewRouter: WebViewRouter,
) : BasePresenter() {

    override fun onActive() {
        super.onActive()

        actionBar?.show()
        actionBar?.setTitle(R.string.forgot_info)

        forgotPasswordTracker.trackContactSupportScreenView()
    }

    private var viewDelegate: ContactSupportViewDelegate? = null

    fun attachViewDelegate(viewDelegate: ContactSupportViewDelegate) {
        this.viewDelegate = viewDelegate
        // Privileged builds swap in the privileged description; otherwise the default text set in
        // the delegate's init stays.
        if (isPrivileged) {
            viewDelegate.setTextFromPrivileged()
        }
        viewDelegate.setListener {
            webViewRouter.showWebViewActivity(activity, R.string.contact_support_url, R.string.forgot_info)
        }
    }
}
