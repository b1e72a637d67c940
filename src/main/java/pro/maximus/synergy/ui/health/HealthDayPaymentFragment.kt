/*
 * Shows the order options for a health course and passes the chosen one to checkout. The
 * "is_test_drive" argument chooses the mode: test-drive mode lists the test-drive prices held in
 * the shared HealthViewModel, while course mode builds five fixed day-count options from the
 * fetched diet. Click listeners and the two list builders write the same three fields (price,
 * length, id), and the order button reads those fields when it navigates. Each list builder
 * preselects its third entry and stores that entry's values, so checkout gets a value even if the
 * user never taps an option.
 */
package pro.maximus.synergy.ui.health

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DietData
import pro.maximus.synergy.data.models.response.DietTestDriveItem
import pro.maximus.synergy.databinding.FragmentHealthDayPaymentBinding
import pro.maximus.synergy.ui.health.adapters.HealthDayPaymentRVAdapter
import pro.maximus.synergy.ui.health.adapters.HealthTestDrivePaymentRVAdapter
import pro.maximus.synergy.ui.health.adapters.OnHealthDayPaymentClickedListener
import pro.maximus.synergy.ui.health.adapters.OnTestDriveHealthDayPaymentClickedListener
import pro.maximus.synergy.ui.health.adapters.test_HealthPayment
import pro.maximus.synergy.ui.health.adapters.test_HealthTestDrivePayment
import pro.maximus.synergy.ui.root.RootSharedViewModel
import timber.log.Timber

class HealthDayPaymentFragment : Fragment(R.layout.fragment_health_day_payment) {

    /**
     * The binding is built from requireView(), so it is only valid while the fragment has a view.
     */
    private val binding by viewBinding<HealthDayPaymentFragment, FragmentHealthDayPaymentBinding> {
        FragmentHealthDayPaymentBinding.bind(it.requireView())
    }

    /**
     * Set once from the arguments; it decides the adapter, the labels and the "is_test_drive" flag
     * sent to checkout.
     */
    private var isTestDrive = false
    /**
     * Sent to checkout as "health_id". It is 0 unless the view model has a positive courseId or a
     * test-drive item is picked or preselected.
     */
    private var selectedCourseId = 0
    private var testDriveId = 0
    private val viewModel: HealthViewModel by sharedViewModel()
    private val sharedRootViewModel: RootSharedViewModel by sharedViewModel()
    private var totalHealthCourseLength = 0
    private var totalHealthCoursePrice = 0

    /**
     * Number of options built by getPaymentDetails; indices 0 to 4 map to 1, 3, 7, 10 and 30 days.
     */
    private val totalItems = 5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val testDriveAdapter = HealthTestDrivePaymentRVAdapter()
        val adapter = HealthDayPaymentRVAdapter()

        // Adds the top system-window inset to the toolbar's margin.
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        sharedRootViewModel.changeBottomMenuStatus(false)
        val courseId = viewModel.courseId
        if (courseId > 0) {
            selectedCourseId = courseId
        }

        arguments?.let {
            isTestDrive = it.getBoolean("is_test_drive")
        }
        if (isTestDrive) {
            binding.tvToolbarTitle.text = getString(R.string.get_test_drive)
            binding.orderBtnText.text = getString(R.string.order_test_drive)
            binding.dayPaymentRv.apply {
                layoutManager =
                    LinearLayoutManager(requireContext())

                testDriveAdapter.setRootClickListener(object :
                    OnTestDriveHealthDayPaymentClickedListener {
                    // Test-drive orders always have a length of 1; the picked item's own id
                    // replaces the course id.
                    override fun onDayPaymentClicked(payment: test_HealthTestDrivePayment) {
                        totalHealthCoursePrice = payment.pricePerDay
                        selectedCourseId = payment.id
                        totalHealthCourseLength = 1
                        binding.totalValue.text = getString(R.string.price_holder, payment.pricePerDay)
                    }
                })
                this.adapter = testDriveAdapter
            }
            // The current value is read once rather than observed. If it is null at this point,
            // the list stays empty until the view is created again.
            viewModel.dietsTestDriveResponseLiveData.value?.diet?.let {
                testDriveAdapter.initialUpdate(
                    getTestDrivePaymentDetails(it.prices)
                )
            }
        } else {
            binding.dayPaymentRv.apply {
                layoutManager =
                    LinearLayoutManager(requireContext())

                adapter.rootClickListener = object : OnHealthDayPaymentClickedListener {
                    // dayTitle holds the day count (for example 7), so it becomes the length sent
                    // to checkout. selectedCourseId is left unchanged here.
                    override fun onDayPaymentClicked(payment: test_HealthPayment) {
                        totalHealthCoursePrice  = payment.pricePerDay
                        totalHealthCourseLength  = payment.dayTitle
                        binding.totalValue.text = getString(R.string.price_holder, payment.pricePerDay)
                    }
                }
                this.adapter = adapter
            }
        }

        // This observer is registered in both modes and refreshes the title and the course option
        // list whenever the diet is emitted.
        viewModel.fetchedDietByIdLiveData.observe(viewLifecycleOwner, {
            it?.diet?.let { data ->
                binding.tvToolbarTitle.text =
                    getString(R.string.course_toolbar_title, data.name)

                adapter.initialUpdate(
                    getPaymentDetails(data)
                )
            }
        })

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.orderBtn.setOnClickListener {
            Timber.d("is_test_drive: $isTestDrive")
            // The checkout destination reads these bundle keys. The values are the fields as they
            // stand at the moment of the tap.
            findNavController().navigate(
                R.id.checkoutFragment2,
                bundleOf(
                    "health_course" to true,
                    "health_price" to totalHealthCoursePrice,
                    "health_length" to totalHealthCourseLength,
                    "health_id" to selectedCourseId,
                    "is_test_drive" to isTestDrive
                )
            )
        }
    }

    /**
     * For an empty list, the range 0..-1 has no steps and the method returns an empty list. With
     * fewer than three items, nothing is preselected and the stored totals keep their earlier
     * values.
     */
    private fun getTestDrivePaymentDetails(testDriveData: List<DietTestDriveItem>): List<test_HealthTestDrivePayment> {
        val payments = arrayListOf<test_HealthTestDrivePayment>()
        for (i in 0..testDriveData.lastIndex) {
            // the third option is preselected
            if (i == 2) {
                // Preselecting writes the same fields a click would, so the total text and the
                // checkout values match the highlighted row. For example, with four items the
                // third one's price is stored and shown.
                totalHealthCoursePrice = testDriveData[i].pricePerDay
                binding.totalValue.text = getString(R.string.price_holder, testDriveData[i].pricePerDay)
                totalHealthCourseLength = 1
                selectedCourseId = testDriveData[i].id
            }
            payments += test_HealthTestDrivePayment(
                isSelected = i == 2,
                pricePerDay = testDriveData[i].pricePerDay,
                title = testDriveData[i].name,
                pricePerDayOld = testDriveData[i].pricePerDayOld,
                kkal = testDriveData[i].kkal,
                id = testDriveData[i].id
            )
        }

        return payments
    }

    /**
     * Each option takes its value from the matching pricePer…Days field. The field named
     * pricePerDay carries that value, and the old price comes from the matching …Old field.
     */
    private fun getPaymentDetails(courseData: DietData): List<test_HealthPayment> {
        val payments = arrayListOf<test_HealthPayment>()
        for (i in 0 until totalItems) {
            var price: Int
            var priceOld: Int
            var length: Int
            var isSelected: Boolean
            when (i) {
                0 -> {
                    price = courseData.pricePerDay
                    priceOld = courseData.pricePerDayOld
                    length = 1
                    isSelected = false
                }
                1 -> {
                    price = courseData.pricePer3Days
                    priceOld = courseData.pricePer3DaysOld
                    length = 3
                    isSelected = false
                }
                // The 7-day option is preselected, and its price and length 7 are stored as the
                // defaults for checkout.
                2 -> {
                    price = courseData.pricePer7Days
                    priceOld = courseData.pricePer7DaysOld
                    totalHealthCoursePrice = courseData.pricePer7Days
                    binding.totalValue.text = getString(R.string.price_holder, courseData.pricePer7Days)
                    totalHealthCourseLength = 7
                    length = 7
                    isSelected = true
                }
                3 -> {
                    price = courseData.pricePer10Days
                    priceOld = courseData.pricePer10DaysOld
                    length = 10
                    isSelected = false
                }
                4 -> {
                    price = courseData.pricePer30Days
                    priceOld = courseData.pricePer30DaysOld
                    length = 30
                    isSelected = false
                }
                else -> {
                    price = 0
                    priceOld = 0
                    length = 0
                    isSelected = false
                }
            }
            payments += test_HealthPayment(
                isSelected = isSelected,
                pricePerDay = price,
                dayTitle = length,
                pricePerDayOld = priceOld
            )
        }
        return payments
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
