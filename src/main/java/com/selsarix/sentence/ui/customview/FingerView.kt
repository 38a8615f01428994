/*
 * Paints a top-to-bottom two-colour gradient and two translucent curved shapes that bulge from the
 * left and right edges as a finger drags across, then reports a horizontal swipe to a callback.
 * Touch events write shared PointF fields, and onDraw reads them to rebuild cubic paths on each
 * invalidate. The colour pairs come from a resource array, and a random pair is chosen at init and
 * after each swipe unless the stored "RGB" flag turns that off. While changeBackground is set,
 * each draw saves the pair with Hawk and tints the host activity's system bars.
 */
package com.selsarix.sentence.ui.customview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.three.R
import com.selsarix.sentence.ui.MainActivity
import com.orhanobut.hawk.Hawk
import java.util.Random
import kotlin.math.abs

class FingerView : View {

    /**
     * These shadow View's own size getters and are set only in onSizeChanged, so all path and
     * gradient geometry waits on the first layout.
     */
    private var width: Int = 0
    private var height: Int = 0
    var colorL = 0
    var colorR = 0
    var activity: Activity? = null
    var callback: SwipeCallback? = null
    var changeBackground = false
    var mChangeColor = true

    var listColor: MutableList<ColorPair> = arrayListOf()

    private val paint = Paint()
    private lateinit var rightPoint: PointF
    private lateinit var leftPoint: PointF
    private lateinit var downPoint: PointF

    private lateinit var leftPath: Path
    private lateinit var rightPath: Path

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
        paint.color = Color.RED
        rightPoint = PointF()
        leftPoint = PointF()
        downPoint = PointF()
        leftPath = Path()
        rightPath = Path()

        // Each entry must name an int array with at least two colours, start and end; entries
        // whose resource id is 0 are skipped.
        val typedArray = context.resources.obtainTypedArray(R.array.colorFinger)
        val length = typedArray.length()

        for (i in 0 until length) {

            val resourceId = typedArray.getResourceId(i, 0)
            if (resourceId > 0) {
                val colors = context.resources.getIntArray(resourceId)
                listColor.add(ColorPair(colors[0], colors[1]))
            }
        }
        typedArray.recycle()
        // At least one pair must load here, because nextInt(0) throws on an empty list.
        pickRandomColors()
    }

    interface SwipeCallback {
        fun onSwipeRight()
        fun onSwipeLeft()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private fun reportColor(color: Int) {
        if (changeBackground && activity != null) AppUtils.setStatusBarColor(activity!!, color)
    }

    private fun applyColor(color: Int) {
        AppUtils.setNavigationBarColor(activity, color)
        if (activity is MainActivity) {
            (activity as MainActivity).setBannerBackgroundColor(color)
        }
    }

    /**
     * Draw gradient color for all background
     */
    private fun drawBackground(canvas: Canvas) {

        val gradients = LinearGradient(
            width / 2f, 0f, width / 2f,
            this.height.toFloat(),
            colorL,
            colorR,
            Shader.TileMode.CLAMP
        )
        // While the shader is set it supplies the fill instead of paint.color, so drawFinger
        // clears it before drawing the plain-colour shapes.
        paint.shader = gradients
        paint.alpha = 255
        canvas.drawRect(0f, 0f, super.getWidth().toFloat(), super.getHeight().toFloat(), paint)

        // The navigation bar takes the bottom colour and the status bar the top colour, and this
        // runs on every frame that draws the background.
        applyColor(colorR)
        reportColor(colorL)
    }

    /**
     *  Draw the leftPoint and rightPoint finger
     */
    private fun drawFinger(canvas: Canvas) {
        paint.shader = null
        paint.alpha = 50
        leftPath.reset()
        rightPath.reset()

        leftPath.moveTo(0f, 0f)
        // The control point's x is twice the drag offset, so a 60 px drag to the right curves the
        // left edge toward x = 120 while the end points stay at the top-left and bottom-left
        // corners.
        leftPath.cubicTo(
            0f, 0f, 2 * (leftPoint.x - downPoint.x), leftPoint.y, 0f,
            height.toFloat()
        )
        paint.color = colorL
        canvas.drawPath(leftPath, paint)

        rightPath.moveTo(width.toFloat(), 0f)
        // This mirrors the left shape, so a 60 px drag to the left puts the control point at width
        // - 120.
        rightPath.cubicTo(
            width.toFloat(), 0f,
            width + 2 * (rightPoint.x - downPoint.x), rightPoint.y, width.toFloat(),
            height.toFloat()
        )
        paint.color = colorR
        canvas.drawPath(rightPath, paint)
    }

    private fun pickRandomColors() {
        listColor[Random().nextInt(listColor.size)].run {
            colorL = this.colorStart
            colorR = this.colorEnd
        }
    }

    private fun resetPoints() {
        downPoint.x = 0f
        downPoint.y = 0f
        leftPoint.x = 0f
        leftPoint.y = 0f
        rightPoint.x = 0f
        rightPoint.y = 0f
    }

    private fun getRandomColor(): Int {
        return Color.rgb(Random().nextInt(255), Random().nextInt(255), Random().nextInt(255))
    }

    private fun saveColors() {
        Hawk.put("RGB_LEFT", colorL)
        Hawk.put("RGB_RIGHT", colorR)
    }

    /**
     * This does nothing until activity is set, and when "RGB" is false it restores the last saved
     * pair, which onTouchEvent then keeps.
     */
    fun loadColors() {
        activity?.run {
            mChangeColor = Hawk.get("RGB", true)
            if (!mChangeColor) {
                colorL = Hawk.get("RGB_LEFT", colorL)
                colorR = Hawk.get("RGB_RIGHT", colorR)
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            if (changeBackground) {
                drawBackground(canvas)
                saveColors()
            }

            drawFinger(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        this.width = w
        this.height = h
        // Clearing the points stops a drag made at the old size from being drawn at the new size.
        resetPoints()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.run {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    downPoint.x = x
                    downPoint.y = y

                    // Setting this makes a tap with no move give a diff of 0, so it never counts
                    // as a swipe.
                    leftPoint.x = x
                }
                MotionEvent.ACTION_MOVE -> {
                    leftPoint.x = x
                    leftPoint.y = y
                    rightPoint.x = x
                    rightPoint.y = y
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    // For example, a press at x = 300 with the last move at 450 gives diff = 150,
                    // past the 100 px threshold, so it counts as a right swipe and reports colorL;
                    // a last move at 150 gives -150, a left swipe that reports colorR.
                    val diff = leftPoint.x - downPoint.x

                    if (abs(diff) > 100) {
                        val isRightSwipe = diff > 0 && diff < width
                        val color = if (isRightSwipe) colorL else colorR
                        reportColor(color)
                        if (mChangeColor) pickRandomColors()
                        if (isRightSwipe) callback?.onSwipeRight() else callback?.onSwipeLeft()
                    }
                    resetPoints()
                    invalidate()
                }
            }
        }
        // Returning true on every event keeps the MOVE and UP events that follow a DOWN coming to
        // this view.
        return true
    }

    /**
     * colorStart is the top of the gradient and the left shape's colour; colorEnd is the bottom of
     * the gradient and the right shape's colour.
     */
    class ColorPair(val colorStart: Int, val colorEnd: Int)
}
