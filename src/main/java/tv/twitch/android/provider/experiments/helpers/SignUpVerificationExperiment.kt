package tv.twitch.android.provider.experiments.helpers

interface SignUpVerificationExperiment {
    /** Whether sign up opens on the phone number field instead of the email field. */
    fun startWithPhoneNumber(): Boolean

    /** Whether the user may switch between phone number and email during sign up. */
    fun allowTypeSwitching(): Boolean
}
