/*
 * Hosts the bottom navigation bar, whose four tabs each get their own navigation graph in the
 * child fragment manager. Setup runs once per view, posted to the main looper: onViewCreated
 * starts it for a fresh view and onViewStateRestored for a restored one. Whenever the selected
 * tab's controller changes, it is attached to this fragment's view. Observers on RootViewModel and
 * RootSharedViewModel drive the cart badge, the bar's visibility and switching to the favorite
 * tab. onDestroyView drops the controller reference and the bar's callbacks.
 */
package pro.maximus.synergy.ui.root

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentRootBinding
import pro.maximus.synergy.ui.view.BottomView
import pro.maximus.synergy.ui.view.setupWithNavController
import timber.log.Timber

class RootFragment : Fragment(R.layout.fragment_root) {

    private val binding: FragmentRootBinding by viewBinding(FragmentRootBinding::bind)

    private var currentNavController: LiveData<NavController>? = null
    private val viewModel: RootViewModel by viewModel()
    private val sharedViewModel: RootSharedViewModel by sharedViewModel()

    /**
     * Pairs with the check in onViewCreated: a restored state triggers setup here and a fresh one
     * triggers it there, so it never runs twice for one view.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            safeSetupBottomNavigationBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            safeSetupBottomNavigationBar()
        }
        // Each new cart count replaces the badge number on the CART item.
        viewModel.cartCounter.observe(viewLifecycleOwner) {
            binding.bottomNav.setBadgeCount(it, BottomView.BadgeFor.CART)
        }
        Insetter.builder().setOnApplyInsetsListener { view, insets, initialState ->
            Timber.d("Insets bottom ${insets.systemWindowInsetBottom}")

            // Only a bottom inset below 200 becomes the bar's bottom margin, so 48 gives a margin
            // of 48, while 200 or more leaves the margin unchanged.
            if (insets.systemWindowInsetBottom < 200) {
                val btn = binding.bottomNav
                (btn.layoutParams as FrameLayout.LayoutParams).apply {
                    this.bottomMargin = insets.systemWindowInsetBottom
                    // Setting the params again asks for a new layout so the new margin takes
                    // effect.
                    btn.layoutParams = this
                }
            }
        }.applyToView(binding.bottomNav)

        sharedViewModel.bottomMenuStatusLiveData.observe(
            viewLifecycleOwner
        ) {
            // A null value is ignored; false uses GONE, so the bar takes up no space.
            it?.apply {
                if (this) {
                    binding.bottomNav.visibility = View.VISIBLE
                } else {
                    binding.bottomNav.visibility = View.GONE
                }
            }
        }

        sharedViewModel.openHealthMenuLiveData.observe(
            viewLifecycleOwner
        ) {
            // Only true switches tabs. Because this is plain LiveData, a new view observer gets
            // the last true again and selects the tab again.
            if (it == true) openHealthMenu()
        }
    }

    /**
     * Called on first creation and when restoring state.
     */
    private fun safeSetupBottomNavigationBar() {
        // Posting moves setup out of the current lifecycle callback and into a later message on
        // the main thread.
        Handler().post {
            setupBottomNavigationBar()
        }

    }

    private fun setupBottomNavigationBar() {
        // The order of this list is the order in which the graphs are passed to the bar.
        val graphIds = listOf(
            R.navigation.nav_home,
            R.navigation.nav_health,
            R.navigation.nav_news,
            R.navigation.nav_profile
        )
        // Now connect selecting an item with swapping fragments
        currentNavController = binding.bottomNav.setupWithNavController(
            navGraphIds = graphIds,
            fragmentManager = childFragmentManager,
            containerId = R.id.nav_host_container,
            intent = requireActivity().intent
        )
        // Whenever the selected controller changes, attach it to the root view.
        currentNavController?.observe(viewLifecycleOwner) { navController ->
            Navigation.setViewNavController(requireView(), navController)
        }

        // The cart button opens the cart screen rather than switching tabs.
        binding.bottomNav.onButtonClick = {
            findNavController().navigate(R.id.navCartFragment)
        }

    }


    /**
     * This runs only when openHealthMenuLiveData delivers true.
     */
    private fun openHealthMenu() {
        (binding.bottomNav).select(R.id.nav_favorite)
    }

    /**
     * Only hides the bar; a later value from bottomMenuStatusLiveData can show it again.
     */
    fun hideBottomBar() {
        binding.bottomNav.visibility = View.GONE
    }

    /**
     * Clearing the bar's lambdas means it holds no callbacks that capture this fragment once the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        currentNavController = null
        binding.bottomNav.onButtonClick = null
        binding.bottomNav.onSelectListener = null
        binding.bottomNav.onReselectListener = null
    }


}
