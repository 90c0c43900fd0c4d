/*
 * Hosts the account reactivation screen: the injected presenter is registered for lifecycle events
 * in onCreate, then onCreateView builds a view delegate, attaches it to the presenter and returns
 * its content view.
 */
package tv.twitch.android.login.reactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class AccountReactivationFragment : TwitchDaggerFragment(), BackPressListener {

    @Inject
    lateinit var presenter: AccountReactivationPresenter

    @Inject
    lateinit var spanHelper: ISpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            AccountReactivationViewDelegate(inflater.context, container, spanHelper)
                    .apply { presenter.attach(this) }
                    .contentView

    /**
     * Yields false in every case, since the presenter only logs the dismissal.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    companion object
}
