/*
 * Checks RecordingTimelineDimens against the system 12/24-hour setting. With the setting unset it
 * expects the wider 12-hour sizes, and after TIME_12_24 is written as "24" it expects narrower
 * ones. In both cases each small item spans 3 pixels either side of its vertical line.
 */
package timeline.recording.layout

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecordingTimelineDimensTest {

    private fun assertSizes(bitmapLeft: Float, recordingLine: Float, eventsLine: Float) {
        // A fresh instance is built for every check, so the second check sees the setting written
        // in between.
        val sizes = RecordingTimelineDimens(RuntimeEnvironment.getApplication())
        assertEquals(bitmapLeft, sizes.bitmapLeft, 0f)
        assertEquals(recordingLine, sizes.recordingVerticalLineMargin, 0f)
        assertEquals(eventsLine, sizes.eventsVerticalLineMargin, 0f)
        // With the 12-hour recording line at 80, the recording small item must span 77 to 83.
        assertEquals(recordingLine - 3f, sizes.recordingSmallItemLeft, 0f)
        assertEquals(recordingLine + 3f, sizes.recordingSmallItemRight, 0f)
        assertEquals(eventsLine - 3f, sizes.eventsSmallItemLeft, 0f)
        assertEquals(eventsLine + 3f, sizes.eventsSmallItemRight, 0f)
    }

    @Test
    fun twelveAndTwentyFourHourSizes() {
        assertSizes(90f, 80f, 100f)
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.System.TIME_12_24, "24")
        // For 24-hour time the bitmap starts at 70 and the lines sit at 60 and 75, so the small
        // items span 57 to 63 and 72 to 78.
        assertSizes(70f, 60f, 75f)
    }
}
