/*
 * Forwards an insets reapply request to the delegate's content view.
 */
package tv.twitch.android.core.mvp.viewdelegate

fun BaseViewDelegate.requestApplyInsets() {
    contentView.requestApplyInsets()
}
