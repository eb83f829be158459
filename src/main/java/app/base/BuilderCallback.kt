/*
 * Applies the owner's optional builderAction to a Moshi builder, then this callback's own action,
 * on that builder.
 */
package app.base

import com.squareup.moshi.Moshi

internal class BuilderCallback(
        private val owner: MoshiProvider,
        private val action: Moshi.Builder.() -> Unit
    ) : (Moshi.Builder) -> Unit {

    override fun invoke(builder: Moshi.Builder) = builder.run {
        owner.builderAction?.invoke(this)
        action()
    }

}
