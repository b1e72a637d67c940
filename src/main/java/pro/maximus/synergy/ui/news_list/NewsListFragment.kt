/*
 * Hosts the news list. The ViewModel's state LiveData feeds NewsListController, and the
 * controller's callbacks fade the toolbar title, forward clicks and request more items. One-shot
 * actions from the ViewModel drive navigation to a single news screen. The controller and the
 * visibility tracker are created with the fragment, so they outlive each view. The tracker is
 * attached only between onResume and onPause, so header visibility callbacks arrive only in that
 * window.
 */
package pro.maximus.synergy.ui.news_list

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.airbnb.epoxy.EpoxyVisibilityTracker

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side

import org.koin.androidx.viewmodel.ext.android.viewModel

import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentNewsListBinding

class NewsListFragment : Fragment(R.layout.fragment_news_list) {
    private val viewModel by viewModel<NewsViewModel>()
    private val binding by viewBinding(FragmentNewsListBinding::bind)
    /**
     * Kept on the fragment rather than the view, so the title's last alpha survives view
     * recreation and is reapplied in onViewCreated.
     */
    var alpha: Float = 0f
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    /**
     * These lambdas touch binding only when called, which lets the controller be built before any
     * view exists.
     */
    private val controller = NewsListController(
        showToolbarTitle = { on ->
            if (on) {
                // Comparing against the current alpha skips redundant writes, since visibility
                // callbacks repeat while the list scrolls.
                if (binding.tvToolbarTitle.alpha != 1f) {
                    alpha = 1f
                    binding.tvToolbarTitle.alpha = 1f
                }
            } else {
                if (binding.tvToolbarTitle.alpha != 0f) {
                    alpha = 0f
                    binding.tvToolbarTitle.alpha = 0f
                }
            }
        },
        onNewsClick = { id -> viewModel.onNewsClick(id) },
        needMore = { viewModel.needMore() }
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top margin follows the system gesture insets, and the list gets bottom padding from
        // the window insets so its last items can scroll clear of the system bar.
        Insetter.builder().applySystemGestureInsetsToMargin(Side.TOP).applyToView(binding.motionRoot)
        Insetter.builder().applySystemWindowInsetsToPadding(Side.BOTTOM).applyToView(binding.epoxyNews)
        binding.tvToolbarTitle.alpha = alpha
        // Together with the next line, this drops the adapter 100 ms after the list leaves the
        // window instead of immediately.
        binding.epoxyNews.setDelayMsWhenRemovingAdapterOnDetach(100)
        binding.epoxyNews.setRemoveAdapterWhenDetachedFromWindow(true)
        binding.epoxyNews.setController(controller)
        controller.addInterceptor {}
        viewModel.state.observe(viewLifecycleOwner) { state ->
            controller.setData(state)
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is NewsViewModel.Actions.OpenSingleNews -> findNavController().navigate(R.id.newsFragment, bundleOf("news" to action.news))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding.epoxyNews)
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(binding.epoxyNews)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter lets the destroyed RecyclerView release the controller's adapter,
        // which lives as long as the fragment.
        binding.epoxyNews.adapter = null
    }
}
