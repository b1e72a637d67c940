/*
 * Shows the favourites screen as an Epoxy list whose controller receives each state from the view
 * model. Row events go to the view model as count changes, product clicks or favourite toggles.
 * The view model's actions show or hide the host activity's loading overlay and open the product
 * screen. The toolbar title's opacity follows the scroll flag reported by the controller. The list
 * wiring is set up in onViewCreated and released in onDestroyView, and the data is rechecked on
 * every resume.
 */
package pro.maximus.synergy.ui.favourites_list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.bumptech.glide.Glide
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentFavouritesListBinding
import pro.maximus.synergy.ui.main.MainActivity

class FavouritesListFragment : Fragment(R.layout.fragment_favourites_list) {

    /**
     * The controller is built with the fragment, before any view exists, but its lambdas read
     * binding, so they may only run between onViewCreated and onDestroyView. Alpha is written only
     * when it differs from the target, so repeated scroll callbacks do not reset the same value.
     */
    private val controller = FavouritesListController(showToolbarTitle = { isScrolled ->
        if (isScrolled) {
            if (binding.tvToolbarTitle.alpha != 1f) {
                binding.tvToolbarTitle.alpha = 1f
            }
        } else {
            if (binding.tvToolbarTitle.alpha != 0f) {
                binding.tvToolbarTitle.alpha = 0f
            }
        }
    }) { event ->
        when (event) {
            is FavouritesListController.FavouriteEvents.OnLikeClicked -> {

            }
            is FavouritesListController.FavouriteEvents.AddToCartClick -> {
                // Add-to-cart and increase both pass true, so they have the same effect here; only
                // decrease passes false.
                viewModel.changeProductCount(event.productId, true)
            }
            is FavouritesListController.FavouriteEvents.OnDecreaseClick -> {
                viewModel.changeProductCount(event.productId, false)
            }
            is FavouritesListController.FavouriteEvents.OnIncreaseClick -> {
                viewModel.changeProductCount(event.productId, true)
            }
            is FavouritesListController.FavouriteEvents.OnProductClick -> {
                viewModel.productClick(event.productId)
            }
            is FavouritesListController.FavouriteEvents.ProductFavouriteChanged -> {
                viewModel.favouriteChanged(event.productId)
            }
        }
    }

    private val viewModel by viewModel<FavouritesListViewModel>()
    /**
     * Binds from requireView(), so touching binding before onViewCreated throws.
     */
    private val binding by viewBinding<FavouritesListFragment, FragmentFavouritesListBinding> { FragmentFavouritesListBinding.bind(requireView()) }

    val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.epoxyFavourites.setController(controller)
        epoxyVisibilityTracker.attach(binding.epoxyFavourites)

        Insetter.builder()
            .applySystemGestureInsetsToMargin(Side.TOP)
            .applyToView(binding.motionRoot)

        binding.epoxyFavourites.run {
            // With a zero delay, the adapter is detached as soon as the list leaves the window.
            setRemoveAdapterWhenDetachedFromWindow(true)
            setDelayMsWhenRemovingAdapterOnDetach(0)
        }

        // Each emission replaces the controller's whole data set, and observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnCall.setOnClickListener {
            startActivity(
                Intent(Intent.ACTION_DIAL).apply {
                    // ACTION_DIAL with a tel URI opens the dialer with the number filled in but
                    // does not place the call.
                    data = Uri.fromParts("tel", "+000(00)000-00-00", null)
                }
            )
        }

        // Casting to MainActivity throws ClassCastException if this fragment is hosted by any
        // other activity.
        viewModel.actions.observe(viewLifecycleOwner, {
            when (it) {
                is FavouritesListViewModel.Actions.ShowLoading -> {
                    (requireActivity() as MainActivity).showLoading()
                }
                is FavouritesListViewModel.Actions.HideLoading -> {
                    (requireActivity() as MainActivity).hideLoading()
                }
                is FavouritesListViewModel.Actions.OpenProduct -> {
                    // Preload the product image (300dp square) before opening the product screen
                    Glide.with(requireContext()).downloadOnly()
                        .load(it.product.image)
                        .submit(
                            (300f * requireContext().resources.displayMetrics.density).toInt(),
                            (300f * requireContext().resources.displayMetrics.density).toInt()
                        )

                    // The preload size is in pixels, so at density 2.0 it requests a 600 by 600
                    // image. The product id is passed as a string, together with the same image
                    // path that was preloaded.
                    Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
                        .navigate(
                            R.id.productFragment,
                            bundleOf(
                                "productId" to it.product.id.toString(),
                                "image_path" to it.product.image
                            )
                        )
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from the product screen.
        viewModel.check()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tracker is detached while binding is still reachable, and clearing the adapter stops
        // the list from holding the controller's adapter after the view is gone.
        epoxyVisibilityTracker.detach(binding.epoxyFavourites)
        binding.epoxyFavourites.adapter = null
    }
}
