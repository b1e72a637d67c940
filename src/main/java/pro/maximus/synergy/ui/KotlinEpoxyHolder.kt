/*
 * Base Epoxy holder that stores the bound item view and lets subclasses declare child views as
 * properties. Each property is found by ID on first access and then cached.
 */
package pro.maximus.synergy.ui

import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {

    lateinit var view: View

    override fun bindView(itemView: View) {
        this.view = itemView
    }

    /**
     * Throws with the property's name if the ID is absent. Reading a property before bindView
     * fails because view is still unset.
     */
    protected fun <T : View> bind(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, T> = Lazy<KotlinEpoxyHolder, T> { holder: KotlinEpoxyHolder, desc ->
        holder.view.findViewById(id)
                ?: throw IllegalStateException("View ID $id for '${desc.name}' not found.")
    }

    // Caches the first looked-up value for the property
    private class Lazy<in R, T>(val initializer: (R, KProperty<*>) -> T) : ReadOnlyProperty<R, T> {
        @Suppress("PrivatePropertyName")
        private object EMPTY

        /**
         * EMPTY marks that no lookup has run yet. After the first read, the stored view is
         * returned without searching again.
         */
        private var value: Any? = EMPTY

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: R, property: KProperty<*>): T {
            if (value == EMPTY) {
                value = initializer(thisRef, property)

            }
            return value as T
        }
    }

}
