/*
 * Hosts the username reset introduction screen. onCreate registers the injected presenter for
 * lifecycle events. Each onCreateView builds a new view delegate, attaches it to the presenter and
 * returns its content view, so injection must finish before either method runs.
 */
package tv.twitch.android.login.usernamereset.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.fragments.TwitchDaggerFragment
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper

class UsernameResetIntroductionFragment : TwitchDaggerFragment() {

    @Inject lateinit var presenter: UsernameResetIntroductionPresenter
    @Inject lateinit var annotationSpanHelper: AnnotationSpanHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerForLifecycleEvents(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the title only when an action bar exists; the safe call skips it otherwise.
        getActionBar()?.title = ""
        val context = inflater.context
        // No container is passed, so the view is inflated unattached and handed back for the
        // fragment framework to add.
        val viewDelegate = UsernameResetIntroductionViewDelegate(context, annotationSpanHelper)
        presenter.attach(viewDelegate)
        return viewDelegate.contentView
    }

    companion object
}
