/*
 * Separates a link tap from a long press on a TextView, passing other events to
 * LinkMovementMethod. ACTION_DOWN starts a 750 ms main-scope timer that, if the pointer stayed
 * near, flags the gesture and calls onLongPress; ACTION_UP cancels the timer, swallows itself when
 * flagged, and otherwise hit-tests for a URLSpan and calls onUrlClick.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Loggers

/**
 * Prevents the URL click callback from being called after a long press on a link.
 */
abstract class TextViewLinkHandler : LinkMovementMethod(), CoroutineScope by MainScope() {

    /**
     * Pending long-press timer from the last ACTION_DOWN; ACTION_UP and ACTION_CANCEL cancel it,
     * so a quick tap never fires onLongPress.
     */
    private var longPressJob: Job? = null
    /**
     * Set by the timer and cleared by the next ACTION_UP, which then returns without opening a
     * link.
     */
    private var longPressTriggered = false

    private var downX = 0
    private var downY = 0

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        Loggers.multiLogger.debug("onTouchEvent => buffer: $buffer, event: $event")

        val x: Int = event.x.toInt()
        val y: Int = event.y.toInt()

        // Every event, moves included, overwrites these, so the timer compares the latest pointer
        // position against the down coordinates it captured as x and y.
        downX = x
        downY = y
        Loggers.multiLogger.debug("onTouchEvent => x: $x, y: $y")

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                longPressJob?.cancel(null)

                if (longPressTriggered) {
                    longPressTriggered = false // Event consumed => reset
                    return true
                }

                // Maps view coordinates into layout coordinates: with x = 120, totalPaddingLeft =
                // 20 and scrollX = 0, the layout sees 100.
                val xInTextView = x - widget.totalPaddingLeft + widget.scrollX
                val yInTextView = y - widget.totalPaddingTop + widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(yInTextView)
                val offset = layout.getOffsetForHorizontal(line, xInTextView.toFloat())

                val urlSpans = buffer.getSpans(offset, offset, URLSpan::class.java)

                if (urlSpans.isNotEmpty()) {
                    onUrlClick(urlSpans[0].url)
                }
                return true
            }
            MotionEvent.ACTION_DOWN -> {
                longPressJob = launch {
                    // Long-press delay in milliseconds
                    delay(750L)
                    Loggers.multiLogger.debug("onTouchEvent => taskLongPressJob: x: $x, y: $y | startX: $downX, startY: $downY")

                    // A long press only counts if the pointer stayed within 100 px of the press position
                    if (abs(downX - x) <= 100 && abs(downY - y) <= 100) {
                        longPressTriggered = true
                        onLongPress()
                    } else {
                        super.onTouchEvent(widget, buffer, event)
                    }
                }

                // Returning true keeps the later events of this gesture coming to this handler.
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // The gesture was taken away: drop any pending long press and its state.
                longPressJob?.cancel(null)
                longPressTriggered = false
                return super.onTouchEvent(widget, buffer, event)
            }
            else -> return super.onTouchEvent(widget, buffer, event)
        }
    }

    abstract fun onUrlClick(url: String)
    abstract fun onLongPress()
}
