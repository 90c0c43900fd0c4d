package tv.twitch.android.feature.update

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UpdatePromptTrackerTest {

    @Test
    fun targetAppVersionIsReadFromTheVersionCodeDigits() {
        // The units digit is ignored: patch, minor and major come from the digits above it.
        assertEquals("8.12.34", UpdatePromptTracker.getTargetAppVersion(812340))
        assertEquals("9.5.7", UpdatePromptTracker.getTargetAppVersion(905079))
    }

    @Test
    fun versionCodesBelowMajorEightOrMissingGiveNoVersion() {
        assertNull(UpdatePromptTracker.getTargetAppVersion(712340))
        assertNull(UpdatePromptTracker.getTargetAppVersion(null))
    }
}
