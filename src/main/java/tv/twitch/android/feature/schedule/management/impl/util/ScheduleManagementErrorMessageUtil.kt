/*
 * Maps each schedule-management error enum to a string resource id from the shared core strings,
 * so a failed delete, interrupt, resume, create or update can be shown as a user-facing message.
 * Each function is an extension on one error type and returns only the id; turning it into text is
 * left to the caller. Every when is the return expression, so it must cover each constant, and
 * adding a constant to any of these enums stops compilation until it gets a mapping here. In each
 * of the five mappings the unknown case lands on the same generic unknown-error string.
 */
package tv.twitch.android.feature.schedule.management.impl.util

import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleSegmentError
import tv.twitch.android.feature.schedule.management.pub.model.DeleteScheduleError
import tv.twitch.android.feature.schedule.management.pub.model.InterruptScheduleErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.ResumeScheduleErrorCode
import tv.twitch.android.feature.schedule.management.pub.model.UpdateScheduleSegmentErrorCode

/**
 * Delete is the one mapping whose permission failure gets its own delete-specific string instead
 * of sm_generic_permission_denied.
 */
fun DeleteScheduleError.toStringResId(): Int {
    return when (this) {
        DeleteScheduleError.PERMISSION_DENIED -> R.string.sm_delete_permission_denied
        DeleteScheduleError.UNKNOWN -> R.string.sm_generic_unknown_error
    }
}

/**
 * Interrupt names its permission failure FORBIDDEN rather than PERMISSION_DENIED, yet it lands on
 * the same generic permission string that the resume, create and update mappings use.
 */
fun InterruptScheduleErrorCode.toStringResId(): Int {
    return when (this) {
        InterruptScheduleErrorCode.FORBIDDEN -> R.string.sm_generic_permission_denied
        InterruptScheduleErrorCode.NOT_FOUND -> R.string.sm_schedule_not_found
        // This is the only interrupt error with an interrupt-specific string; the others reuse
        // generic or not-found strings.
        InterruptScheduleErrorCode.END_TOO_FAR_IN_FUTURE -> R.string.sm_interrupt_end_too_far_in_future
        InterruptScheduleErrorCode.INVALID_ARGUMENT -> R.string.sm_generic_invalid_arguments
        InterruptScheduleErrorCode.UNKNOWN__ -> R.string.sm_generic_unknown_error
    }
}

/**
 * Resume has three cases, and its not-found case shares sm_schedule_not_found with the interrupt,
 * create and update mappings.
 */
fun ResumeScheduleErrorCode.toStringResId(): Int {
    return when (this) {
        ResumeScheduleErrorCode.PERMISSION_DENIED -> R.string.sm_generic_permission_denied
        ResumeScheduleErrorCode.NOT_FOUND -> R.string.sm_schedule_not_found
        ResumeScheduleErrorCode.UNKNOWN__ -> R.string.sm_generic_unknown_error
    }
}

/**
 * INVALID_SEGMENT_COUNT and REPEAT_ENDS_AFTER_COUNT_INVALID appear only in this mapping and not in
 * the update one.
 */
fun CreateScheduleSegmentError.toStringResId(): Int {
    return when (this) {
        CreateScheduleSegmentError.PERMISSION_DENIED ->
            R.string.sm_generic_permission_denied
        CreateScheduleSegmentError.NOT_FOUND ->
            R.string.sm_schedule_not_found
        CreateScheduleSegmentError.INVALID_CATEGORY_COUNT ->
            R.string.sm_create_segment_invalid_category_count
        CreateScheduleSegmentError.OVERLAPPING_SEGMENTS ->
            R.string.sm_create_segment_overlapping_segment
        CreateScheduleSegmentError.INVALID_TITLE ->
            R.string.sm_create_segment_invalid_title
        CreateScheduleSegmentError.TITLE_FAILED_MODERATION ->
            R.string.sm_create_segment_title_failed_moderation
        CreateScheduleSegmentError.INVALID_TIMEZONE ->
            R.string.sm_create_segment_invalid_timezone
        CreateScheduleSegmentError.INVALID_CATEGORIES ->
            R.string.sm_create_segment_invalid_categories
        CreateScheduleSegmentError.INVALID_START_DAY ->
            R.string.sm_create_segment_invalid_start_day
        CreateScheduleSegmentError.INVALID_START_HOUR ->
            R.string.sm_create_segment_invalid_start_hour
        CreateScheduleSegmentError.INVALID_START_MINUTE ->
            R.string.sm_create_segment_invalid_start_minute
        CreateScheduleSegmentError.INVALID_DURATION ->
            R.string.sm_create_segment_invalid_duration
        CreateScheduleSegmentError.INVALID_SEGMENT ->
            R.string.sm_create_segment_invalid_segment
        // INVALID_ARGUMENT falls back to the generic invalid-arguments string also used by
        // interrupt, while the field errors above get segment-specific strings.
        CreateScheduleSegmentError.INVALID_ARGUMENT ->
            R.string.sm_generic_invalid_arguments
        CreateScheduleSegmentError.INVALID_SEGMENT_COUNT ->
            R.string.sm_create_segment_invalid_segment_count
        CreateScheduleSegmentError.REPEAT_ENDS_AFTER_COUNT_INVALID ->
            R.string.sm_create_segment_invalid_repeats_ends_after
        CreateScheduleSegmentError.FIRST_OCCURRENCE_DATE_IN_PAST ->
            R.string.sm_create_segment_first_occ_date_in_past
        CreateScheduleSegmentError.UNKNOWN ->
            R.string.sm_generic_unknown_error
    }
}

/**
 * Every error that update shares with create maps to the same id, so editing one of those
 * sm_create_segment_ strings changes the message in both flows.
 */
fun UpdateScheduleSegmentErrorCode.toStringResId(): Int {
    return when (this) {
        UpdateScheduleSegmentErrorCode.PERMISSION_DENIED ->
            R.string.sm_generic_permission_denied
        UpdateScheduleSegmentErrorCode.INVALID_CATEGORY_COUNT ->
            R.string.sm_create_segment_invalid_category_count
        UpdateScheduleSegmentErrorCode.NOT_FOUND ->
            R.string.sm_schedule_not_found
        // Errors that appear only in the update mapping, such as this one and ALREADY_STARTED,
        // still use ids under the sm_create_segment_ prefix.
        UpdateScheduleSegmentErrorCode.NO_UPDATED_ATTRIBUTES_PROVIDED ->
            R.string.sm_create_segment_no_update_attrs_provided
        UpdateScheduleSegmentErrorCode.OVERLAPPING_SEGMENTS ->
            R.string.sm_create_segment_overlapping_segment
        UpdateScheduleSegmentErrorCode.INVALID_TITLE ->
            R.string.sm_create_segment_invalid_title
        UpdateScheduleSegmentErrorCode.TITLE_FAILED_MODERATION ->
            R.string.sm_create_segment_title_failed_moderation
        UpdateScheduleSegmentErrorCode.INVALID_TIMEZONE ->
            R.string.sm_create_segment_invalid_timezone
        UpdateScheduleSegmentErrorCode.INVALID_CATEGORIES ->
            R.string.sm_create_segment_invalid_categories
        UpdateScheduleSegmentErrorCode.INVALID_START_DAY ->
            R.string.sm_create_segment_invalid_start_day
        UpdateScheduleSegmentErrorCode.INVALID_START_HOUR ->
            R.string.sm_create_segment_invalid_start_hour
        UpdateScheduleSegmentErrorCode.INVALID_START_MINUTE ->
            R.string.sm_create_segment_invalid_start_minute
        UpdateScheduleSegmentErrorCode.INVALID_DURATION ->
            R.string.sm_create_segment_invalid_duration
        UpdateScheduleSegmentErrorCode.INVALID_SEGMENT ->
            R.string.sm_create_segment_invalid_segment
        UpdateScheduleSegmentErrorCode.INVALID_ARGUMENT ->
            R.string.sm_generic_invalid_arguments
        UpdateScheduleSegmentErrorCode.FIRST_OCCURRENCE_DATE_IN_PAST ->
            R.string.sm_create_segment_first_occ_date_in_past
        UpdateScheduleSegmentErrorCode.FIRST_OCCURRENCE_DATE_ON_RECURRING_SEGMENT ->
            R.string.sm_create_segment_first_occ_on_recurr
        UpdateScheduleSegmentErrorCode.ALREADY_STARTED ->
            R.string.sm_create_segment_already_started
        UpdateScheduleSegmentErrorCode.UNKNOWN ->
            R.string.sm_generic_unknown_error
    }
}
