/*
 * Shows the shopping cart screen and routes user input to CartViewModel. Taps on list rows reach
 * the view model through the CartController callback, and button taps go through initListeners.
 * The view model answers with LiveData state and one-off actions. Each state update first reshapes
 * the bottom bar (label, total, clear link) and then hands the full state to the controller.
 * Actions drive navigation to checkout or to a product, the minimum-sum error dialog and the
 * activity-wide loading indicator.
 */
package pro.maximus.synergy.ui.cart

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentCartBinding
import pro.maximus.synergy.ui.cart.CartController.CartActions
import pro.maximus.synergy.ui.cart.CartViewModel.Actions
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.nav.NavCartFragment
import timber.log.Timber

class CartFragment : Fragment(R.layout.fragment_cart) {

    private val viewModel by viewModel<CartViewModel>()

    /**
     * The binding is built from requireView(), so reading it before onViewCreated or after the
     * view is destroyed throws IllegalStateException.
     */
    private val binding by viewBinding<CartFragment, FragmentCartBinding> {
        FragmentCartBinding.bind(requireView())
    }

    /**
     * Created with the fragment, before any view exists. The lambda reads viewModel only when a
     * row action fires, so the Koin lookup happens at that point. Each CartActions case maps to
     * one view model call keyed by the product's internalId.
     */
    val controller: CartController =
        CartController({ }, { action ->
            when (action) {
                is CartActions.RemoveProduct -> viewModel.removeProduct(action.internalId)
                is CartActions.IncreaseProduct -> viewModel.increaseProduct(action.internalId)
                is CartActions.DecreaseProduct -> viewModel.decreaseProduct(action.internalId)
                is CartActions.OnProductClick -> {
                    viewModel.onProductClick(action.internalId, action.productId)
                }
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's top margin follows the system gesture insets and the checkout button's
        // bottom margin follows the window insets. The list gets bottom padding instead of a
        // margin, so its last rows can scroll clear of the navigation bar.
        Insetter.builder()
            .applySystemGestureInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.BOTTOM)
            .applyToView(binding.btnCheckout)
        Insetter.builder()
            .applySystemWindowInsetsToPadding(Side.BOTTOM)
            .applyToView(binding.epoxyCart)

        // Listeners and the controller are attached before the observers start, so the first state
        // emission already has a controller to render into.
        initListeners()
        binding.epoxyCart.setController(controller)

        with(viewModel) {
            state.observe(viewLifecycleOwner) {
                // An empty cart turns the checkout button into a centred close label and hides the
                // total and the clear link.
                if (it.productsInCart.isEmpty()) {
                    binding.tvMakeOrderHolder.text = getString(R.string.close)
                    binding.tvTotalPrice.visibility = View.GONE
                    binding.tvClear.visibility = View.GONE
                    binding.tvMakeOrderHolder.apply {
                        // The cast requires the label's parent to be a FrameLayout. Assigning
                        // layoutParams back is what requests a new layout; changing the object
                        // alone would not.
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                        layoutParams.marginStart = 0
                        this.layoutParams = layoutParams
                    }
                } else {
                    binding.tvMakeOrderHolder.text = getString(R.string.checkout_order)
                    binding.tvMakeOrderHolder.apply {
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.START
                        // Converts 24 dp to pixels. A density of 2.0 gives 48 px, and 2.75 gives
                        // 66 px because toInt truncates.
                        layoutParams.marginStart =
                            (24 * requireContext().resources.displayMetrics.density).toInt()
                        this.layoutParams = layoutParams
                    }
                    binding.tvTotalPrice.visibility = View.VISIBLE
                    binding.tvClear.visibility = View.VISIBLE
                    binding.tvTotalPrice.text = getString(R.string.price_holder, it.totalPrice)

                }
                // The controller receives the whole state after the bottom bar is updated, for
                // both empty and filled carts.
                controller.setData(it)
            }


            cartAmount.observe(viewLifecycleOwner) { }

            actions.observe(viewLifecycleOwner) {
                when (it) {
                    is Actions.OpenCheckOutWithOutAddress -> {
                        Timber.d("viewModel.isUserNeedSticks: ${viewModel.isUserNeedSticks}")
                        // The checkout destination receives the order price from the action and
                        // the sticks flag read from the view model at navigation time.
                        findNavController().navigate(
                            R.id.checkoutFragment2,
                            bundleOf(
                                "orderPrice" to it.orderPrice,
                                "needSticks" to viewModel.isUserNeedSticks
                            )
                        )
                    }
                    is Actions.OpenCheckOut -> {
                    }
                    is Actions.Back -> {
                        closeCart()
                    }
                    is Actions.OpenProduct -> {
                        // The product screen gets the entry's internalId under the "productId"
                        // key, a true "internalId" flag and the image path of the nested product.
                        findNavController().navigate(
                            R.id.productFragment,
                            bundleOf(
                                "productId" to it.internalId,
                                "internalId" to true,

                            "image_path" to it.product.product.image)
                        )

                    }

                    is Actions.ShowError -> {
                        // The message formats the minimum order sum carried by the action, and the
                        // button only dismisses the dialog.
                        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
                            .setTitle(getString(R.string.error_checkout_minimal_header))
                            .setMessage(getString(R.string.cart_minimal_order_sum, it.minOrderSum))
                            .setPositiveButton(getString(R.string.its_clear)) { dialog, which ->
                            }
                            .show()
                    }
                    // Both loading calls cast the host to MainActivity, so this fragment must live
                    // in that activity or the cast throws ClassCastException.
                    Actions.ShowLoading -> {
                        (requireActivity() as MainActivity).showLoading()
                    }
                    Actions.HideLoading -> {
                        (requireActivity() as MainActivity).hideLoading()
                    }
                    else -> {
                    }
                }
            }
        }

    }

    private fun closeCart() {
        // Looks up the nav controller of the activity's nav host by its view id rather than this
        // fragment's own controller, so the pop happens on that host's back stack.
        Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
            .popBackStack()
    }


    private fun initListeners() {
        binding.btnClose.setOnClickListener { closeCart() }

        binding.tvClear.setOnClickListener {
            viewModel.clearCart()
        }
        // Only notifies the view model; the resulting navigation or error dialog comes back
        // through the actions observer.
        binding.btnCheckout.setOnClickListener {
            viewModel.onCheckOutClick()
        }
    }


    /**
     * The positive button walks up two fragment levels, expecting a NavHostFragment whose parent
     * is NavCartFragment, and closes the cart there; any other hierarchy makes the casts throw.
     */
    private fun showDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(getString(R.string.cancel_checkout))
            .setMessage(getString(R.string.cancel_checkout_text))
            .setNegativeButton(getString(R.string.cancel)) { dialog, which -> }
            .setPositiveButton(getString(R.string.interrupt)) { dialog, which ->
                ((requireParentFragment() as NavHostFragment).parentFragment as NavCartFragment)
                    .closeCart()
            }
            .show()
    }

    private fun showChangedProducts() {

    }
}
