/*
 * Holds the pixel measurements used to draw a recording timeline. The fixed sizes are read from
 * dimension resources once, at construction. Several of them depend on whether the device uses a
 * 24-hour clock. Every var field starts at zero and keeps that value until other code assigns it.
 */
package timeline.recording.layout

import android.content.Context
import android.text.format.DateFormat
import com.nubocam.timeline.R

class RecordingTimelineDimens(
  val context: Context
) {
  /**
   * All vals below are read from these resources during construction, so a later change to the
   * clock format only takes effect in a new instance.
   */
  val resources = context.resources

  val menuCircleRadius = resources.getDimension(R.dimen.recording_menu_circle_radius)
  val menuCircleDistance = resources.getDimension(R.dimen.recording_menu_circle_distance)
  /**
   * The menu positions and bitmap sizes below start at 0f, so any drawing that reads them first
   * places items at the origin.
   */
  var menuCircleXPos: Float = 0f
  var menuTriggerRight: Float = 0f
  var menuTriggerLeft: Float = 0f
  val menuCirclePadding = resources.getDimension(R.dimen.recording_menu_side_padding)
  var bitmapHeightHalved: Float = 0f
  var twoThirdsOfBitmapHeight: Float = 0f
  var bitmapHeight: Float = 0f
  var bitmapRight: Float = 0f
  var bitmapWidth: Float = 0f
  val bitmapRadius = resources.getDimension(R.dimen.recording_bitmap_radius)
  val bitmapLeft = if (DateFormat.is24HourFormat(context)) {
    resources.getDimension(R.dimen.recording_bitmap_margin_24_hour)
  } else {
    resources.getDimension(R.dimen.recording_bitmap_margin_12_hour)
  }
  var stepFromHeight = 0f
  val eventCircleRadius = resources.getDimension(R.dimen.recording_event_circle_radius)
  val eventTextMargin = resources.getDimension(R.dimen.recording_event_text_margin)
  val markerMarginLeft = resources.getDimension(R.dimen.recording_marker_text_margin_left)
  val markerWidth = resources.getDimension(R.dimen.recording_marker_line_width)
  val markerMarginBottom = resources.getDimension(R.dimen.recording_marker_text_margin_bottom)
  /**
   * The 24-hour choice here sets the centre of the vertical background line. The small-item bounds
   * below are derived from that centre.
   */
  val recordingVerticalLineMargin: Float = if (DateFormat.is24HourFormat(context)) {
    resources.getDimension(R.dimen.recording_vertical_background_left_margin_24_hour)
  } else {
    resources.getDimension(R.dimen.recording_vertical_background_left_margin_12_hour)
  }
  val eventsVerticalLineMargin: Float = if (DateFormat.is24HourFormat(context)) {
    resources.getDimension(R.dimen.events_vertical_background_left_margin_24_hour)
  } else {
    resources.getDimension(R.dimen.events_vertical_background_left_margin_12_hour)
  }
  val verticalLineWidth = resources.getDimension(R.dimen.vertical_background_line_width)
  /**
   * Each small item reaches a third of the line width to either side of the centre. For example, a
   * 6px line with a 40px margin gives bounds of 38 to 42.
   */
  val eventsSmallItemLeft: Float = eventsVerticalLineMargin - (verticalLineWidth / 3)
  val eventsSmallItemRight: Float = eventsVerticalLineMargin + (verticalLineWidth / 3)
  val recordingSmallItemLeft: Float = recordingVerticalLineMargin - (verticalLineWidth / 3)
  val recordingSmallItemRight: Float = recordingVerticalLineMargin + (verticalLineWidth / 3)
  /**
   * While this is zero, any time converted to pixels comes out as 0.
   */
  var pixelsPerMillisecond: Float = 0f
  var textOffsetPosition: Float = 0f
  var viewWidth: Float = 0f
  var viewHeight: Float = 0f
  var placeHolderLeftOffset: Float = 0f
  var drawViewPortTop: Float = 0f
  var drawViewPortBottom: Float = 0f
  /**
   * The download progress icon has fixed sizes that do not depend on the clock format.
   */
  val downloadProgressIconSide: Float = resources.getDimension(R.dimen.download_progress_icon_side)
  val downloadProgressIconRightMargin: Float = resources.getDimension(R.dimen.download_progress_icon_right_margin)
}
