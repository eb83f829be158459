/*
 * Registers an empty AppGlideModule so that Glide's annotation processor generates the app's API.
 */
package net.fenvinex.lastmile.riderplus

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule()
