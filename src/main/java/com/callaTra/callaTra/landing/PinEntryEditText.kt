/*
 * A PIN input field that hides the normal EditText look and draws one underline slot per allowed
 * character, with each typed character drawn above its slot. The number of slots comes from
 * android:maxLength in the layout. Underline colours come from a three-state ColorStateList whose
 * colours are read from the theme during construction. Text selection menus are turned off through
 * NoOpActionModeCallback. Clicks go through PinClickDelegate, which keeps the cursor at the end
 * before forwarding to the caller's listener.
 */
package com.callaTra.callaTra.landing

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.callaTra.callaTra.R

class PinEntryEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    private var charSize = 0f
    /**
     * Starts at 4, but init replaces it with android:maxLength from the attributes, falling back
     * to 4 if that attribute is absent.
     */
    private var maxLength = 4
    internal var clickListener: View.OnClickListener? = null
    private val dp = context.resources.displayMetrics.density
    /**
     * Stroke widths are converted from dp to pixels; the thicker one is used while the field has
     * focus.
     */
    private var mLineStroke = 1f * dp
    private var mLineStrokeSelected = 2f * dp
    private var mLinesPaint: Paint? = null

    private var stateArrayMatrix  = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(-android.R.attr.state_focused)
    )
    /**
     * Fallback colours for the selected, focused and unfocused states; outside the layout editor,
     * init overwrites all three from theme attributes.
     */
    private var stateColors       = intArrayOf(-0xff0100, -0x1000000, -0x777778)
    private var myList            = ColorStateList(stateArrayMatrix, stateColors)


    /**
     * Gap between slots, converted to pixels in init; a negative value makes onDraw use a gap
     * equal to the slot width instead.
     */
    private var space = 24f
    private var numChars = 4f
    private var mLineYMargin = 8f



    init {
        // Copies the text paint, so changing the line stroke and colour does not change how the
        // text is drawn.
        mLinesPaint = Paint(paint)
        mLinesPaint!!.strokeWidth = mLineStroke

        // Theme attribute lookups are skipped in the layout editor, which keeps the fallback
        // colours.
        if (!isInEditMode) {
            val value = TypedValue()
            context.theme.resolveAttribute(R.attr.colorControlActivated, value, true)
            stateColors[0] = value.data
            context.theme.resolveAttribute(R.attr.colorPrimaryDark, value, true)
            stateColors[1] = value.data
            context.theme.resolveAttribute(R.attr.colorControlHighlight, value, true)
            stateColors[2] = value.data
        }

        // Removes the default EditText background so that only the drawn underlines show.
        setBackgroundResource(0)

        space *= dp
        mLineYMargin *= dp

        // Reads the standard android:maxLength attribute directly from the raw AttributeSet, so
        // the slot count matches the input length limit set in XML.
        maxLength = attrs.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android",
            "maxLength",
            4
        )
        numChars = maxLength.toFloat()

        // Calls super because this class's own override throws; this is the only way the no-op
        // callback gets installed.
        super.setCustomSelectionActionModeCallback(NoOpActionModeCallback())

        // Uses super for the same reason: the override below only stores the listener, which
        // PinClickDelegate then forwards to.
        super.setOnClickListener(PinClickDelegate(this))
    }



    /**
     * Example: width 300 px, no padding, space 24 px, 4 slots gives charSize (300 − 72) / 4 = 57;
     * with a negative space it is 300 / 7 ≈ 42.9, and each slot then steps 2 × charSize.
     */
    override fun onDraw(canvas: Canvas) {
        val availableWidth = width - paddingRight - paddingLeft
        charSize = if (space < 0) {
            (availableWidth / (numChars * 2 - 1))
        } else {
            (availableWidth - space * (numChars - 1)) / numChars
        }
        var startX = paddingLeft
        val bottom = height - paddingBottom

        // Text Width
        val text = this.text!!
        val textLength = text.length
        val textWidths = FloatArray(textLength)
        paint.getTextWidths(text, 0, textLength, textWidths)
        // This sets the colour on the view's own paint, which mTextPaint below refers to as well.
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))

        val mTextPaint = paint

        // Draw the lines
        var i = 0
        while (i < numChars) {
            // True for the slot right after the typed text, which is the next one to be filled;
            // when focused, that slot gets the selected-state colour.
            var isLastChar = i == textLength
            if (this.isFocused) {
                mLinesPaint!!.strokeWidth = mLineStrokeSelected
                mLinesPaint!!.color = myList.getColorForState(
                    intArrayOf(android.R.attr.state_focused),
                    Color.GRAY
                )
                if (isLastChar) {
                    mLinesPaint!!.color = myList.getColorForState(
                        intArrayOf(android.R.attr.state_selected),
                        Color.GRAY
                    )
                }
            } else {
                mLinesPaint!!.strokeWidth = mLineStroke
                mLinesPaint!!.color = myList.getColorForState(
                    intArrayOf(-android.R.attr.state_focused),
                    Color.GRAY
                )
            }
            val lastCharY = bottom.toFloat()
            canvas.drawLine(
                startX.toFloat(), lastCharY, startX + charSize, lastCharY,
                mLinesPaint!!
            )
            // Only slots that already hold a character get text, so text longer than numChars is
            // drawn only up to the last slot.
            if (this.text?.length!! > i) {
                canvas.drawText(
                    text, i, i + 1,
                    startX + charSize / 2 - textWidths[0] / 2, lastCharY - mLineYMargin, mTextPaint
                )
            }
            // The step is truncated to an Int, so slots can drift by up to a pixel each.
            startX += if (space < 0) (charSize * 2).toInt() else (charSize + space).toInt()
            i++
        }
    }



    /**
     * Any outside attempt to replace the selection callback fails, which keeps the selection menu
     * turned off.
     */
    override fun setCustomSelectionActionModeCallback(actionModeCallback: ActionMode.Callback) {
        throw RuntimeException("setCustomSelectionActionModeCallback() not supported.")
    }

    /**
     * Stores the listener rather than registering it, so the click delegate stays installed and
     * calls this listener after moving the cursor.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
