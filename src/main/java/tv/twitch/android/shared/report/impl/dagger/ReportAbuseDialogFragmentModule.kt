/*
 * Binds the report-abuse dialog's report model from its arguments and exposes the fragment as its
 * dismiss delegate, failing at resolution time if either is unavailable.
 */
package tv.twitch.android.shared.report.impl.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.shared.report.impl.ReportAbuseDialogFragment
import tv.twitch.android.shared.report.pub.UserReportModel

@Module
class ReportAbuseDialogFragmentModule {
    @Provides
    fun provideUserReportModel(fragment: ReportAbuseDialogFragment): UserReportModel =
        fragment.arguments?.getParcelable(
            "userReportInfo"
        )
            ?: error("UserReportModel must be non-null")

    @Provides
    fun provideDismissDelegate(fragment: ReportAbuseDialogFragment): DialogDismissDelegate {
        // The checked cast throws for a fragment that does not implement the interface, instead of
        // returning null.
        return (fragment as? DialogDismissDelegate)
            ?: throw IllegalArgumentException("ReportAbuseDialogFragment must implement DialogDismissDelegate")
    }
}
