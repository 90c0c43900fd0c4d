package tv.twitch.android.shared.experiments.helpers

import javax.inject.Inject
import tv.twitch.android.provider.experiments.Experiment
import tv.twitch.android.provider.experiments.ExperimentHelper
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperiment
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperimentVariants

/**
 * Sign-up verification flow: the phone_first groups start with a phone number, and only
 * phone_first_no_switching forbids switching to e-mail. Control and unknown groups keep the
 * default flow.
 */
class SignUpVerificationExperimentImpl @Inject constructor(
    private val experimentHelper: ExperimentHelper
) : SignUpVerificationExperiment {

    private val variant: SignUpVerificationExperimentVariants?
        get() = SignUpVerificationExperimentVariants.fromStr(
            experimentHelper.getGroupForExperiment(Experiment.VERIFICATION_AT_SIGN_UP)
        )

    override fun startWithPhoneNumber(): Boolean = when (variant) {
        SignUpVerificationExperimentVariants.PHONE_FIRST,
        SignUpVerificationExperimentVariants.PHONE_FIRST_NO_SWITCHING -> true
        else -> false
    }

    override fun allowTypeSwitching(): Boolean =
        variant != SignUpVerificationExperimentVariants.PHONE_FIRST_NO_SWITCHING
}
