/*
 * Hosts the username-change screen. The presenter is injected and registered for lifecycle events
 * in onCreate. Each onCreateView builds a fresh view delegate, attaches the presenter to it and
 * returns the delegate's content view.
 */
package tv.twitch.android.login.usernamereset.change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class UsernameResetChangeNameFragment : TwitchDaggerFragment() {

    @Inject lateinit var annotationSpanHelper: AnnotationSpanHelper

    @Inject lateinit var presenter: UsernameResetChangeNamePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate, before any view exists, lets the presenter receive lifecycle
        // callbacks before attach runs in onCreateView.
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Blanks the action bar title, if there is an action bar, so this screen shows no heading
        // text.
        actionBar?.title = ""

        val viewDelegate = UsernameResetChangeNameViewDelegate(inflater.context, annotationSpanHelper)
        presenter.attach(viewDelegate)

        return viewDelegate.contentView
    }

    companion object
}
