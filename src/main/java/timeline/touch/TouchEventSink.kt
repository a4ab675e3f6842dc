/*
 * Contract for timeline touch handling. Callers register callbacks for menu clicks, snapshot
 * clicks and long clicks, map click positions to event ids, switch menu clicks off when needed,
 * and feed in raw MotionEvents.
 */
package timeline.touch

import android.view.MotionEvent

interface TouchEventSink {
    fun setOnMenuItemClickListener(listener: (Long) -> Unit)
    fun setOnSnapshotItemClickListener(listener: (Long) -> Unit)
    fun setOnSnapshotItemLongClickListener(listener: (Long, MotionEvent) -> Unit)
    fun putClickPosition(position: Int, eventId: Long)
    fun clearClickPositions()
    fun setIgnoreMenuClick(ignore: Boolean)
    fun onTouchEvent(event: MotionEvent)
}
