/*
 * Turns raw touch events on a timeline into menu clicks, snapshot clicks and snapshot long
 * presses, each reported with an event id. Callers set the three listeners and register each
 * item's vertical position with putClickPosition before any touch arrives. ACTION_DOWN records the
 * start point and schedules a long-press check; ACTION_UP dispatches a click and cancels that
 * check. Both paths map the start Y to the registered item at or above it.
 */
package timeline.touch

import android.os.Handler
import android.view.MotionEvent
import android.view.ViewConfiguration
import timeline.recording.layout.RecordingTimelineDimens
import java.util.TreeMap

internal class TouchHandler(private val sizeCache: RecordingTimelineDimens) : TouchEventSink {
    private var ignoreMenuClick: Boolean = false
    private lateinit var snapshotItemLongClickListener: (Long, MotionEvent) -> Unit
    private lateinit var snapshotItemClickListener: (Long) -> Unit
    private lateinit var menuItemClickListener: (Long) -> Unit
    private val longPressDurationMs: Int = ViewConfiguration.getLongPressTimeout()
    /**
     * Sorted by pixel position so floorEntry can find the nearest item at or above a touch.
     * Putting an id at a position already in the map overwrites the earlier id.
     */
    private val clickEventPositionTreeMap = TreeMap<Int, Long>()
    /**
     * Largest movement in pixels allowed on each axis between down and up for the gesture to still
     * count as a click.
     */
    private val clickMaxThreshold = 200
    private var startTouchX: Float = 0F
    private var startTouchY: Float = 0F
    private lateinit var longPressRunnable: LongPressRunnable

    private val longPressHandler: Handler = Handler()

    private fun isWithinClickThreshold(
        startX: Float,
        endX: Float,
        startY: Float,
        endY: Float
    ): Boolean {
        val differenceX = Math.abs(startX - endX)
        val differenceY = Math.abs(startY - endY)
        // Both axes must stay under the threshold. A move of 150 in X and 10 in Y counts as a
        // click, but 200 on either axis does not.
        return differenceX < clickMaxThreshold && differenceY < clickMaxThreshold
    }

    private fun isMenuItemHit(x: Float, y: Float, closestItemY: Int): Boolean {
        // Hits only inside the menu trigger's horizontal band, and only up to one
        // pixelsPerMillisecond below the item's registered position.
        return x in sizeCache.menuTriggerLeft..sizeCache.menuTriggerRight && y <= closestItemY + sizeCache.pixelsPerMillisecond
    }

    private fun isSnapshotItemHit(x: Float, y: Float, closestItemY: Int): Boolean {
        return x in sizeCache.bitmapLeft..(sizeCache.bitmapLeft + sizeCache.bitmapWidth) && y <= closestItemY + sizeCache.pixelsPerMillisecond
    }

    private fun dispatchClick(event: MotionEvent) {
        // The item registered at the nearest position at or above the touch start
        val closestItemEntry: Map.Entry<Int, Long>? = clickEventPositionTreeMap.floorEntry(startTouchY.toInt())
        // With items registered at 0 and 300 and a start Y of 250, the item at 0 is chosen.
        // Nothing fires if no item is at or above the start.
        if (isWithinClickThreshold(startTouchX, event.x, startTouchY, event.y) && closestItemEntry != null) {
            // A menu hit wins over a snapshot hit unless menu clicks are being ignored.
            if (!ignoreMenuClick && isMenuItemHit(event.x, event.y, closestItemEntry.key)) {
                menuItemClickListener(closestItemEntry.value)
            } else if (isSnapshotItemHit(event.x, event.y, closestItemEntry.key)) {
                snapshotItemClickListener(closestItemEntry.value)
            }
        }
    }

    override fun setOnMenuItemClickListener(listener: (Long) -> Unit) {
        menuItemClickListener = listener
    }

    override fun setOnSnapshotItemClickListener(listener: (Long) -> Unit) {
        snapshotItemClickListener = listener
    }

    override fun setOnSnapshotItemLongClickListener(listener: (Long, MotionEvent) -> Unit) {
        snapshotItemLongClickListener = listener
    }

    override fun putClickPosition(position: Int, eventId: Long) {
        clickEventPositionTreeMap[position] = eventId
    }

    override fun clearClickPositions() {
        clickEventPositionTreeMap.clear()
    }

    override fun setIgnoreMenuClick(ignore: Boolean) {
        ignoreMenuClick = ignore
    }

    override fun onTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTouchX = event.x
                startTouchY = event.y
                longPressRunnable = LongPressRunnable(event)
                // The long-press check runs after the system long-press timeout unless ACTION_UP
                // removes it first.
                longPressHandler.postDelayed(longPressRunnable, longPressDurationMs.toLong())
            }
            MotionEvent.ACTION_UP -> {
                // Click dispatch does not depend on the long-press state, so a release after the
                // timeout can fire both the long press and a click.
                dispatchClick(event)
                longPressHandler.removeCallbacks(longPressRunnable)
            }
        }
    }

    /**
     * Tests the down position against the snapshot area only, and passes the saved down event to
     * the listener.
     */
    inner class LongPressRunnable(val event: MotionEvent) : Runnable {
        override fun run() {
            val closestItemEntry: Map.Entry<Int, Long>? = clickEventPositionTreeMap.floorEntry(startTouchY.toInt())
            if (closestItemEntry != null && isSnapshotItemHit(startTouchX, startTouchY, closestItemEntry.key)) {
                snapshotItemLongClickListener(closestItemEntry.value, event)
            }
        }
    }
}
