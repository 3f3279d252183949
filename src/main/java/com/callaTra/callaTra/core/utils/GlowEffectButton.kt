/*
 * Provides a button whose background is a rounded rectangle with a glow drawn as a paint shadow
 * layer. The glow radius grows while the button is pressed. The constructor loads default colours
 * and sizes from resources and then overrides them with any attributes set in XML. onFinishInflate
 * applies the unpressed look, and the button's own touch listener rebuilds the background on press
 * and release. A button created in code rather than inflated gets no glow background until it is
 * first touched.
 */
package com.callaTra.callaTra.core.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.ThemeIds
import java.util.Arrays

class GlowEffectButton(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs), View.OnTouchListener {

    /**
     * These initializers run before the init block below, because they are declared first. The
     * init block can therefore overwrite them; moving it above them would reset every value to 0.
     */
    private var backgroundColor = 0
    private var glowColor = 0
    private var cornerRadius = 0
    private var unpressedGlowSize = 0
    private var pressedGlowSize = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        setGlowButtonStyle(
            backgroundColor,
            glowColor,
            cornerRadius,
            unpressedGlowSize
        )
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN ->                 //touch down code
                setGlowButtonStyle(
                    backgroundColor,
                    glowColor,
                    cornerRadius,
                    pressedGlowSize
                )

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->                 //touch up code
                setGlowButtonStyle(
                    backgroundColor,
                    glowColor,
                    cornerRadius,
                    unpressedGlowSize
                )
        }
        // Returning false leaves the event unconsumed, so the button's normal press and click
        // handling still runs.
        return false
    }

    private fun setGlowButtonStyle(
        backgroundColor: Int,
        glowColor: Int,
        cornerRadius: Int,
        glowSize: Int
    ) {
        val outerRadius = FloatArray(8)
        // RoundRectShape takes eight values, an x and y radius for each corner; all eight are set
        // to the same radius.
        Arrays.fill(outerRadius, cornerRadius.toFloat())
        val innerRect: Rect? = Rect()
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.setPadding(innerRect!!)
        shapeDrawable.paint.color = backgroundColor
        shapeDrawable.paint.setShadowLayer(
            glowSize.toFloat(),   /* radius */
            0f,  /* dx */
            0f,  /* dy */
            glowColor /* color */
        )
        // Renders this view in a software layer with the shape's paint, because shadow layers on
        // non-text drawing depend on software rendering on older platform versions.
        this.setLayerType(LAYER_TYPE_SOFTWARE, shapeDrawable.paint)
        // Null inset and inner radii give a solid rounded rectangle with no hole.
        shapeDrawable.shape = RoundRectShape(outerRadius, null, null)
        val drawables = arrayOf<Drawable>(shapeDrawable)
        val layerDrawable = LayerDrawable(drawables)
        // the inset always uses the unpressed glow size
        layerDrawable.setLayerInset(
            0,  /*index*/
            unpressedGlowSize,  /*left*/
            unpressedGlowSize,  /*top*/
            unpressedGlowSize,  /*right*/
            unpressedGlowSize /*bottom*/
        )
        this.background = layerDrawable
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears the default state-driven animator so that pressing changes only the glow.
            this.stateListAnimator = null
        }
        setOnTouchListener(this)
        // Defaults are loaded first, so the attribute loop below overrides only the attributes
        // actually present in XML.
        val res = resources
        if (res != null) {
            backgroundColor = res.getColor(R.color.default_background_color)
            glowColor = res.getColor(R.color.default_glow_color)
            cornerRadius = res.getDimensionPixelSize(R.dimen.default_corner_radius)
            unpressedGlowSize = res.getDimensionPixelSize(R.dimen.default_unpressed_glow_size)
            pressedGlowSize = res.getDimensionPixelSize(R.dimen.default_pressed_glow_size)
        }
        val a = context.obtainStyledAttributes(attrs, ThemeIds.THEME_ATTRS)
        if (a != null) {
            // indexCount covers only attributes set on this view. getIndex returns each one's
            // position in ThemeIds.THEME_ATTRS, and this code maps 0 to background, 1 to corner
            // radius, 2 to glow colour, 3 to pressed size and 4 to unpressed size.
            for (i in 0 until a.indexCount) {
                val styleableIndex = a.getIndex(i)
                if (styleableIndex == 0) {
                    backgroundColor =
                        a.getColor(styleableIndex, R.color.default_background_color)
                } else if (styleableIndex == 2) {
                    glowColor = a.getColor(styleableIndex, R.color.default_glow_color)
                } else if (styleableIndex == 1) {
                    cornerRadius = a.getDimensionPixelSize(
                        styleableIndex,
                        R.dimen.default_corner_radius
                    )
                } else if (styleableIndex == 4) {
                    unpressedGlowSize = a.getDimensionPixelSize(
                        styleableIndex,
                        R.dimen.default_unpressed_glow_size
                    )
                } else if (styleableIndex == 3) {
                    pressedGlowSize = a.getDimensionPixelSize(
                        styleableIndex,
                        R.dimen.default_pressed_glow_size
                    )
                }
            }
            // The TypedArray is returned to the pool and is not read after this point.
            a.recycle()
        }
    }
}
