package tv.twitch.android.shared.filterable.content.pager

/**
 * What the user does on a filterable content page: opens the filter and sort sheet, or taps the
 * empty list's "start over".
 */
sealed class FilterableContentPageEvent {
    object OnBottomSheetRequest : FilterableContentPageEvent()
    object EmptyContentClicked : FilterableContentPageEvent()
}
