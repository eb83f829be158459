/*
 * Fills the my-info screen from a MyInfo. Each field goes into a TextView looked up by id in the
 * fragment's containerView. The withholding flag sets both the text and its colour, and the
 * address is built from its optional parts. A null MyInfo changes nothing, so the views keep
 * whatever they showed before.
 */
package app.myinfo

import android.widget.TextView
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.MyInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoFragment
import util.android.setTextColorRes
import util.android.withSeparator

class MyInfoViewBinder(val fragment: MyInfoFragment) : Function1<MyInfo?, Unit> {

    override fun invoke(info: MyInfo?) {
        if (info != null) {
            // Each !! throws if containerView lacks that id, so the layout must contain every one
            // of these views.
            fragment.containerView.findViewById<TextView>(R.id.agentNumberText)!!
                .text = info.agentNumber
            fragment.containerView.findViewById<TextView>(R.id.companyNameText)!!
                .text = info.companyName
            fragment.containerView.findViewById<TextView>(R.id.userIdText)!!
                .text = info.username
            fragment.containerView.findViewById<TextView>(R.id.contractTypeText)!!
                .text = info.contractType.name
            // Without a name certification the text is null, which a TextView shows as empty.
            fragment.containerView.findViewById<TextView>(R.id.certNameText)!!
                .text = info.nameCertification?.certName
            fragment.containerView.findViewById<TextView>(R.id.withholdingText)!!
                .apply {
                    text = fragment.getString(
                        if (info.withholdingTaxEnabled) {
                            R.string.myinfo_withholding_enable
                        } else {
                            R.string.myinfo_withholding_disable
                        }
                    )
                    setTextColorRes(
                        if (info.withholdingTaxEnabled) {
                            R.color.text_on_surface_87
                        } else {
                            R.color.text_highlight
                        }
                    )
                }
            fragment.containerView.findViewById<TextView>(R.id.phoneNumberText)!!
                .text = info.phoneNumber
            fragment.containerView.findViewById<TextView>(R.id.addressText)!!
                .text = info.address?.run {
                var addressString = "$cityDo $guGun"
                if (!roadName.isNullOrEmpty()) {
                    // 일반 도로명 주소
                    addressString = addressString.withSeparator(' ').append(roadName).toString()
                }
                if (!buildingFirstNo.isNullOrEmpty()) {
                    // 건물 번호
                    addressString = addressString.withSeparator(' ').append(buildingFirstNo).toString()
                }
                // A second building number of 0 counts as absent, so numbers 12 and 0 end as just
                // 12.
                if (!buildingSecondNo.isNullOrEmpty() && buildingSecondNo != "0") {
                    // 건물 서브 번호
                    addressString = addressString.withSeparator('-').append(buildingSecondNo).toString()
                }
                if (!detailAddress.isNullOrEmpty()) {
                    // 상세 주소
                    addressString = addressString.withSeparator(' ').append(detailAddress).toString()
                }
                addressString
            }
            fragment.containerView.findViewById<TextView>(R.id.emergencyContactText)!!
                .text = info.emergencyContactNumber
            fragment.containerView.findViewById<TextView>(R.id.emailText)!!
                .text = info.email
            fragment.containerView.findViewById<TextView>(R.id.joinedAtText)!!
                .text = fragment.dateFormat.value.format(info.joinedAt)
        }
    }
}
