/*
 * Renders ExamplePresenter state into a view whose root is a plain FrameLayout made from the given
 * Context, and emits ExamplePresenter.Event.View events.
 */
package tv.twitch.android.core.mvp.example

import android.content.Context
import android.widget.FrameLayout
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate

class ExampleViewDelegate(context: Context) :
    RxViewDelegate<ExamplePresenter.State, ExamplePresenter.Event.View>(FrameLayout(context)) {

    // Update your views based on updates to View state
    override fun render(state: ExamplePresenter.State) {
        when (state) {
            ExamplePresenter.State.Init -> TODO()
        }
    }
}
