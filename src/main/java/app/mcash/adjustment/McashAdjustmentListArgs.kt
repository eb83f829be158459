/*
 * Carries the chosen adjustment tab into a list screen as a Parcelable. Only the enum constant's
 * name is written, and reading rebuilds the constant with valueOf.
 */
package app.mcash.adjustment

import android.os.Parcel
import android.os.Parcelable
import app.mcash.adjustment.tab.McashAdjustmentTab

// ===== Argument =====

data class McashAdjustmentListArgs(

    val tab: McashAdjustmentTab
) : Parcelable {

    override fun describeContents(): Int {

        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(tab.name)
    }

    // region Creator

    private class ListArgsCreator : Parcelable.Creator<McashAdjustmentListArgs> {

        override fun createFromParcel(parcel: Parcel): McashAdjustmentListArgs {

            // The parcel must hold a non-null name that matches a constant. Otherwise the !! or
            // valueOf throws, so renaming a tab constant breaks saved arguments.
            return McashAdjustmentListArgs(
                McashAdjustmentTab.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<McashAdjustmentListArgs?> {

            return arrayOfNulls(size)
        }
    }

    // endregion

    companion object CREATOR : Parcelable.Creator<McashAdjustmentListArgs> by ListArgsCreator()
}
