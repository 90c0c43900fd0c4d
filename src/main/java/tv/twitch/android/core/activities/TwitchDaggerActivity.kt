/*
 * Activity base that injects itself with Dagger before BaseActivity's onCreate runs, and hands the
 * injected dispatching injector to child components that ask this host for one.
 */
package tv.twitch.android.core.activities

import android.os.Bundle
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Basic activity for apps using Dagger.
 */
open class TwitchDaggerActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so supportFragmentInjector is set before any
        // fragments restored there request it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = supportFragmentInjector

}
