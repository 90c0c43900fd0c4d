/*
 * Injects this dialog fragment through dagger-android on attach and offers its injector to child
 * fragments that look up a HasAndroidInjector parent.
 */
package tv.twitch.android.core.fragments

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * A dialog fragment injected by dagger-android when it attaches.
 */
open class TwitchDaggerDialogFragment : TwitchDialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Runs ahead of super.onAttach, so injected fields exist before the fragment's later
        // callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector
}
