/*
 * Gives a text view a Material shape background. Init reads tint, stroke and shape appearance from
 * XML, builds one MaterialShapeDrawable and installs it through the superclass. Later shape, tint
 * and stroke changes are written onto that same drawable rather than replacing it. Every public
 * background setter throws, so the drawable installed in init stays the background.
 */
package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.Shapeable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import net.fenvinex.lastmile.riderplus.R

open class ShapeableTextView (
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs), Shapeable {
    private lateinit var innerBackgroundDrawable: MaterialShapeDrawable
    private lateinit var innerShapeAppearanceModel: ShapeAppearanceModel
    private lateinit var innerBackgroundTint: ColorStateList

    private var strokeColor: ColorStateList? = null
    @Px private var strokeWidth: Int = 0

    init {
        // No default style attribute or resource is given, so values come only from the XML
        // attributes and the theme.
        context.obtainStyledAttributes(attrs, R.styleable.ShapeableTextView, 0, 0).apply {
            // Without a tint attribute the background falls back to ColorStateList.valueOf(0),
            // which is transparent, so the lateinit field is always assigned.
            innerBackgroundTint = resolveColorStateList(this, 0)
                ?: ColorStateList.valueOf(0)

            strokeWidth = getDimensionPixelSize(4, 0)
            strokeColor = resolveColorStateList(this, 3)

            innerShapeAppearanceModel = ShapeAppearanceModel.builder(context, attrs, 0, 0).build()
            innerBackgroundDrawable = MaterialShapeDrawable(innerShapeAppearanceModel).apply {
                // 엘리베이션 지원
                initializeElevationOverlay(context)

                setTintList(innerBackgroundTint)
                // Qualified with this@ShapeableTextView because inside apply the unqualified names
                // would resolve to the drawable's own stroke properties.
                setStroke(this@ShapeableTextView.strokeWidth.toFloat(), this@ShapeableTextView.strokeColor)
            }
            // Calls super because this class's own setBackgroundDrawable throws.
            super.setBackgroundDrawable(innerBackgroundDrawable)

            recycle()
        }
    }

    /**
     * A non-zero resource reference is loaded with AppCompatResources. Otherwise, or if that
     * yields null, TypedArray.getColorStateList is used, which returns null when the attribute is
     * absent. For example, a literal color such as #FF0000 has no resource id, so it takes the
     * fallback and becomes a single-color list.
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
        // Setting the model on the live drawable redraws it with the new shape without rebuilding
        // the background.
        innerBackgroundDrawable.shapeAppearanceModel = shapeAppearanceModel
    }

    override fun setBackground(background: Drawable?) {
        throw UnsupportedOperationException("Setting background for ShapeableTextView is prevented")
    }

    override fun setBackgroundColor(color: Int) {
        throw UnsupportedOperationException("Setting background for ShapeableTextView is prevented")
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        throw UnsupportedOperationException("Setting background for ShapeableTextView is prevented")
    }

    override fun setBackgroundResource(resId: Int) {
        throw UnsupportedOperationException("Setting background for ShapeableTextView is prevented")
    }

    override fun setBackgroundTintList(tint: ColorStateList?) {
        // 최초 셋 전에 부른 넘이면, 의미가 없다.
        if (!this::innerBackgroundDrawable.isInitialized) {
            // innerBackgroundDrawable is lateinit, so reading it before init assigns it would
            // throw; this check returns first.
            return
        }

        if (innerBackgroundTint != tint) {
            // Null is stored as the transparent list, so innerBackgroundTint itself never holds
            // null.
            innerBackgroundTint = tint ?: ColorStateList.valueOf(0)
            innerBackgroundDrawable.setTintList(innerBackgroundTint)
        }
    }

    fun getStrokeWidth(): Int = strokeWidth
    fun getStrokeColor(): ColorStateList? = strokeColor

    fun setStrokeColor(value: ColorStateList?) {
        if (strokeColor != value) {
            strokeColor = value
            updateStroke()
        }
    }

    /**
     * Width is in pixels, and as with setStrokeColor the drawable is updated only when the value
     * actually changes.
     */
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
