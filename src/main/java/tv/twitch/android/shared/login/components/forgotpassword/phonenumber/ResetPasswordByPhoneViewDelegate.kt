/*
 * Turns presenter state into what the reset-by-phone screen shows: a loading spinner and an error
 * banner. Each render starts by hiding the spinner, and only a Loading state shows it again. An
 * Error state makes the banner container visible and fills the banner from string resources or
 * from raw text. The banner delegate is built only when the first error needs it.
 */
package tv.twitch.android.shared.login.components.forgotpassword.phonenumber

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.shared.login.components.ErrorBannerViewDelegate
import tv.twitch.android.shared.login.components.R
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class ResetPasswordByPhoneViewDelegate(
    context: Context,
    root: View,
    twitchUrlSpanHelper: ISpanHelper
) : RxViewDelegate<ResetPasswordByPhonePresenter.State, ResetPasswordByPhonePresenter.Event.ViewEvent>(
    context, root
) {

    private val loadingSpinner: FrameLayout = root.findViewById(R.id.loading_spinner)
    internal val errorBannerContainer: FrameLayout = root.findViewById(R.id.error_banner_container)

    // Created on first use and attached to the banner container at that point
    private val errorBannerViewDelegate: ErrorBannerViewDelegate by lazy {
        ErrorBannerViewDelegate(context, twitchUrlSpanHelper).also {
            errorBannerContainer.addView(it.contentView)
        }
    }

    override fun render(state: ResetPasswordByPhonePresenter.State) {
        // Hiding the spinner first means Init and Error both leave it hidden, so a change from
        // Loading to Error clears it without a separate step.
        loadingSpinner.visibility = View.GONE
        when (state) {
            ResetPasswordByPhonePresenter.State.Init -> Unit
            is ResetPasswordByPhonePresenter.State.Loading -> loadingSpinner.visibility = View.VISIBLE
            is ResetPasswordByPhonePresenter.State.Error -> showError(
                state.titleResId,
                state.subtitleResId,
                state.hasLink,
                state.errorText
            )
        }
    }

    /**
     * Resource ids win: with a non-null titleResId the banner uses the ids and errorText is
     * ignored. Otherwise errorText is shown with no subtitle. If both are null, the container is
     * still made visible but the banner delegate is not touched, so it is not created if no
     * earlier error created it.
     */
    private fun showError(@StringRes titleResId: Int?, @StringRes subtitleResId: Int?, hasLink: Boolean, errorText: String?) {
        errorBannerContainer.visibility = View.VISIBLE
        if (titleResId != null) {
            errorBannerViewDelegate.bindErrorBanner(titleResId, subtitleResId, hasLink)
        } else if (errorText != null) {
            errorBannerViewDelegate.bindErrorBanner(errorText, null)
        }
    }
}
