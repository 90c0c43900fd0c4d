/*
 * Provides the web-view report dialog's report model from the fragment's "userReportInfo"
 * argument, throwing IllegalStateException when the argument or the Bundle is missing.
 */
package tv.twitch.android.shared.report.impl.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.shared.report.impl.webview.WebViewReportDialogFragment
import tv.twitch.android.shared.report.pub.UserReportModel

@Module
class WebViewReportDialogFragmentModule {
    @Provides
    fun provideUserReportModel(fragment: WebViewReportDialogFragment): UserReportModel =
        fragment.arguments?.getParcelable(
            "userReportInfo"
        ) ?: error("UserReportModel must be non-null")
}
