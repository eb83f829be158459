/*
 * Draws a vertical column of dots centred horizontally in the view. The constructor reads the dot
 * radius, spacing and colour from styled attributes and builds a stroke paint. onLayout works out
 * how many dots fit the current height, sets a dash effect that stamps a circle at an even
 * advance, and rebuilds the centre line. onDraw strokes that line, so nothing appears until a
 * layout pass has filled the path.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.list

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.max
import net.fenvinex.lastmile.riderplus.R

/**
 * 세로로 합쳐지는 dot 들로 이루어진 선을 그립니다.
 */
class DottedVerticalLineView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    /**
     * The lazily created path is reset and refilled by onLayout, then drawn as it stands by
     * onDraw.
     */
    private val pathLazy = lazy { Path() }
    private val path: Path by pathLazy

    private lateinit var paint: Paint

    @Px
    private var dotRadius = 0f

    @Px
    private var dotSpacing = 0f
    private lateinit var dotColors: ColorStateList

    init {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DottedVerticalLineView, 0, 0)
        // The radius is read from styleable index 2 and the spacing from index 1. They default to
        // 8px and 16px when unset.
        dotRadius = ta.getDimension(2, 8f)
        dotSpacing = ta.getDimension(1, 16f)

        // The colour is resolved in order: a colour resource through AppCompatResources, then a
        // raw colour state list from the attribute, then black.
        dotColors = run {
            var colors = if (ta.hasValue(0)) {
                val colorId = ta.getResourceId(0, 0)
                if (colorId != 0) {
                    AppCompatResources.getColorStateList(context, colorId)
                } else {
                    null
                }
            } else {
                null
            }
            colors = colors ?: ta.getColorStateList(0)
            colors ?: ColorStateList.valueOf(Color.BLACK)
        }

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = dotRadius * 2
            // Only the default colour is used, so view state changes never recolour the dots.
            color = dotColors.defaultColor
        }

        ta.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val pathWidth = dotRadius * 2f
        val viewHeight = height.toFloat()
        // Example: height 100, radius 8 gives pathWidth 16 and pattern (100+16)/(16+16) = 3.625,
        // truncated to 3. The gap is then (100-48)/2 = 26, so dots are stamped every 42px at 0, 42
        // and 84. max(...,1) keeps a count of 0 or 1 from dividing by zero.
        val pattern = ((viewHeight + dotSpacing) / (dotSpacing + pathWidth)).toInt()
        // Spread the leftover height evenly over the gaps between the dots. The configured
        // dotSpacing is kept as it is, so every layout starts from the same input.
        val gap = (viewHeight - pattern * pathWidth) / max(pattern - 1, 1)
        val dotPath = Path().apply {
            addCircle(dotRadius, 0f, dotRadius, Path.Direction.CW)
        }
        val lineWidth = pathWidth + gap
        // The stamp advance is the dot diameter plus the spread gap, with phase 0, so the first
        // dot sits at the top edge.
        paint.pathEffect = PathDashPathEffect(dotPath, lineWidth, 0f, PathDashPathEffect.Style.ROTATE)
        // The line is rebuilt on each layout rather than appended to the previous one.
        path.reset()
        path.moveTo(width / 2f, 0f)
        path.lineTo(width / 2f, viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(path, paint)
    }
}
