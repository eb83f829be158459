/*
 * Draws a suffix string and a clear icon itself in onDraw instead of using compound drawables. The
 * suffix is right-aligned against the right padding, and the icon sits 8 dp to its left,
 * vertically centered, shown only while the drawable's visible flag is set. As in ClearEditText,
 * only the internal touch listener is registered, and caller listeners are kept in touchListener.
 * A text watcher built around this view is added at construction.
 */
package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.core.graphics.component3
import androidx.core.graphics.component4
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputEditText
import net.fenvinex.lastmile.riderplus.R
import unnamed.ClearEditTextTouchListener
import kotlin.math.roundToInt

/**
 * 우측 Suffix 출력과 지우기 아이콘을 지원하는 EditText
 */
class SuffixClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputEditText(context, attrs) {
    lateinit var clearDrawable: Drawable
    private var suffix: String? = null
    /**
     * Created lazily by TextPaintInitializer.INSTANCE; the first access is the configuration block
     * in init.
     */
    private val textPaint: TextPaint by lazy(TextPaintInitializer.INSTANCE)
    private val clearTouchListener = ClearEditTextTouchListener(1, this)
    var touchListener: View.OnTouchListener? = null

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.SuffixClearEditText,
            R.attr.vroongClearSuffixEditTextStyle, R.style.Widget_VroongApp_TextInputEditText
        ).apply {
            // 지우기 아이콘은 우측에 그린다.
            clearDrawable = requireNotNull(ContextCompat.getDrawable(context, getResourceId(0, 0))).let {
                DrawableCompat.wrap(it)
            }
            // getString(1) is null when the attribute is absent, and then no suffix is drawn.
            setSuffix(getString(1))
            recycle()
        }

        // OnTouchListener 체이닝
        super.setOnTouchListener(clearTouchListener)
        // The icon starts hidden; only the drawable's visible flag changes.
        setClearIconVisible(false)
        addTextChangedListener(SuffixClearEditTextWatcher(this))

        // 텍스트 페인트 초기화
        with(textPaint) {
            color = ContextCompat.getColor(context, R.color.sunglo)
            // The text size is copied once here, so later text size changes on the view do not
            // reach the paint.
            textSize = this@SuffixClearEditText.textSize
            textAlign = Paint.Align.LEFT
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: width 300, a suffix 40 px wide and right padding 16 give baseX 244, so the
        // left-aligned suffix ends at 284, just inside the padding. A null suffix measures as 0,
        // which puts baseX at the padding edge.
        val baseX = width - (textPaint.measureText(suffix ?: "") + paddingRight)

        suffix?.let { nnSuffix ->
            canvas.drawText(nnSuffix, baseX, baseline.toFloat(), textPaint)
        }

        val drawable = clearDrawable
        if (drawable.isVisible) {
            // Draw the clear button
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // Leaves an 8 dp gap left of the suffix. At density 2.0, with a 24 px icon and baseX
            // 244, drawableX is 244 - (24 + 16) = 204.
            val drawableX = baseX - (drawableWidth + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).roundToInt())
            // Integer division centers the icon, e.g. a height of 100 and an icon height of 24
            // give 38.
            val drawableY = (height - drawableHeight) / 2

            // The drawable must report positive intrinsic sizes, because creating a bitmap with a
            // width or height below 1 throws. A drawable that is not a bitmap is rendered into a
            // new ARGB_8888 bitmap on each draw with temporary bounds, and its bounds are restored
            // afterwards.
            val bitmap = when (drawable) {
                // 비트맵 드로어블일 경우,
                is BitmapDrawable -> {
                    if (drawableWidth == drawable.intrinsicWidth &&
                        drawableHeight == drawable.intrinsicHeight) {
                        drawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(drawable.bitmap, drawableWidth, drawableHeight, true)
                    }
                }
                // 그외
                else -> {
                    // 기존 바운딩을 붙들고 있는다.
                    val (prevLeft, prevTop, prevRight, prevBottom) = drawable.bounds

                    // 기존 크기와 다를 수 있으므로, 새로 만든다.
                    val bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888)
                    // 바운딩을 새 크기로 설정한다.
                    drawable.setBounds(0, 0, drawableWidth, drawableHeight)
                    // 새 비트맵에 그린다.
                    drawable.draw(Canvas(bitmap))

                    // 그리고 바운딩은 복구한다.
                    drawable.setBounds(prevLeft, prevTop, prevRight, prevBottom)

                    bitmap
                }
            }

            canvas.drawBitmap(bitmap, drawableX.toFloat(), drawableY.toFloat(), null)
        }
    }

    /**
     * Only flips the visible flag; onDraw reads it on the next draw pass.
     */
    private fun setClearIconVisible(visible: Boolean) {
        clearDrawable.setVisible(visible, false)
    }

    override fun setOnTouchListener(listener: View.OnTouchListener?) {
        touchListener = listener
    }

    fun getSuffix(): String? = suffix

    /**
     * invalidate schedules a redraw so the new suffix and the shifted icon position appear.
     */
    fun setSuffix(value: String?) {
        suffix = value
        invalidate()
    }

    companion object {
        @JvmStatic
        fun SuffixClearEditText.setClearIconVisibleOf(visible: Boolean) {
            setClearIconVisible(visible)
        }

        /**
         * Returns the paint used to draw the suffix, so changes to it alter how the suffix is
         * drawn.
         */
        @JvmStatic
        fun SuffixClearEditText.getTextPaintOf() = textPaint
    }
}
