/*
 * Timeline View that builds its layout sizes from the Context and passes every touch event to a
 * TouchHandler built on those same sizes.
 */
package timeline.recording

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import timeline.recording.layout.RecordingTimelineDimens
import timeline.touch.TouchEventSink
import timeline.touch.TouchHandler

class RecordingTimelineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val sizes = RecordingTimelineDimens(context)
    val touchEvents: TouchEventSink = TouchHandler(sizes)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchEvents.onTouchEvent(event)
        // Returning true, including for ACTION_DOWN, makes Android deliver the rest of the gesture
        // (MOVE, UP) to this view.
        return true
    }
}
