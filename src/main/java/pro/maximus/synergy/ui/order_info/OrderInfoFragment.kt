/*
 * Shows one past order from the view model's state in an Epoxy list and lets the user repeat it.
 * Each state update that carries an order fills the list and the order-number header. One-shot
 * actions from the view model do three other jobs: navigating to the cart, toggling the loading
 * indicator on the hosting MainActivity, and opening an overlay of changed products. Confirming
 * that overlay hides it and then asks the view model for PopBack, so that path also ends in the
 * cart.
 */
package pro.maximus.synergy.ui.order_info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.applySystemGestureInsetsToPadding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.databinding.FragmentOrderInfoBinding
import pro.maximus.synergy.ui.main.MainActivity

class OrderInfoFragment : Fragment(R.layout.fragment_order_info) {
    val viewModel: OrderInfoViewModel by viewModel()

    /**
     * Bound lazily against requireView(), so the binding works only while the fragment's view
     * exists.
     */
    private val binding by viewBinding<OrderInfoFragment, FragmentOrderInfoBinding> { FragmentOrderInfoBinding.bind(requireView()) }

    /**
     * The repeat click in the order list hands work to repeatOrder, which answers only through the
     * actions stream.
     */
    private val controller = OrderInfoController {
        viewModel.repeatOrder()
    }

    private val changedController = ChangedController {
        // The overlay is hidden before onOkClick, so it is already gone when PopBack navigates to
        // the cart.
        binding.changedBackground.visibility = View.GONE
        binding.epoxyChanged.visibility = View.GONE
        viewModel.onOkClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        binding.epoxyOrders.applySystemGestureInsetsToPadding(bottom = true)
        binding.epoxyOrders.setController(controller)
        // A state with no order is skipped, so the list and header keep their earlier content.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.order != null) {
                controller.setData(state)
                binding.tvOrderNum.text = getString(R.string.order_no_holder, state.order.id)
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                OrderInfoViewModel.Actions.PopBack -> {
                    (requireActivity() as MainActivity).appNavController().also {
                        // Goes through the activity's app-level nav controller to the cart instead
                        // of popping this fragment, unlike btnBack below.
                        it.navigate(R.id.navCartFragment)
                    }
                }
                is OrderInfoViewModel.Actions.ShowChangedProducts -> showChangedProducts(action.changed)
                OrderInfoViewModel.Actions.ShowLoading -> (requireActivity() as MainActivity).showLoading()
                OrderInfoViewModel.Actions.HideLoading -> (requireActivity() as MainActivity).hideLoading()
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun showChangedProducts(changed: ProductsRepository.ChangedOrder) {
        with(binding) {
            epoxyChanged.visibility = View.VISIBLE
            changedBackground.visibility = View.VISIBLE
            epoxyChanged.setController(changedController)
            // With a zero delay, the overlay's adapter is dropped as soon as the list detaches.
            epoxyChanged.setRemoveAdapterWhenDetachedFromWindow(true)
            epoxyChanged.setDelayMsWhenRemovingAdapterOnDetach(0)
            changedController.setData(changed)
        }
    }
}
