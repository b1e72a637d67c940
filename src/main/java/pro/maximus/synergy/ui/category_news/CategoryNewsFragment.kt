/*
 * Shows a two-column list of categories and news and turns taps and view-model events into
 * navigation. Taps reach CategoryNewsController callbacks, which call CategoryNewsViewModel. The
 * view model answers through its actions LiveData, which the fragment maps to destinations or a
 * sign-up dialog. Each state emission drives both the activity's loading indicator and the list
 * contents. A view model shared with the activity opens the birthday and rate-visit screens.
 */
package pro.maximus.synergy.ui.category_news

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentCategoryNewsBinding
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.root.RootSharedViewModel

class CategoryNewsFragment : Fragment(R.layout.fragment_category_news) {

    companion object {

        const val SYNERGY_PHONE_NUMBER = "+000(00)000-00-01"
        const val SYNERGY_HOTLINE_PHONE_NUMBER = "+000(00)000-00-02"
    }

    private val binding by viewBinding<FragmentCategoryNewsBinding>()

    private val viewModel by viewModel<CategoryNewsViewModel>()

    private val sharedViewModel by sharedStateViewModel<RootSharedViewModel>()

    /**
     * The lambdas read the lazy view models and the nav controller only when invoked, so building
     * the controller as a field does not touch them before the fragment is attached.
     */
    val controller = CategoryNewsController(
        { id -> viewModel.onCategoryClick(id) },
        { news -> viewModel.onNewsClick(news) },
        { viewModel.onVoiceOrderClick() },
        { findNavController().navigate(R.id.phone_selector_fragment) },
        { sharedViewModel.openHealthMenu(true) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root keeps clear of the top gesture area, and the list gets bottom padding for the
        // system bars.
        Insetter.builder().applySystemGestureInsetsToMargin(Side.TOP).applyToView(binding.flRoot)
        Insetter.builder().applySystemWindowInsetsToPadding(Side.BOTTOM).applyToView(binding.epoxy)
        // The span count is set before the controller is attached to the list.
        controller.setSpanCount(2)
        binding.epoxy.setController(controller)
        // The list drops its adapter 100 ms after it leaves the window.
        binding.epoxy.setRemoveAdapterWhenDetachedFromWindow(true)
        binding.epoxy.setDelayMsWhenRemovingAdapterOnDetach(100)

        // Voice-order and sign-up screens are opened on the activity's root nav host rather than
        // this fragment's own nav controller.
        viewModel.actions.observe(viewLifecycleOwner) { actions ->
            when (actions) {
                is CategoryNewsViewModel.Actions.OpenCategory -> findNavController().navigate(
                    R.id.productCatalogFragment,
                    bundleOf("categoryId" to actions.id)
                )
                is CategoryNewsViewModel.Actions.OpenNews -> findNavController().navigate(
                    R.id.newsFragment,
                    bundleOf(
                        "news" to actions.news,
                        "with_counter" to actions.withCount,
                        "counter_count" to actions.count,
                    )
                )
                is CategoryNewsViewModel.Actions.ShowVoiceOrders -> Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
                    .navigate(
                        R.id.voiceOrderFragment,
                        bundleOf(
                            "showTutorial" to actions.showTutorial
                        )
                    )
                CategoryNewsViewModel.Actions.OnlyRegisterDialogShow -> {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                        .setTitle(getString(R.string.attention))
                        .setMessage(getString(R.string.voice_attention_text))
                        .setNeutralButton(getString(R.string.cancel)) { _, _ -> }
                        .setPositiveButton(getString(R.string.sign_up)) { _, _ ->
                            Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
                                .navigate(R.id.profileLoginFragment)
                        }.show()
                }
            }
        }

        // The cast assumes the host is MainActivity and throws ClassCastException under any other
        // activity.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.loading) {
                (requireActivity() as MainActivity).showLoading()
            } else {
                (requireActivity() as MainActivity).hideLoading()
            }
            controller.setData(state)
        }

        sharedViewModel.openBirthdayFragment.observe(viewLifecycleOwner) { isNeed ->
            if (isNeed == true) {
                // Only a true value navigates; null or false leaves the screen as is.
                findNavController().navigate(R.id.birthday_fragment_home)
            }
        }

        sharedViewModel.openRateVisitFragment.observe(viewLifecycleOwner) { orderId ->
            if (orderId != null && orderId > 0) {
                findNavController().navigate(
                    R.id.rate_visit_dialog,
                    bundleOf("order_id" to orderId)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment and its controller field can outlive the view, for example on the back
        // stack, so the adapter is cleared here and the list stops holding the controller.
        binding.epoxy.adapter = null
    }
}
