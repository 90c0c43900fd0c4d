/*
 * Models alert dialog buttons as two sealed data classes. Default's callback gets the dismissable
 * view, while Input also holds an input model and passes a String to its callback. Both override
 * every base property, so code holding the base type reads the subclass values, even though only
 * three are handed to the base constructor. Default's companion folds many alternative parameter
 * names into one constructor call.
 */
package tv.twitch.android.models.dialog

sealed class TwitchAlertDialogButtonModel(
    open val text: String,
    open val textColorResId: Int? = null,
    open val backgroundResId: Int? = null,
    open val buttonBackgroundColorResId: Int? = null
) {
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
    ) {
        /**
         * For each target, invoke keeps the first non-null name in the listed order. Text comes
         * from text, buttonText, buttonTitle, then resId, so text "OK" with buttonText "Yes" gives
         * "OK". If all four are null, checkNotNull throws IllegalStateException. backgroundResId
         * comes only from buttonBackgroundResId, and the three background colour names go to
         * buttonBackgroundColorResId. Click names are tried from action down to clickListener, so
         * action overrides clickListener, and the listener stays null when none is given.
         */
        companion object {
            /**
             * The other names callers give Default's values: each text, colour, background and
             * click name stands for the constructor parameter of that meaning.
             */
            operator fun invoke(
                text: String? = null,
                buttonText: String? = null,
                buttonTitle: String? = null,
                resId: String? = null,
                textColor: Int? = null,
                textColorRes: Int? = null,
                buttonTextColor: Int? = null,
                labelColor: Int? = null,
                backgroundColor: Int? = null,
                backgroundColorRes: Int? = null,
                buttonBackgroundColor: Int? = null,
                buttonBackgroundResId: Int? = null,
                action: ((IDismissableView) -> Unit)? = null,
                onClick: ((IDismissableView) -> Unit)? = null,
                onClickAction: ((IDismissableView) -> Unit)? = null,
                clickAction: ((IDismissableView) -> Unit)? = null,
                onButtonClicked: ((IDismissableView) -> Unit)? = null,
                onButtonClickedOp: ((IDismissableView) -> Unit)? = null,
                onClickListener: ((IDismissableView) -> Unit)? = null,
                button: ((IDismissableView) -> Unit)? = null,
                clickListener: ((IDismissableView) -> Unit)? = null
            ) = Default(
                text = checkNotNull(text ?: buttonText ?: buttonTitle ?: resId),
                textColorResId = textColor ?: textColorRes ?: buttonTextColor ?: labelColor,
                backgroundResId = buttonBackgroundResId,
                buttonBackgroundColorResId = backgroundColor ?: backgroundColorRes ?: buttonBackgroundColor,
                clickListener = action ?: onClick ?: onClickAction ?: clickAction ?: onButtonClicked
                    ?: onButtonClickedOp ?: onClickListener ?: button ?: clickListener
            )
        }
    }

    /**
     * Only text and inputModel are required here, and the optional callback receives the
     * dismissable view together with a String.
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
