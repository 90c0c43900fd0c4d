/*
 * Inflates the app-install bottom sheet layout and turns taps on its close-ad text into a
 * CloseAdClicked event. It draws nothing from presenter state, so it works only as an event
 * source. Instances come from the nested injected factory.
 */
package tv.twitch.android.feature.app.install

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate

class AppInstallBottomSheetViewDelegate(context: Context, root: View) : RxViewDelegate<AppInstallPresenter.State, AppInstallPresenter.Event>(context,
    root) {
    private val closeAdTextView = findView<TextView>(R.id.app_install_close_ad)

    class AppInstallBottomSheetViewDelegateFactory
        @Inject
        constructor(private val context: Context) {

        fun create(): AppInstallBottomSheetViewDelegate {
            // Inflated with no parent, so the caller decides where the sheet's view is attached.
            val view = LayoutInflater.from(context).inflate(R.layout.app_install_bottom_sheet, null)
            return AppInstallBottomSheetViewDelegate(context, view)
        }
    }

    init {
        closeAdTextView.setOnClickListener {
            pushEvent(AppInstallPresenter.Event.CloseAdClicked)
        }
    }

    override fun render(state: AppInstallPresenter.State) {
        // EMPTY
    }
}
