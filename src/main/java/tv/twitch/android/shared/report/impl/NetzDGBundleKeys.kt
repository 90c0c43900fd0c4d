package tv.twitch.android.shared.report.impl

/**
 * The argument keys of NetzDGDialogFragment, which also name (@Named) the values its module
 * provides from them.
 */
object NetzDGBundleKeys {
    const val REPORT_CONTENT_TYPE = "reportContentType"
    const val CHANNEL_ID = "channelId"
    const val CONTENT_ID = "reportContentId"
    const val TARGET_ID = "reportTargetId"
    const val REASON = "reportReason"
    const val DESCRIPTION = "reportDescription"
}
