/*
 * Shows a list of diets plus an optional test-drive card, both fed by LiveData from view models
 * shared with the activity. When the view is created, the fragment calls resets on the view
 * models, sets up the list, shows the activity's loading indicator and starts observing both
 * responses. A diets response fills the adapter. A test-drive response either fills the card
 * through showTestDrive or hides it. Taps on a row or on the card navigate to the same detail
 * destination with different arguments, and onResume repeats the delayed scroll to the content
 * container.
 */
package pro.maximus.synergy.ui.health

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DietTestDriveData
import pro.maximus.synergy.databinding.FragmentHealthCategoriesBinding
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.root.RootSharedViewModel

import timber.log.Timber

class HealthCategoriesFragment : Fragment(R.layout.fragment_health_categories) {

    /**
     * Binds the already-inflated layout through requireView(), so it is usable only while the
     * fragment has a view.
     */
    private val binding by viewBinding<HealthCategoriesFragment, FragmentHealthCategoriesBinding> { FragmentHealthCategoriesBinding.bind(requireView()) }
    /**
     * Koin's sharedViewModel scopes both view models to the host activity, so their data outlives
     * this fragment's view.
     */
    private val viewModel: HealthViewModel by sharedViewModel()
    private val sharedViewModel: RootSharedViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = HealthRVAdapter()

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        viewModel.clearFetchedDiet()
        sharedViewModel.changeBottomMenuStatus(true)
        sharedViewModel.openHealthMenu(false)

        binding.healthCategoriesRv.layoutManager = LinearLayoutManager(requireContext())
        // A row click passes its id under "diet_id"; tapping diet 7 opens health_category_detail
        // with diet_id=7.
        adapter.rootItemClicked = object : OnHealthCategoryClickedListener{
            override fun onHealthCategoryClicked(dietId: Int) {
                binding.healthCategoriesRv.findNavController().navigate(R.id.health_category_detail, bundleOf("diet_id" to dietId))
            }
        }
        binding.healthCategoriesRv.adapter = adapter

            // The cast requires the host to be MainActivity; the loader shown here is hidden on
            // every non-null diets response, ok or error alike.
            val mActivity = requireActivity() as MainActivity
            mActivity.showLoading()
            viewModel.dietsResponseLiveData.observe(viewLifecycleOwner, Observer { response ->
                if (response == null) return@Observer

                mActivity.hideLoading()

                // Statuses other than "ok" and "error" change nothing on screen.
                when (response.status) {
                    "ok" -> {
                        Timber.d("updting diets list")
                        adapter.updateList(response.data)

                    }

                    "error" -> {
                        Toast.makeText(requireContext(), "Error fetching diets", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            })
        // An "ok" response whose diet is null leaves the card in its current state, while "error"
        // removes it from the layout.
        viewModel.dietsTestDriveResponseLiveData.observe(viewLifecycleOwner, Observer { response ->
            if (response == null) return@Observer

            when (response.status) {
                "ok" -> {
                    Timber.d("updting test drive")
                    response.diet?.let {
                        showTestDrive(it)
                    }
                }

                "error" -> {
                    binding.testDrive.visibility = View.GONE
                }
            }
        })

        binding.btnCall.setOnClickListener {
            findNavController().navigate(R.id.phone_selector_fragment)
        }
    }

    private fun showTestDrive(dietTestDriveData: DietTestDriveData) {
        binding.testDrive.visibility = View.VISIBLE

        // Glide shows the placeholder until the image loads.
        Glide.with(binding.testdriveImage)
            .load(dietTestDriveData.image)
            .placeholder(R.drawable.product_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.testdriveImage)
        binding.testDriveName.text = dietTestDriveData.name
        // Only the first price entry is shown, as a per-day price; with a null or empty list the
        // text goes INVISIBLE and keeps its layout space.
        if (dietTestDriveData.prices.isNullOrEmpty().not()){
            binding.testDrivePrice.text = getString(R.string.health_price_per_day, dietTestDriveData.prices!![0].pricePerDay)
        } else {
            binding.testDrivePrice.visibility = View.INVISIBLE
        }

        // The scroll runs 500 ms after the card becomes visible, on this view's binding (the
        // delegate throws once the user has left the screen).
        val b = binding
        b.testDrive.postDelayed({
            b.scrollView.smoothScrollTo(0, b.scrollViewContainer.top)
        }, 500)

        // Opens the same detail destination as the list rows, but with is_test_drive=true and no
        // diet_id.
        binding.testDrive.setOnClickListener {
            findNavController().navigate(R.id.health_category_detail, bundleOf("is_test_drive" to true))
        }
    }

    /**
     * Each time the screen resumes, it scrolls to the container again after 500 ms.
     */
    override fun onResume() {
        super.onResume()
        binding?.let {
            it.testDrive.postDelayed({
                it.scrollView.smoothScrollTo(0, it.scrollViewContainer.top)
            }, 500)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
