/*
 * Hosts the signup screen. Dagger injects the presenter and span helper, and the presenter is
 * registered for lifecycle events when the fragment is created. Each view creation builds a fresh
 * signup view delegate and date picker delegate and attaches both to that same presenter. Back
 * presses go to the presenter, whose result tells whether it used the event.
 */
package tv.twitch.android.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.input.DatePickerViewDelegate
import tv.twitch.android.shared.ui.elements.span.ISpanHelper

class SignUpFragment : TwitchDaggerFragment(), BackPressListener {
    @Inject
    lateinit var presenter: SignUpPresenter
    @Inject
    lateinit var spanHelper: ISpanHelper

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so the presenter is already receiving lifecycle
        // callbacks when its delegates are attached.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDelegate = SignUpViewDelegate.create(inflater, container, spanHelper)
        val datePickerViewDelegate = DatePickerViewDelegate.inflate(layoutInflater)
        presenter.attachViewDelegates(viewDelegate, datePickerViewDelegate)
        return viewDelegate.contentView
    }

    override fun onBackPressed(): Boolean {
        return presenter.onBackPressed()
    }
}
