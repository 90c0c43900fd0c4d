/*
 * Builds the NetzDG dialog's dependencies from its fragment arguments, reading each one from the
 * Bundle when the graph resolves it. The content type and the four string values fail fast when
 * absent. The channel id is optional and may be null, and the fragment itself is bound as the
 * dismiss delegate.
 */
package tv.twitch.android.shared.report.impl.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.shared.report.impl.NetzDGBundleKeys
import tv.twitch.android.shared.report.impl.NetzDGDialogFragment
import tv.twitch.android.shared.report.pub.ReportContentType

@Module
class NetzDGFragmentModule {

	@Provides
	@Named(NetzDGBundleKeys.REPORT_CONTENT_TYPE)
	fun provideReportContentType(fragment: NetzDGDialogFragment): ReportContentType {
		// A missing arguments Bundle or missing key yields null, which fails the cast to the
		// non-null ReportContentType.
		return fragment.arguments?.getSerializable("reportContentType") as ReportContentType
	}

	@Provides
	@Named(NetzDGBundleKeys.CHANNEL_ID)
	fun provideChannelId(fragment: NetzDGDialogFragment): Int? {
		val argument = fragment.arguments?.getInt("channelId")
		// -1 marks "no channel" and maps to null, while 42 stays 42; a missing key reads as the
		// Bundle default 0, not null.
		return argument?.takeIf { it != -1 }
	}

	@Provides
	@Named(NetzDGBundleKeys.CONTENT_ID)
	fun provideContentId(fragment: NetzDGDialogFragment): String {
		return fragment.arguments?.getString("reportContentId")
			?: error("ContentId must be non-null")
	}

	@Provides
	@Named(NetzDGBundleKeys.TARGET_ID)
	fun provideTargetId(fragment: NetzDGDialogFragment): String {
		return fragment.arguments?.getString("reportTargetId")
			?: error("TargetId must be non-null")
	}

	@Provides
	@Named(NetzDGBundleKeys.REASON)
	fun provideReportReason(fragment: NetzDGDialogFragment): String {
		return fragment.arguments?.getString("reportReason")
			?: error("Reason must be non-null")
	}

	@Provides
	@Named(NetzDGBundleKeys.DESCRIPTION)
	fun provideReportDescription(fragment: NetzDGDialogFragment): String {
		return fragment.arguments?.getString("reportDescription")
			?: error("Description must be non-null")
	}

	@Provides
	fun provideDismissDelegate(fragment: NetzDGDialogFragment): DialogDismissDelegate {
		return fragment
	}
}
