package tv.twitch.android.models.dialog

/**
 * Both subclasses override every property, so reads through this base type return the subclass
 * values.
 */
sealed class TwitchAlertDialogButtonModel(
    open val text: String,
    open val textColorResId: Int? = null,
    open val backgroundResId: Int? = null,
    open val buttonBackgroundColorResId: Int? = null
) {
    /**
     * buttonBackgroundColorResId is not forwarded to the superclass; the override alone supplies
     * it.
     */
    data class Default(
        override val text: String,
        override val textColorResId: Int? = null,
        override val backgroundResId: Int? = null,
        override val buttonBackgroundColorResId: Int? = null,
        val clickListener: ((IDismissableView) -> Unit)? = null,
    ) : TwitchAlertDialogButtonModel(
        text,
        textColorResId,
        backgroundResId
    )

    /**
     * The click listener also receives a String alongside the dismissable view, unlike Default's.
     */
    data class Input(
        override val text: String,
        override val textColorResId: Int? = null,
        override val backgroundResId: Int? = null,
        override val buttonBackgroundColorResId: Int? = null,
        val inputModel: TwitchAlertDialogInputModel,
        val clickListener: ((IDismissableView, String) -> Unit)? = null,
    ): TwitchAlertDialogButtonModel(
        text,
        textColorResId,
        backgroundResId
    )
}
