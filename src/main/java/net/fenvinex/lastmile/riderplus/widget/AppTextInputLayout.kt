package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * 같은 오류 메시지로는 다시 setError 하지 않고, 오류가 바뀌면 기존 오류를 지운 뒤 새로 설정한다.
 */
class AppTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {
    override fun setError(error: CharSequence?) {
        // An unchanged error, including null after null, is ignored. A changed error clears the
        // old one before setting the new one.
        if (error != this.error) {
            // 오류 메시지를 지운다.
            if (this.error != null) {
                super.setError(null)
            }
            super.setError(error)
        }
    }
}
