/*
 * Draws a row of page-indicator dots in a strip reserved below the items of a horizontally paged
 * RecyclerView. getItemOffsets adds the strip under every child, and onDrawOver then paints one
 * faint dot per adapter item, centred across the parent, and one darker dot that slides between
 * slots as the first visible child scrolls. All sizes are scaled once by the system display
 * density. The layout manager must be a LinearLayoutManager.
 */
package com.callaTra.callaTra.core.utils

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DotIndicatorDecoration : RecyclerView.ItemDecoration() {
    private val bottomMargin: Int
    private val activeDotColor = -0x22000000
    private val inactiveDotColor = 0x33000000
    private val strokeWidth: Float
    private val dotDiameter: Float
    private val dotGap: Float
    private val interpolator: Interpolator
    /**
     * Stroke-style paint whose width equals the dot diameter; it is shared by both drawing passes,
     * with only its colour changed between them.
     */
    private val dotPaint: Paint?

    init {
        bottomMargin = (16 * displayDensity).toInt()
        strokeWidth = 4 * displayDensity
        dotDiameter = 4 * displayDensity
        dotGap = 8 * displayDensity
        interpolator = AccelerateDecelerateInterpolator()
        dotPaint = Paint()
        dotPaint.strokeWidth = strokeWidth
        dotPaint.style = Paint.Style.STROKE
        dotPaint.isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.viewAdapterPosition
        outRect[0, 0, 0] = 0
        // Every child gets the same bottom inset, which gives onDrawOver room to draw the dots
        // below the items.
        outRect.bottom = bottomMargin
    }

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalDotWidth: Float
        val firstDotStartX: Float
        val adapter = parent.adapter
        // A missing adapter counts as zero items, so no dots are drawn; max() keeps the gap term
        // from going negative at zero items.
        val itemCount = adapter?.itemCount ?: 0
        totalDotWidth = itemCount * dotDiameter + Math.max(0, itemCount - 1) * dotGap
        // Example at density 1 with 3 items: width = 3*4 + 2*8 = 28, so in a 100px parent the dots
        // start at x = 36 and sit at 36, 48 and 60.
        firstDotStartX = (parent.width - totalDotWidth) / 2
        // Vertically centres the dots inside the reserved bottom margin.
        val y = parent.height - bottomMargin / 2f
        dotPaint!!.color = inactiveDotColor
        val oneDotWidth = dotDiameter + dotGap
        var dotX = firstDotStartX
        for (i in 0 until itemCount) {
            canvas.drawCircle(dotX, y, dotDiameter / 2, dotPaint)
            dotX += oneDotWidth
        }
        // Any other layout manager type throws here, because this is a cast to a nullable type.
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
        if (activePosition == -1) {
            return
        }
        val activeChild = layoutManager?.findViewByPosition(activePosition) ?: return
        val width = activeChild.width
        val progress =
            interpolator.getInterpolation(activeChild.left * -1 / width.toFloat())
        dotPaint.color = activeDotColor
        val oneDotTravelWidth = dotDiameter + dotGap
        // With no scroll, the active dot sits exactly on its slot.
        if (progress == 0f) {
            canvas.drawCircle(
                firstDotStartX + oneDotTravelWidth * activePosition,
                y,
                dotDiameter / 2,
                dotPaint
            )
        } else {
            // Moves the active dot toward the next slot by the eased fraction of one slot pitch.
            // In the 100px example, position 0 at progress 0.5 is drawn at 36 + 6 = 42.
            val progressWidth = dotGap * progress + dotDiameter * progress
            canvas.drawCircle(
                progressWidth + (firstDotStartX + oneDotTravelWidth * activePosition),
                y,
                dotDiameter / 2,
                dotPaint
            )
        }
    }

    companion object {
        /**
         * System-wide density from Resources.getSystem(), not from a particular context; it is
         * shared by all instances.
         */
        private val displayDensity = Resources.getSystem().displayMetrics.density
    }
}
