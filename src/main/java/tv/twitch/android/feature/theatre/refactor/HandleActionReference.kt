/*
 * Wraps a presenter as a plain function that forwards each action to its handleAction.
 */
package tv.twitch.android.feature.theatre.refactor

private class HandleActionReference(private val it: RxStreamPlayerPresenter) :
    (RxStreamPlayerPresenter.Action) -> Unit {
    override fun invoke(action: RxStreamPlayerPresenter.Action) {
        it.handleAction(action)
    }
}
