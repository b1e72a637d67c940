/*
 * An empty AppGlideModule whose annotation lets Glide generate the app's Glide API.
 */
package pro.maximus.synergy

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class SynergyGlideModule : AppGlideModule() {
}
