package tv.twitch.android.provider.primary.fragment.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Knows which activity is the app's primary one. The application sets it at start.
 */
class PrimaryFragmentActivityType private constructor() {
    @Volatile
    private var primaryActivityClass: Class<out Activity>? = null

    fun setPrimaryActivityClass(primaryActivityClass: Class<out Activity>) {
        this.primaryActivityClass = primaryActivityClass
    }

    fun getPrimaryActivityClassName(): String = requirePrimaryActivityClass().name

    /** An intent that opens the primary activity. */
    fun createPrimaryActivityIntent(context: Context): Intent =
        Intent(context, requirePrimaryActivityClass())

    private fun requirePrimaryActivityClass(): Class<out Activity> =
        primaryActivityClass ?: throw IllegalStateException("The primary activity class has not been set")

    companion object {
        private val instance = PrimaryFragmentActivityType()

        @JvmStatic
        fun getInstance(): PrimaryFragmentActivityType = instance
    }
}
