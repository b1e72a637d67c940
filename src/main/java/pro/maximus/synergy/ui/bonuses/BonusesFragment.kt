/*
 * Hosts the bonuses list: it hands each State from BonusesViewModel to a BonusesController, whose
 * paging callback calls back into the view model. Loading actions drive the activity's loading
 * indicator, and a 401 error code opens a login prompt. A model-build listener adds the divider
 * once rows exist, and is removed when the view is destroyed.
 */
package pro.maximus.synergy.ui.bonuses

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListUpdateCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentBonusesBinding
import pro.maximus.synergy.ui.main.MainActivity

class BonusesFragment : Fragment(R.layout.fragment_bonuses) {

    private val binding by viewBinding(FragmentBonusesBinding::bind)
    private val viewModel by viewModel<BonusesViewModel>()

    /**
     * Created with the fragment, not the view, so it keeps its models across view recreation.
     */
    private val controller = BonusesController {
        viewModel.needMore()
    }

    lateinit var decorator: DividerItemDecoration

    /**
     * Set when the login dialog is first shown; while true, further 401 codes open no new dialog.
     */
    private var isAuthDialogShowing = false

    /**
     * Held so onDestroyView can unregister it, since the listener captures this view's binding and
     * the controller outlives the view.
     */
    private var buildListener: OnModelBuildFinishedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.epoxySettings.setController(controller)
        decorator =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                // The ARGB literal is a Long in Kotlin, so toInt is needed to pass it as a color
                // Int.
                setDrawable(ColorDrawable(0xffe9dfd3.toInt()))
            }
        // After view recreation the controller already holds models, so no insert is dispatched
        // and the divider must be added here.
        if (controller.adapter.itemCount > 0) {
            binding.epoxySettings.addItemDecoration(decorator)
        }

        viewModel.actions.observe(viewLifecycleOwner) { actions ->
            when(actions) {
                BonusesViewModel.Actions.ShowLoading -> {
                    (requireActivity() as MainActivity).showLoading()
                }
                BonusesViewModel.Actions.HideLoading -> {
                    (requireActivity() as MainActivity).hideLoading()
                }
                // Errors only hide the loading indicator; no message is shown here.
                BonusesViewModel.Actions.ShowError -> {
                    (requireActivity() as MainActivity).hideLoading()
                }
            }
        }

        viewModel.errorCode.observe(viewLifecycleOwner) { errorCode ->
            when (errorCode) {
                "401" -> {
                    showAuthDialog()
                }
            }
        }

        // The divider is added only once, after the first models are inserted
        val listener = OnModelBuildFinishedListener {
            it.dispatchTo(object : ListUpdateCallback {
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit

                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit

                override fun onInserted(position: Int, count: Int) {
                    // Every later insert, such as a new page, would otherwise stack another copy
                    // of the divider.
                    if (binding.epoxySettings.itemDecorationCount == 0) {
                        binding.epoxySettings.addItemDecoration(decorator)
                    }
                }

                override fun onRemoved(position: Int, count: Int) = Unit
            })
        }
        buildListener = listener
        // Registered before the state observer so the insertions from the first setData reach it.
        controller.addModelBuildListener(listener)

        // Each emission passes through setData, which reruns buildModels and diffs against the
        // previous models.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            controller.setData(state)
        }
    }

    override fun onDestroyView() {
        buildListener?.let { controller.removeModelBuildListener(it) }
        buildListener = null
        super.onDestroyView()
    }

    private fun showAuthDialog() {
        if(!isAuthDialogShowing) {
            isAuthDialogShowing = true
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(getString(R.string.not_authed))
                .setMessage(getString(R.string.not_authed_error))
                .setPositiveButton(getString(R.string.auth_hint)) { dialog, which ->
                    dialog.dismiss()
                    findNavController().navigate(R.id.profileLoginFragment)
                }
                .show()
        }
    }
}
