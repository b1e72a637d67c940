/*
 * Shows the cart layout as a dialog; closeCart lets callers dismiss it.
 */
package pro.maximus.synergy.ui.nav

import androidx.fragment.app.DialogFragment
import pro.maximus.synergy.R

class NavCartFragment : DialogFragment(R.layout.fragment_nav_cart) {

	fun closeCart() {
		dismiss()
	}
}
