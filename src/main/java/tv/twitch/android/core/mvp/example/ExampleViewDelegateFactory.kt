/*
 * Builds ExampleViewDelegate instances, passing the injected FragmentActivity in as their Context.
 */
package tv.twitch.android.core.mvp.example

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewfactory.ViewDelegateFactory

class ExampleViewDelegateFactory @Inject constructor(
    private val activity: FragmentActivity
) : ViewDelegateFactory<ExampleViewDelegate>() {
    /**
     * Each call returns a new delegate rather than reusing an earlier one.
     */
    override fun createViewDelegate(): ExampleViewDelegate {
        return ExampleViewDelegate(activity)
    }
}
