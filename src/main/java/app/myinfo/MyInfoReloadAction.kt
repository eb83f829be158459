package app.myinfo

import app.analytics.category.InnerInfoScreen

class MyInfoReloadAction(
    val owner: MyInfoErrorHandler
) : Function0<Unit> {

    /**
     * The click is logged before the info is fetched again.
     */
    override fun invoke() {
        InnerInfoScreen.createEvent("클릭")
            .apply { label = "스내박_내정보_갱신" }
            .show()
        owner.fragment.refreshMyInfo()
    }
}
