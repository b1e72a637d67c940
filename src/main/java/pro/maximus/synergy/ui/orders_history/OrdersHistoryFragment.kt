/*
 * Shows the order history screen: it passes every view model state to the Epoxy controller and
 * handles one-time actions for the loading overlay, navigation and the changed-products overlay.
 * That overlay is a second Epoxy list with a background view. showChangedProducts shows both, and
 * the ChangedController callback hides them and calls onOkClick. The view must exist before
 * binding is used, so all view work happens from onViewCreated on.
 */
package pro.maximus.synergy.ui.orders_history

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.applySystemGestureInsetsToPadding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.data.ProductsRepository.ChangedOrder
import pro.maximus.synergy.databinding.FragmentOrdersHistoryBinding
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.order_info.ChangedController

class OrdersHistoryFragment : Fragment(R.layout.fragment_orders_history) {
    /**
     * The binding is created from requireView(), so it is usable only while the fragment's view
     * exists.
     */
    private val binding: FragmentOrdersHistoryBinding by viewBinding<OrdersHistoryFragment, FragmentOrdersHistoryBinding> {
        FragmentOrdersHistoryBinding.bind(requireView())
    }
    val viewModel: OrderHistoryViewModel by viewModel()
    /**
     * The controller is created with the fragment, but its lambdas reach viewModel only when Epoxy
     * calls them, after the view is set up.
     */
    private val controller = OrdersHistoryController(
        onOrderClick = { viewModel.onOrderClick(it) },
        needMore = { viewModel.needMore() },
        repeatOrder = { viewModel.repeatOrder(it) }
    )
    /**
     * Pressing OK hides both overlay views and then tells the view model.
     */
    private val changedController = ChangedController {
        binding.changedBackground.isVisible = false
        binding.epoxyChanged.isVisible = false
        viewModel.onOkClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top system window inset becomes the toolbar's margin, and the bottom gesture inset
        // becomes the list's padding.
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)
        binding.epoxyOrders.applySystemGestureInsetsToPadding(bottom = true)
        binding.epoxyOrders.setController(controller)
        // The overlay list drops its adapter with no delay as soon as it is detached.
        binding.epoxyChanged.setRemoveAdapterWhenDetachedFromWindow(true)
        binding.epoxyChanged.setDelayMsWhenRemovingAdapterOnDetach(0)
        binding.epoxyChanged.setController(changedController)
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        // Every state emission triggers a full model rebuild through setData.
        viewModel.state.observe(viewLifecycleOwner) { controller.setData(it) }

        viewModel.actions.observe(viewLifecycleOwner, {
            when (it) {
                // These branches cast the host activity to MainActivity, so the fragment must be
                // hosted there.
                OrderHistoryViewModel.Actions.HideLoading -> (requireActivity() as MainActivity).hideLoading()
                OrderHistoryViewModel.Actions.ShowLoading -> (requireActivity() as MainActivity).showLoading()

                is OrderHistoryViewModel.Actions.OpenOrderDetails -> findNavController().navigate(R.id.orderInfoFragment)

                is OrderHistoryViewModel.Actions.ShowChangedProducts -> showChangedProducts(it.changed)

                OrderHistoryViewModel.Actions.OpenCart -> {
                    // The overlay data is emptied before the app-level nav controller opens the
                    // cart.
                    changedController.setData(ChangedOrder(listOf(), listOf()))
                    (requireActivity() as MainActivity).appNavController()
                        .navigate(R.id.navCartFragment)
                }
            }
        })
    }

    /**
     * Both views are made visible before the data is set, so the new models are built into a
     * visible list.
     */
    private fun showChangedProducts(changed: ChangedOrder) {
        binding.epoxyChanged.isVisible = true
        binding.changedBackground.isVisible = true
        changedController.setData(changed)
    }
}
