/*
 * Plain view that draws a Material shape background. At construction it reads tint, stroke width,
 * stroke color and shape appearance from XML into one MaterialShapeDrawable, which it installs
 * through the superclass. The shape, tint and stroke setters then change that drawable in place.
 * The four background setters throw UnsupportedOperationException, so nothing else can replace it.
 */
package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.Shapeable
import com.google.android.material.shape.ShapeAppearanceModel
import net.fenvinex.lastmile.riderplus.R

class ShapeableView (
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Shapeable {
    private lateinit var innerBackgroundDrawable: MaterialShapeDrawable
    private lateinit var innerShapeAppearanceModel: ShapeAppearanceModel
    private lateinit var innerBackgroundTint: ColorStateList

    private var strokeColor: ColorStateList? = null
    @Px private var strokeWidth: Int = 0

    init {
        // Passing 0 for both default style arguments means only XML attribute and theme values are
        // read.
        context.obtainStyledAttributes(attrs, R.styleable.ShapeableView, 0, 0).apply {
            // A missing tint becomes ColorStateList.valueOf(0), a transparent list, so the
            // lateinit field is always set.
            innerBackgroundTint = resolveColorStateList(this, 0)
                ?: ColorStateList.valueOf(0)

            // Stroke width in whole pixels, defaulting to 0 when the attribute is absent.
            strokeWidth = getDimensionPixelSize(4, 0)
            strokeColor = resolveColorStateList(this, 3)

            innerShapeAppearanceModel = ShapeAppearanceModel.builder(context, attrs, 0, 0).build()
            innerBackgroundDrawable = MaterialShapeDrawable(innerShapeAppearanceModel).apply {
                // 엘리베이션 지원
                initializeElevationOverlay(context)

                setTintList(innerBackgroundTint)
                // this@ShapeableView selects the view's fields; unqualified, strokeWidth and
                // strokeColor would mean the drawable's own properties here.
                setStroke(this@ShapeableView.strokeWidth.toFloat(), this@ShapeableView.strokeColor)
            }
            // Goes straight to View's implementation, since the override below always throws.
            super.setBackgroundDrawable(innerBackgroundDrawable)

            recycle()
        }
    }

    /**
     * A reference such as a color selector resource is loaded through AppCompatResources. A
     * literal color has resource id 0, so it falls through to getColorStateList, which gives a
     * single-color list, or null if the attribute is missing.
     */
    fun resolveColorStateList(a: TypedArray, styleableResId: Int): ColorStateList? {
        return if (a.hasValue(styleableResId)) {
            a.getResourceId(styleableResId, 0).takeIf { resId ->
                resId != 0
            }?.let { nnResId ->
                AppCompatResources.getColorStateList(context, nnResId)
            }
        } else {
            null
        } ?: a.getColorStateList(styleableResId)
    }

    override fun getShapeAppearanceModel(): ShapeAppearanceModel {
        return innerShapeAppearanceModel
    }

    override fun setShapeAppearanceModel(shapeAppearanceModel: ShapeAppearanceModel) {
        // 각 인스턴스별 ShapeAppearanceModel을 각 Drawable별로 쓰는 것이 아니라 단지 꽂아주기만 한다.
        innerShapeAppearanceModel = shapeAppearanceModel
        // The view and its drawable share the same model object, and the drawable is updated in
        // place.
        innerBackgroundDrawable.shapeAppearanceModel = shapeAppearanceModel
    }

    override fun setBackground(background: Drawable?) {
        throw UnsupportedOperationException("Setting background for ShapeableView is prevented")
    }

    override fun setBackgroundColor(color: Int) {
        throw UnsupportedOperationException("Setting background for ShapeableView is prevented")
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        throw UnsupportedOperationException("Setting background for ShapeableView is prevented")
    }

    override fun setBackgroundResource(resId: Int) {
        throw UnsupportedOperationException("Setting background for ShapeableView is prevented")
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        // 최초 셋 전에 부른 넘이면, 의미가 없다.
        if (!this::innerBackgroundDrawable.isInitialized) {
            // Guards the lateinit field, which would throw UninitializedPropertyAccessException if
            // read before init sets it.
            return
        }

        // Skips the drawable update when the tint is equal; a null tint is stored as transparent.
        if (innerBackgroundTint != tint) {
            innerBackgroundTint = tint ?: ColorStateList.valueOf(0)
            innerBackgroundDrawable.setTintList(innerBackgroundTint)
        }
    }

    fun getStrokeWidth(): Int = strokeWidth
    fun getStrokeColor(): ColorStateList? = strokeColor

    /**
     * Both stroke setters call updateStroke only on an actual change, which pushes width and color
     * to the drawable together.
     */
    fun setStrokeColor(value: ColorStateList?) {
        if (strokeColor != value) {
            strokeColor = value
            updateStroke()
        }
    }

    fun setStrokeWidth(@Px value: Int) {
        if (strokeWidth != value) {
            strokeWidth = value
            updateStroke()
        }
    }

    private fun updateStroke() {
        innerBackgroundDrawable.setStroke(strokeWidth.toFloat(), strokeColor)
    }
}
