/*
 * Shows the detail screen for one diet course. On view creation it reads the navigation arguments
 * and takes one of two paths: it requests the diet by id from the shared HealthViewModel, or it
 * switches to the test-drive layout filled from that view model's cached test-drive response. When
 * the fetched diet arrives through LiveData, renderUI fills the header and nutrition texts, builds
 * one dated tab per course day with getDaysList and gives them to the day adapter. The product
 * adapter starts with the first day's products, and tapping a day tab swaps in that day's items.
 * Both order buttons open the payment destination, and the test-drive button also passes a flag.
 */
package pro.maximus.synergy.ui.health

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brarovik.yummy.adapters.HealthDayProductRVAdapter
import com.brarovik.yummy.adapters.HealthDayRVAdapter
import com.brarovik.yummy.adapters.OnHealthDayItemClickListener
import com.brarovik.yummy.adapters.test_DayModel
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DietData
import pro.maximus.synergy.data.models.response.DietDay
import pro.maximus.synergy.databinding.FragmentHealthIDetailBinding
import pro.maximus.synergy.ui.convertDietDayDateToString
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.root.RootSharedViewModel
import java.util.Calendar

class HealthIDetailFragment : Fragment(R.layout.fragment_health_i_detail) {

    private val binding: FragmentHealthIDetailBinding by viewBinding(FragmentHealthIDetailBinding::bind)

    private val viewModel by sharedViewModel<HealthViewModel>()
    private val sharedRootViewModel by sharedViewModel<RootSharedViewModel>()

    private var isTestDrive = false

    private lateinit var healthDaysAdapter: HealthDayRVAdapter
    private lateinit var healthDayProductAdapter: HealthDayProductRVAdapter

    private var dietDaysList: List<DietDay> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = (requireActivity() as MainActivity)

        healthDayProductAdapter = HealthDayProductRVAdapter()
        healthDaysAdapter = HealthDayRVAdapter()

        Insetter.builder()
            .applySystemWindowInsetsToMargin(
                Side.TOP
            )
            .applyToView(binding.toolbar)

        // Hides the bottom menu through the root view model shared with the activity while this
        // screen is open.
        sharedRootViewModel.changeBottomMenuStatus(false)

        // With no arguments neither branch runs, so no request is made and the test-drive layout
        // stays hidden.
        arguments?.let { args ->
            isTestDrive = args.getBoolean("is_test_drive")
            if (!isTestDrive) {
                val dietCategoryId = args.getInt("diet_id")
                // The loading indicator shown next is hidden only in the observer below, once a
                // response arrives.
                viewModel.getDietById(dietCategoryId)
                activity?.showLoading()
            } else {
                showTestDriveUI()
            }
        }

        // Any non-null response hides the loading indicator and reveals the scroll view, whatever
        // its status; only "ok" fills the content.
        viewModel.fetchedDietByIdLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                activity.hideLoading()
                binding.scrollView.visibility = View.VISIBLE
                when (it.status) {
                    "ok" -> {
                        renderUI(it.diet)
                    }
                    "error" -> {

                    }
                }
            }
        }


        binding.daysRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        healthDaysAdapter.rootClickListener = object : OnHealthDayItemClickListener {
            override fun onDayClicked(day: test_DayModel) {
                // Scrolls the product row back to its start so the chosen day's first items are
                // visible.
                binding.dayMenuRv.smoothScrollToPosition(0)
                healthDayProductAdapter.updateList(day.info)
            }
        }
        binding.daysRv.adapter = healthDaysAdapter


        binding.dayMenuRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.dayMenuRv.adapter = healthDayProductAdapter

        binding.orderBtn.setOnClickListener {
            findNavController().navigate(R.id.health_day_payment)
        }

        binding.testDriveOrderBtn.setOnClickListener {
            findNavController().navigate(R.id.health_day_payment, bundleOf(
                "is_test_drive" to true
            ))
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun renderUI(dietCourse: DietData?) = dietCourse?.let {
        binding.header.text = it.name
        binding.description.text = it.description
        binding.pricePerDay.text = getString(R.string.health_price_per_day, it.pricePerDay)
        binding.proteinsValue.text = getString(R.string.health_bcfg_per_course, it.proteins)
        binding.fatsValue.text = getString(R.string.health_bcfg_per_course, it.fats)
        binding.carbonsValue.text = getString(R.string.health_bcfg_per_course, it.carbons)
        binding.kkalValue.text = getString(R.string.health_kkal_per_course, it.kkal)
        // it.days holds one product list per course day, so its size is also the number of day
        // tabs.
        healthDaysAdapter.initialUpdate(getDaysList(it.days.size, it.days))


        // Preselects the first day's products, matching the tab that getDaysList marks as
        // selected.
        if (it.days.isNotEmpty()) {
            healthDayProductAdapter.updateList(it.days[0])
        }
    }

    private fun showTestDriveUI() {
        binding.kkalHeader.visibility = View.GONE
        binding.dayMenuRv.visibility = View.GONE
        binding.daysRv.visibility = View.GONE
        binding.daysMenuHeader.visibility = View.GONE
        binding.orderBtn.visibility = View.GONE
        binding.testDriveOrderBtn.visibility = View.VISIBLE
        binding.contentContainer.visibility = View.GONE
        binding.testDriveFirstImage.visibility = View.VISIBLE
        binding.testDriveSecondImage.visibility = View.VISIBLE

        // Reads the current value once instead of observing it, so the texts stay unset if the
        // test-drive response has not been loaded yet.
        viewModel.dietsTestDriveResponseLiveData.value?.diet?.let { data ->
            binding.header.text = data.name
            binding.description.text = data.description
            // Shows the lowest daily price among the options; e.g. prices of 300 and 250 per day
            // display 250.
            val priceDiet = data.prices.minByOrNull { it.pricePerDay }
            priceDiet?.let {
                binding.testDrivepricePerDay.text = getString(R.string.health_price_per_day, it.pricePerDay)
            }

        }

    }

    /**
     * Builds one tab per course day, dated from today onward, with only the first marked selected;
     * e.g. days = 3 gives today (selected), tomorrow and the day after, paired with dietDays[0],
     * [1] and [2]. days must not exceed dietDays.size, since each index below it is read.
     */
    private fun getDaysList(days: Int, dietDays: List<List<DietDay>>): List<test_DayModel> {
        if (dietDays.isEmpty())
            return emptyList()
        val list = arrayListOf<test_DayModel>()
        val calendar = Calendar.getInstance()
        if (days > 1) {

            list.add(test_DayModel(convertDietDayDateToString(calendar.timeInMillis), true, dietDays[0]))
            (1 until days).forEach {
                // Advancing the calendar before each add puts every later tab one day after the
                // previous one.
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                list.add(test_DayModel(convertDietDayDateToString(calendar.timeInMillis), false, dietDays[it]))
            }
        } else {
            list.add(test_DayModel(convertDietDayDateToString(calendar.timeInMillis), true, dietDays[0]))
        }

        return list
    }
}
