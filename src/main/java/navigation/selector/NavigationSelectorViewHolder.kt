/*
 * Wraps the selector layout, caches child view lookups and tracks which navigation app radio is
 * selected. The init block wires three install buttons to InstallButtonClickListener. That
 * listener logs a click and forwards the app type to the owner's onInstallButtonClickedListener.
 * The init block also attaches one shared listener to the three radios, which keeps selectedType
 * in step with the checked radio, and builds the two-style label of the remember-selection
 * checkbox. The owning dialog reads selectedType and isInstalled and may clear selectedType
 * itself.
 */
package navigation.selector

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import app.analytics.category.NavigationCategory
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.navigation.NavigationType

class NavigationSelectorViewHolder(
    val containerView: View,
    val isInstalled: (NavigationType) -> Boolean,
    val onInstallButtonClickedListener: (NavigationType) -> Unit
) {

    /**
     * Null until a radio is checked. The dialog also sets it back to null when the chosen app is
     * no longer installed.
     */
    var selectedType: NavigationType? = null
    /**
     * Maps view ids to lookup results. A null result is stored but treated as a miss, so a view
     * that is not found is searched for again on each call.
     */
    private val viewCache: HashMap<Int, View?> = HashMap()

    init {
        findChildView<Button>(ResourceIds.kakaoNaviInstallButton)!!
            .setOnClickListener(InstallButtonClickListener(0, this))

        findChildView<Button>(ResourceIds.kakaoMapInstallButton)!!
            .setOnClickListener(InstallButtonClickListener(1, this))

        findChildView<Button>(ResourceIds.tmapInstallButton)!!
            .setOnClickListener(InstallButtonClickListener(2, this))

        // Keeps the three radio buttons mutually exclusive and records the choice
        val checkedChangedListener = object : CompoundButton.OnCheckedChangeListener {
            // Only check events act. Checking one radio sets the others to false, which calls this
            // listener again with isChecked false, and that call is ignored. Setting the chosen
            // radio to true again fires no callback, because CompoundButton notifies only when the
            // state changes.
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    // Matches the button by equality against the cached views. A button that is
                    // none of the three leaves selectedType unchanged.
                    val type = when (button) {
                        findChildView<RadioButton>(ResourceIds.kakaoNaviRadio) -> NavigationType.KAKAO_NAVI
                        findChildView<RadioButton>(ResourceIds.kakaoMapRadio) -> NavigationType.KAKAO_MAP
                        findChildView<RadioButton>(ResourceIds.tmapRadio) -> NavigationType.TMAP
                        else -> return
                    }
                    findChildView<RadioButton>(ResourceIds.kakaoNaviRadio)!!.apply { this.isChecked = type == NavigationType.KAKAO_NAVI }
                    findChildView<RadioButton>(ResourceIds.kakaoMapRadio)!!.apply { this.isChecked = type == NavigationType.KAKAO_MAP }
                    findChildView<RadioButton>(ResourceIds.tmapRadio)!!.apply { this.isChecked = type == NavigationType.TMAP }
                    selectedType = type
                }
            }
        }

        findChildView<RadioButton>(ResourceIds.kakaoNaviRadio)!!.setOnCheckedChangeListener(checkedChangedListener)
        findChildView<RadioButton>(ResourceIds.kakaoMapRadio)!!.setOnCheckedChangeListener(checkedChangedListener)
        findChildView<RadioButton>(ResourceIds.tmapRadio)!!.setOnCheckedChangeListener(checkedChangedListener)


        val context = containerView.context

        // The label is the main text followed by the hint, each with its own text appearance. For
        // example, a 6-character main text and a 10-character hint give spans from 0 to 6 and from
        // 6 to 16.
        val mainText = containerView.context.getString(R.string.navi_selector_remember_selection)
        val subText = containerView.context.getString(R.string.navi_selector_remember_selection_hint)
        val spannable = SpannableStringBuilder(mainText).apply {
            setSpan(
                TextAppearanceSpan(context, R.style.TextAppearance_VroongApp_NavigationSelector_RememberSelection),
                0,
                mainText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            append(subText)

            setSpan(
                TextAppearanceSpan(context, R.style.TextAppearance_VroongApp_NavigationSelector_RememberSelection_Hint),
                mainText.length,
                mainText.length + subText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        findChildView<CheckBox>(ResourceIds.rememberSelectionCheckbox)!!.setText(spannable)
    }

    /**
     * The cast to T is unchecked, so asking for the wrong view type for an id fails only where the
     * result is used.
     */
    fun <T : View> findChildView(viewId: Int): T? {
        val cached = viewCache.get(viewId)
        if (cached != null) {
            return cached as T
        }

        val view = containerView.findViewById<T>(viewId)
        viewCache.put(viewId, view)
        return view
    }

    // buttonIndex 0: KakaoNavi, 1: KakaoMap, 2: TMap install button
    class InstallButtonClickListener(
        private val buttonIndex: Int,
        private val holder: NavigationSelectorViewHolder
    ) : View.OnClickListener {
        /**
         * Each index logs a click with its own label, then forwards the matching NavigationType.
         * The index for each button is fixed in the init block.
         */
        override fun onClick(v: View) {
            when (buttonIndex) {
                0 -> {
                    val event = NavigationCategory.createEvent("클릭")
                    event.label = "카카오내비_설치"
                    event.show()

                    holder.onInstallButtonClickedListener(NavigationType.KAKAO_NAVI)
                }

                1 -> {
                    val event = NavigationCategory.createEvent("클릭")
                    event.label = "카카오지도_설치"
                    event.show()

                    holder.onInstallButtonClickedListener(NavigationType.KAKAO_MAP)
                }

                2 -> {
                    val event = NavigationCategory.createEvent("클릭")
                    event.label = "티맵_설치"
                    event.show()
                    holder.onInstallButtonClickedListener(NavigationType.TMAP)
                }

                else -> throw IllegalStateException()
            }
        }
    }
}
