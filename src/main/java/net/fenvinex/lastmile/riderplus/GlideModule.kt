package net.fenvinex.lastmile.riderplus

import com.bumptech.glide.module.AppGlideModule

/**
 * Application-wide Glide module with no overrides, so Glide's defaults apply.
 */
@net.fenvinex.lastmile.riderplus.GlideModule
class GlideModule : AppGlideModule()
