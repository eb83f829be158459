/*
 * Registers JSON adapters on a Moshi.Builder and is shaped as a function, so a caller can apply it
 * while building its Moshi instance. ErrorCodeDto gets the alias-aware ErrorCodeAdapter.
 * McashMainCategoryDto and ModifiableOrderFieldDto get Moshi's EnumJsonAdapter, which maps unknown
 * values to ETC instead of failing. Nine response types get their own nested Adapter.
 */
package app.network.auth

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import net.fenvinex.android.network.lastmile.common.model.ErrorCodeDto
import net.fenvinex.android.network.lastmile.common.model.GetInformedAgreementsRes
import net.fenvinex.android.network.lastmile.common.model.GetLoginAgreementsRes
import net.fenvinex.android.network.lastmile.common.model.GetTokenRes
import net.fenvinex.android.network.lastmile.common.model.ListBanksRes
import net.fenvinex.android.network.lastmile.common.model.McashMainCategoryDto
import net.fenvinex.android.network.lastmile.common.model.ModifiableOrderFieldDto
import net.fenvinex.android.network.lastmile.common.model.OrderRes
import net.fenvinex.android.network.lastmile.common.model.OrdersRes
import net.fenvinex.android.network.lastmile.common.model.SystemStatusRes
import net.fenvinex.android.network.lastmile.common.model.TermsOfUseRes
import net.fenvinex.android.network.lastmile.common.model.UnitRes

internal class MoshiConfigurer : Function1<Moshi.Builder, Unit> {

    companion object {

        /**
         * The class holds no state, so this one shared instance can configure any number of
         * builders.
         */
        val instance = MoshiConfigurer()
    }

    override fun invoke(builder: Moshi.Builder) {
        // Adapters added to the builder are consulted before Moshi's built-in ones, so these
        // replace the default strict enum handling for these types.
        builder.add(ErrorCodeDto::class.java, ErrorCodeAdapter())
        builder.add(McashMainCategoryDto::class.java, EnumJsonAdapter.create(McashMainCategoryDto::class.java).withUnknownFallback(McashMainCategoryDto.ETC))
        builder.add(ModifiableOrderFieldDto::class.java, EnumJsonAdapter.create(ModifiableOrderFieldDto::class.java).withUnknownFallback(ModifiableOrderFieldDto.ETC))
        builder.add(UnitRes.Adapter())
        builder.add(GetTokenRes.Adapter())
        builder.add(OrdersRes.Adapter())
        builder.add(OrderRes.Adapter())
        builder.add(TermsOfUseRes.Adapter())
        builder.add(SystemStatusRes.Adapter())
        builder.add(ListBanksRes.Adapter())
        builder.add(GetLoginAgreementsRes.Adapter())
        builder.add(GetInformedAgreementsRes.Adapter())
    }
}
