/*
 * Lets the user pick, drag and pinch-scale one of two text frames (fr_text_eng holding textEng,
 * fr_text_vn holding textVi) inside an inflated layout, then resize or restyle the picked text.
 * Touches on fr_edit_section go to a ScaleGestureDetector and a GestureDetector whose callbacks
 * are this class: onDown hit-tests the touch against each frame's scaled bounds and records the
 * pick, onScroll moves that frame, onScale scales it, and ACTION_UP clears the touched flags.
 * mCurrentSelectTv and selectedFrame are the shared selection that the style properties and the
 * scaleWidth/scaleHeight slider methods act on. Selecting a frame gives it a border and notifies
 * mListener; deselecting removes the border and records the text's size as the slider baseline.
 */
package com.selsarix.sentence.ui.customview.edit

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.selsarix.sentence.databinding.EditCenterBinding
import com.selsarix.sentence.three.R
import com.selsarix.sentence.util.AppUtils
import com.selsarix.sentence.viewmodel.SentenceViewModel2

class EditSection
@JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr),
    GestureDetector.OnGestureListener,
    ScaleGestureDetector.OnScaleGestureListener {

  // Attaches the inflated layout to this view, so every later findViewById in this class finds the
  // frames and texts.
  private fun inflateBinding(inflater: LayoutInflater) {
    binding = DataBindingUtil.inflate(inflater, R.layout.edit_section, this, true)
  }

  interface EditSectionListener {
    fun onEngSelected()
    fun onVnSelected()
  }

  // Told only when a frame becomes selected; deselection sends no callback.
  var mListener: EditSectionListener? = null

  private var gestureDetector: GestureDetector? = null
  private var scaleGestureDetector: ScaleGestureDetector? = null

  // Frame position captured in onDown; used both as the unscaled origin for hit tests and as the
  // drag start in onScroll.
  private var engStartX = 0f
  private var engStartY = 0f
  // True from an onDown that hits the eng frame until the next ACTION_UP; gates onScroll and
  // onScale.
  private var engTouched = false
  // Baseline size for the slider methods, refreshed whenever the eng text is deselected.
  private var engWidth = 0
  private var engHeight = 0

  private var vnStartX = 0f
  private var vnStartY = 0f
  private var vnTouched = false
  private var vnWidth = 0
  private var vnHeight = 0
  // Frame that onScroll moves and onScale scales; kept in step with mCurrentSelectTv.
  private var selectedFrame: FrameLayout? = null
  // Accumulated pinch scale per frame, starting at 1 and kept between 0.3 and parent width over
  // frame width.
  private var engScale: Float = 1f
  private var vnScale: Float = 1f

  // Inflation must come first, because setupGestures looks up fr_edit_section in the inflated
  // layout.
  init {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    inflateBinding(inflater)
    setupGestures(attrs)
  }

  private lateinit var binding: EditCenterBinding
  private lateinit var sentenceViewModel: SentenceViewModel2

  // Sets the view model and lifecycle owner on the binding so its data-bound expressions can
  // observe it; sentenceViewModel stays uninitialised until this runs.
  fun bindViewModel(sentenceViewModel: SentenceViewModel2, lifecycleOwner: LifecycleOwner) {
    this.sentenceViewModel = sentenceViewModel
    binding.apply {
      setViewModel(this@EditSection.sentenceViewModel)
      setLifecycleOwner(lifecycleOwner)
    }
  }

  // Reapplies the border to whichever text is current, falling back to the eng text and frame when
  // neither matches; this also fires the listener's callback.
  fun highlightCurrentSelection() {
    if (mCurrentSelectTv == findViewById<TextBackground>(R.id.textEng)) {
      setEngSelected(true)
    } else if (mCurrentSelectTv == findViewById<TextBackground>(R.id.textVi)) {
      setVnSelected(true)
    } else {
      mCurrentSelectTv = findViewById(R.id.textEng)
      selectedFrame = findViewById(R.id.fr_text_eng)
      setEngSelected(true)
    }
  }

  // A first read before any touch defaults the selection to the eng text and its frame, so the
  // style properties and sliders act on it.
  var mCurrentSelectTv: TextBackground? = null
    get() {
      if (field == null) {
        field = findViewById(R.id.textEng)
        selectedFrame = findViewById(R.id.fr_text_eng)
      }
      return field
    }

  // These style accessors forward to the current text; with none they read as white, -1 and -1,
  // and writes do nothing.
  var bgTextColor: Int
    get() = mCurrentSelectTv?.bgColor ?: Color.WHITE
    set(value) {
      mCurrentSelectTv?.bgColor = value
    }
  var round: Float
    get() = mCurrentSelectTv?.currentRound ?: -1f
    set(value) {
      mCurrentSelectTv?.currentRound = value
    }

  var transparent: Int
    get() = mCurrentSelectTv?.bgAlpha ?: -1
    set(value) {
      mCurrentSelectTv?.bgAlpha = value
    }

  // Top-left corner of each frame as drawn, since scaling happens around the frame's center
  private fun drawnEngX() = engStartX + (this.findViewById<FrameLayout>(R.id.fr_text_eng).width - this.findViewById<FrameLayout>(R.id.fr_text_eng).width * engScale) / 2
  // Example: a frame 200 wide at scale 0.5 draws 100 wide, so its left edge is startX + (200 -
  // 100) / 2 = startX + 50.
  private fun drawnVnX() = vnStartX + (this.findViewById<FrameLayout>(R.id.fr_text_vn).width - this.findViewById<FrameLayout>(R.id.fr_text_vn).width * vnScale) / 2
  private fun drawnEngY() = engStartY + (this.findViewById<FrameLayout>(R.id.fr_text_eng).height - this.findViewById<FrameLayout>(R.id.fr_text_eng).height * engScale) / 2
  private fun drawnVnY() = vnStartY + (this.findViewById<FrameLayout>(R.id.fr_text_vn).height - this.findViewById<FrameLayout>(R.id.fr_text_vn).height * vnScale) / 2

  // Edges count as hits; for the frame above, x from startX + 50 to startX + 150 is inside. Relies
  // on onDown having just refreshed engStartX and engStartY.
  private fun isTouchOnEng(event: MotionEvent?): Boolean {
    return if (event != null) {
      val newX = drawnEngX()
      val newY = drawnEngY()
      event.x >= newX && event.x <= (newX + this.findViewById<FrameLayout>(R.id.fr_text_eng).width * engScale) && event.y >= newY && event.y <= (newY + this.findViewById<FrameLayout>(R.id.fr_text_eng).height * engScale)
    } else false
  }

  private fun isTouchOnVn(event: MotionEvent?): Boolean {
    return if (event != null) {
      val newX = drawnVnX()
      val newY = drawnVnY()
      event.x >= newX && event.x <= (newX + this.findViewById<FrameLayout>(R.id.fr_text_vn).width * vnScale) && event.y >= newY && event.y <= (newY + this.findViewById<FrameLayout>(R.id.fr_text_vn).height * vnScale)
    } else false
  }

  // Both texts get the same cap, the width AppUtils.getScreenWidth returns for a 2/3 fraction of
  // the activity's screen.
  fun limitTextWidth(activity: Activity) {
    findViewById<TextBackground>(R.id.textEng).maxWidth = AppUtils.getScreenWidth(activity, 2 / 3f)
    findViewById<TextBackground>(R.id.textVi).maxWidth = AppUtils.getScreenWidth(activity, 2 / 3f)
  }

  // Progress 50 restores the baseline height, 100 doubles it and 25 halves it; below 10 is
  // ignored, as is a current text with zero height. Baselines come from the last deselection, or
  // are read now if either is still zero.
  fun scaleHeight(progress: Int) {
    if (mCurrentSelectTv?.height == 0 || progress < 10) return
    if (engHeight == 0 || vnHeight == 0) {
      engHeight = findViewById<TextBackground>(R.id.textEng).height
      vnHeight = findViewById<TextBackground>(R.id.textVi).height
    }
    // Any current text other than textEng takes the vn baseline.
    val standardHeight = if (mCurrentSelectTv == findViewById<TextBackground>(R.id.textEng)) engHeight else vnHeight
    mCurrentSelectTv?.setHeight((standardHeight * (progress / 50f)).toInt())
  }

  // Width counterpart of scaleHeight: a baseline of 300 with progress 40 gives 300 * 0.8 = 240.
  fun scaleWidth(progress: Int) {
    timber.log.Timber.d("sampledev change width ${engWidth} - ${mCurrentSelectTv?.width}")
    if (mCurrentSelectTv?.width == 0 || progress < 10) return
    if (engWidth == 0 || vnWidth == 0) {
      engWidth = findViewById<TextBackground>(R.id.textEng).width
      vnWidth = findViewById<TextBackground>(R.id.textVi).width
    }
    val standardWidth = if (mCurrentSelectTv == findViewById<TextBackground>(R.id.textEng)) engWidth else vnWidth
    mCurrentSelectTv?.setWidth((standardWidth * (progress / 50f)).toInt())
    timber.log.Timber.d("sampledev change width bottom $standardWidth - ${mCurrentSelectTv?.width}")
  }

  // Removes both borders and records both texts' sizes as slider baselines; mCurrentSelectTv and
  // selectedFrame are left as they were.
  fun deselectAll(keepSelection: Boolean) {
    setEngSelected(false)
    setVnSelected(false)
  }

  // Touches reach the detectors only through fr_edit_section's listener, not through this view's
  // own onTouchEvent.
  private fun setupGestures(attrs: AttributeSet?) {
    gestureDetector = GestureDetector(context, this)
    scaleGestureDetector = ScaleGestureDetector(context, this)
    this.findViewById<FrameLayout>(R.id.fr_edit_section).apply {
      setOnTouchListener(object : OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
          val handleScaleTouch: Boolean? = if (event != null) {
            // Events other than up go to the scale detector first, then the gesture detector, so
            // pinches and drags share one stream.
            if (event.action != MotionEvent.ACTION_UP) {
              val scaleHandled = scaleGestureDetector?.onTouchEvent(event) ?: false
              scaleHandled && (gestureDetector?.onTouchEvent(event) ?: false)
            } else {
              // Ending the touch clears the touched flags, so scroll and scale callbacks do
              // nothing until another onDown hits a frame.
              engTouched = false
              vnTouched = false
              timber.log.Timber.d("sampledev change width onUp $engWidth - ${this@EditSection.mCurrentSelectTv?.width}")
              true
            }
          } else {
            scaleGestureDetector?.onTouchEvent(event)
          }
          if (handleScaleTouch != true) return false
          return gestureDetector?.onTouchEvent(event) ?: false
        }
      })
    }
  }
  // Returns true so the GestureDetector goes on to report scrolls for this touch.
  override fun onDown(event: MotionEvent?): Boolean {
    // Snapshot current frame positions, needed by the hit tests below and as drag origins in
    // onScroll.
    this.findViewById<FrameLayout>(R.id.fr_text_eng).let {
      engStartX = it.x
      engStartY = it.y
    }
    this.findViewById<FrameLayout>(R.id.fr_text_vn).let {
      vnStartX = it.x
      vnStartY = it.y
    }
    event?.let {
      timber.log.Timber.d("sampledev onDown ${it.x} - ${it.y} firstX $engStartX - $engStartY")
    }
    // The eng frame wins when both frames cover the touch point.
    if (isTouchOnEng(event)) {
      selectedFrame = this.findViewById(R.id.fr_text_eng)
      mCurrentSelectTv = findViewById(R.id.textEng)
      setEngSelected(true)
      setVnSelected(false)
      engTouched = true
    } else if (isTouchOnVn(event)) {
      selectedFrame = this.findViewById(R.id.fr_text_vn)
      mCurrentSelectTv = findViewById(R.id.textVi)
      setVnSelected(true)
      setEngSelected(false)
      vnTouched = true
    } else {
      setEngSelected(false)
      setVnSelected(false)
    }
    timber.log.Timber.d("sampledev change width ondown $engWidth - ${findViewById<TextBackground>(R.id.textEng).width}")
    return true
  }

  override fun onShowPress(event: MotionEvent?) {}

  override fun onSingleTapUp(event: MotionEvent?): Boolean {
    return false
  }

  override fun onFling(
      event1: MotionEvent?,
      event2: MotionEvent?,
      velocityX: Float,
      velocityY: Float
  ): Boolean {
    event1?.let {
      timber.log.Timber.d("sampledev onFling ${it.x} - ${it.y}")
    }
    return false
  }

  override fun onScroll(
      event1: MotionEvent?,
      event2: MotionEvent?,
      distanceX: Float,
      distanceY: Float
  ): Boolean {
    if (!engTouched && !vnTouched) return false
    event2?.let {
      // The new position is the start position plus the finger's offset from the down event: frame
      // at x 100, finger down at 400 and now at 450 puts the frame at 150.
      val firstX = if (mCurrentSelectTv == findViewById<TextBackground>(R.id.textEng)) engStartX else vnStartX
      val firstY = if (mCurrentSelectTv == findViewById<TextBackground>(R.id.textEng)) engStartY else vnStartY
      selectedFrame?.x = it.x - (event1?.x ?: 0f) + firstX
      selectedFrame?.y = it.y - (event1?.y ?: 0f) + firstY
    }
    timber.log.Timber.d("sampledev change width onScroll$engWidth - ${findViewById<TextBackground>(R.id.textEng).width}")
    return false
  }

  override fun onLongPress(event: MotionEvent?) {
    event?.let {
      timber.log.Timber.d("sampledev onLongPress ${it.x} - ${it.y}")
    }
  }

  override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
    timber.log.Timber.d("sampledev onScaleBegin ")
    return true
  }

  override fun onScale(detector: ScaleGestureDetector?): Boolean {
    // Returns true even when nothing is touched, so the detector restarts its factor from this
    // event instead of accumulating it.
    if (!engTouched && !vnTouched) return true
    detector?.let {
      // Calculate the scale factor for the frame layouts
      if (engTouched) {
        // Multiplying keeps scale cumulative across pinches; the clamp's upper bound, e.g. 1080 /
        // 360 = 3, stops the scaled frame growing wider than this view, and 0.3 wins if that bound
        // is smaller.
        engScale *= it.scaleFactor
        // Maintain a reasonable range for scaling
        engScale = 0.3f.coerceAtLeast(engScale.coerceAtMost(this.width.toFloat() / this.findViewById<FrameLayout>(R.id.fr_text_eng).width.toFloat()))

        // Apply the scale to the specific frame layout directly
        selectedFrame?.scaleX = engScale
        selectedFrame?.scaleY = engScale
      } else if (vnTouched) {
        vnScale *= it.scaleFactor
        // Maintain a reasonable range for scaling
        vnScale = 0.3f.coerceAtLeast(vnScale.coerceAtMost(this.width.toFloat() / this.findViewById<FrameLayout>(R.id.fr_text_vn).width.toFloat()))

        // Apply the scale to the specific frame layout directly
        selectedFrame?.scaleX = vnScale
        selectedFrame?.scaleY = vnScale
      }
    }
    timber.log.Timber.d("sampledev onScale x ${this.findViewById<FrameLayout>(R.id.fr_text_eng).x} width ${this.findViewById<FrameLayout>(R.id.fr_text_eng).width}")
    timber.log.Timber.d("sampledev change width onscale $engWidth - ${findViewById<TextBackground>(R.id.textEng).width}")
    return true
  }

  // Nothing to finish here; engScale and vnScale keep their values for the next pinch.
  override fun onScaleEnd(detector: ScaleGestureDetector?) {

  }

  // Selecting only sets the border and notifies; deselecting also records the text's current width
  // and height as the baseline that scaleWidth and scaleHeight multiply.
  fun setEngSelected(selected: Boolean) {
    if (selected) {
      findViewById<FrameLayout>(R.id.fr_text_eng).apply {
        setBackground(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_edit_text_border))
      }
      mListener?.onEngSelected()
    } else {
      findViewById<FrameLayout>(R.id.fr_text_eng).apply {
        background = null
      }
      engWidth = findViewById<TextBackground>(R.id.textEng).width
      engHeight = findViewById<TextBackground>(R.id.textEng).height
    }
  }

  // Mirror of setEngSelected for the vn frame and textVi.
  fun setVnSelected(selected: Boolean) {
    if (selected) {
      findViewById<FrameLayout>(R.id.fr_text_vn).apply {
        setBackground(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_edit_text_border))
      }
      mListener?.onVnSelected()
    } else {
      findViewById<FrameLayout>(R.id.fr_text_vn).apply {
        background = null
      }
      vnWidth = findViewById<TextBackground>(R.id.textVi).width
      vnHeight = findViewById<TextBackground>(R.id.textVi).height
    }
  }
}
