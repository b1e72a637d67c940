/*
 * Binds FragmentCheckout2Binding to the fragment's existing view. requireView throws if it is
 * called before the view is created or after it is destroyed.
 */
package pro.maximus.synergy.ui.checkout

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import pro.maximus.synergy.databinding.FragmentCheckout2Binding

class FragmentCheckout2BindingProvider : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding =
        FragmentCheckout2Binding.bind(fragment.requireView())
}
