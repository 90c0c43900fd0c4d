/*
 * Shows the action bar with the entity-information title when active. It embeds a KFTC disclaimer
 * view, built from the injected factory and wired to the shared KFTC presenter, inside the
 * screen's container.
 */
package tv.twitch.android.settings.entityinformation

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.legal.kftc.KftcPresenter
import tv.twitch.android.shared.legal.kftc.KftcViewDelegate

class KftcEntityInformationPresenter @Inject
constructor(
    private val activity: FragmentActivity,
    private val kftcPresenter: KftcPresenter,
    private val kftcViewDelegateFactory: KftcViewDelegate.Factory,
    private val actionBar: ActionBar?
) : BasePresenter() {

    private var viewDelegate: KftcEntityInformationViewDelegate? = null

    override fun onActive() {
        super.onActive()
        // The action bar may be absent, in which case activation changes nothing on screen.
        actionBar?.run {
            show()
            setTitle(R.string.entity_information)
        }
    }

    fun attachViewDelegate(viewDelegate: KftcEntityInformationViewDelegate) {
        // Call this once per delegate: each call builds another disclaimer view, attaches it to
        // the KFTC presenter and appends it to the same container.
        val kftcViewDelegate = kftcViewDelegateFactory.create(activity)
        kftcPresenter.attachViewDelegate(kftcViewDelegate)

        viewDelegate.disclaimerContainer.addView(kftcViewDelegate.contentView)

        this.viewDelegate = viewDelegate
    }
}
