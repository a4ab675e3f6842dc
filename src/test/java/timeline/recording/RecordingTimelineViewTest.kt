/*
 * Robolectric tests that drive RecordingTimelineView through dispatchTouchEvent and log every
 * TouchHandler callback as text. setUp fixes the layout sizes and registers click positions 100
 * and 400 for event ids 3 and 7. Each test then checks which taps, holds or drags reach which
 * listener, judged by the x band and the nearest registered position.
 */
package timeline.recording

import android.view.MotionEvent
import android.view.ViewConfiguration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RecordingTimelineViewTest {
    private val view = RecordingTimelineView(RuntimeEnvironment.getApplication(), null)
    private val clicks = mutableListOf<String>()

    @Before
    fun setUp() {
        // Bitmap column 90..290 (12-hour), menu band 250..350, overlapping at 250..290.
        view.sizes.bitmapWidth = 200f
        view.sizes.menuTriggerLeft = 250f
        view.sizes.menuTriggerRight = 350f
        view.sizes.pixelsPerMillisecond = 2f
        view.touchEvents.setOnMenuItemClickListener { clicks.add("menu $it") }
        view.touchEvents.setOnSnapshotItemClickListener { clicks.add("snapshot $it") }
        view.touchEvents.setOnSnapshotItemLongClickListener { id, _ -> clicks.add("long $id") }
        view.touchEvents.putClickPosition(100, 3L)
        view.touchEvents.putClickPosition(400, 7L)
    }

    private fun touch(action: Int, x: Float, y: Float) {
        // Every event is stamped at time 0, so no time passes between DOWN and UP unless the main
        // looper is advanced.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    private fun tap(x: Float, y: Float, upX: Float = x) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, upX, y)
    }

    @Test
    fun tapsReachMenuAndSnapshot() {
        // x 300 lies in the menu band but past the bitmap column, and y 402 resolves to position
        // 400, giving "menu 7".
        tap(300f, 402f)
        // x 150 lies only in the bitmap column, so this tap reaches the snapshot listener for id
        // 7.
        tap(150f, 400f)
        // y 120 is near neither registered position, so this tap inside the overlap reports
        // nothing. That is why only two entries are expected.
        tap(270f, 120f)
        assertEquals(listOf("menu 7", "snapshot 7"), clicks)
    }

    @Test
    fun ignoredMenuLetsOverlapReachSnapshot() {
        // At x 270, inside the overlap, the menu takes the tap while menu clicks are not ignored.
        tap(270f, 401f)
        view.touchEvents.setIgnoreMenuClick(true)
        // With menu clicks ignored, the same tap falls through to the snapshot column.
        tap(270f, 401f)
        assertEquals(listOf("menu 7", "snapshot 7"), clicks)
    }

    @Test
    fun heldPressReachesLongClick() {
        touch(MotionEvent.ACTION_DOWN, 150f, 101f)
        // Advancing the main looper just past the long-press timeout, with no UP sent, makes the
        // press at y 101 fire a long click for id 3.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 1L, TimeUnit.MILLISECONDS)
        assertEquals(listOf("long 3"), clicks)
    }

    @Test
    fun driftOrClearedPositionsClickNothing() {
        // DOWN at x 90 and UP at x 290 span the whole column, so the drift cancels the tap.
        tap(90f, 401f, upX = 290f)
        view.touchEvents.clearClickPositions()
        // After clearClickPositions, y 401 maps to no id, so this tap, which would otherwise give
        // "snapshot 7", reports nothing.
        tap(150f, 401f)
        assertEquals(emptyList<String>(), clicks)
    }
}
