package tv.twitch.android.shared.experiments

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.twitch.android.provider.experiments.Group
import tv.twitch.android.provider.experiments.MiniExperimentModel
import tv.twitch.android.provider.experiments.MiniExperimentParam

/**
 * A device lands in a group by the SHA-1 of experiment id + device id + seed, read as a fraction
 * of the 32-bit range and laid over the groups' weights: for "exp-123" with seed 7, "device-4"
 * hashes to about 0.011 and "device-7" to about 0.476, so with weights 1 (control) and 3
 * (treatment) the first is in control (below 0.25) and the second in treatment (it would be
 * control were the groups weighted evenly). A user id offered to a device-id experiment gets
 * the default treatment, marked unsuccessful.
 */
@RunWith(RobolectricTestRunner::class)
class MiniExperimentBucketerTest {

    private val bucketer = MiniExperimentBucketer(RuntimeEnvironment.getApplication(), HashUtilWrapper())

    private val model = MiniExperimentModel(
        id = "exp-123",
        groups = listOf(Group("control", 1), Group("treatment", 3)),
        version = 1,
        experimentType = 1,
        seed = 7
    )

    @Test
    fun devicesAreBucketedByHashAndWeight() {
        assertEquals(
            TreatmentAndSuccess("control", true),
            bucketer.getTreatmentGroup(model, "default", MiniExperimentParam.DeviceId("device-4"))
        )
        assertEquals(
            TreatmentAndSuccess("treatment", true),
            bucketer.getTreatmentGroup(model, "default", MiniExperimentParam.DeviceId("device-7"))
        )
    }

    @Test
    fun paramOfTheWrongTypeGetsTheDefault() {
        assertEquals(
            TreatmentAndSuccess("default", false),
            bucketer.getTreatmentGroup(model, "default", MiniExperimentParam.UserId.LoggedIn("12345"))
        )
    }
}
