package tv.twitch.android.models.communitypoints

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The earnings dialog gets its earnings through fragment arguments, so they must come back whole
 * from a Parcel: every earn type in order, with the optional days and multipliers kept or absent.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityPointsEarningsParcelTest {

    @Test
    fun earningsSurviveFragmentArguments() {
        val earnings = CommunityPointsEarnings(
            listOf(
                EarnTypeItemModel(EarnType.WATCH, 10, 5),
                EarnTypeItemModel(EarnType.FIRST_CHEER, 350, null),
                EarnTypeItemModel(EarnType.FIRST_GIFT_SUB, 500, 12),
                EarnTypeItemModel(EarnType.TIER_2_SUB, multiplierAmount = 0.5)
            )
        )
        val args = Bundle().apply { putParcelable("earnings", earnings) }

        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply {
            classLoader = CommunityPointsEarnings::class.java.classLoader
        }
        parcel.recycle()

        assertEquals(earnings, restored.getParcelable<CommunityPointsEarnings>("earnings"))
    }
}
