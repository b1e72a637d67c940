/*
 * Runs the screen where the user enters a one-time code sent by SMS, and reacts to what the view
 * model decides next. On creation it copies navigation arguments into the view model and into
 * local fields. It also asks Play services for SMS user consent and listens for a broadcast. That
 * broadcast opens a consent dialog, and its result fills the code view. A completed code goes to
 * the view model, whose actions LiveData drives navigation, toasts, the loading overlay and the
 * resend countdown label.
 */
package pro.maximus.synergy.ui.sms_verification

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import `in`.aabhasjindal.otptextview.OTPListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentSmsVerificationBinding
import pro.maximus.synergy.ui.hideKeyboard
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.showKeyboard
import pro.maximus.synergy.ui.sms_verification.SmsVerificationViewModel.Actions
import pro.maximus.synergy.ui.sms_verification.SmsVerificationViewModel.Actions.HideLoading
import pro.maximus.synergy.ui.sms_verification.SmsVerificationViewModel.Actions.ShowLoading
import pro.maximus.synergy.ui.sms_verification.SmsVerificationViewModel.Actions.ShowServerError
import pro.maximus.synergy.ui.sms_verification.SmsVerificationViewModel.Actions.TimeToSendAgain
import timber.log.Timber

class SmsVerificationFragment : Fragment(R.layout.fragment_sms_verification) {

    /**
     * Binds lazily from the fragment's root view, so it is only usable between onViewCreated and
     * onDestroyView.
     */
    private val binding: FragmentSmsVerificationBinding by viewBinding<SmsVerificationFragment, FragmentSmsVerificationBinding> { fragment ->
        FragmentSmsVerificationBinding.bind(fragment.requireView())
    }

    /**
     * Resolved through Koin on first access; onCreate is the first caller.
     */
    private val viewModel: SmsVerificationViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel()
    }

    /**
     * These six values are only read back when forwarding to checkout in the BackToCheckOut
     * action.
     */
    private var healthCourse = false
    private var totalHealthCoursePrice = 0
    private var totalHealthCourseLength = 0
    private var needSticks = false
    private var selectedCourseId = 0
    private var isTestDrive = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("arguments?.getBoolean(\"need_name\"): ${arguments?.getBoolean("need_name")}")
        // Each fallback applies only when the fragment has no arguments at all. With arguments
        // present but a key missing, getBoolean returns false and getString returns null, so
        // need_name becomes false rather than true.
        viewModel.setPhoneNumber(arguments?.getString("phone") ?: "")
        viewModel.setNeedName(arguments?.getBoolean("need_name") ?: true)
        viewModel.setFromOrder(arguments?.getBoolean("fromOrder") ?: true)
        viewModel.loginForOrder(arguments?.getBoolean("fromCart") ?: false)

        arguments?.let {
            needSticks = it.getBoolean("needSticks")
            healthCourse = it.getBoolean("health_course")
            totalHealthCoursePrice = it.getInt("health_price")
            totalHealthCourseLength = it.getInt("health_length")
            selectedCourseId = it.getInt("health_id")
            isTestDrive = it.getBoolean("is_test_drive")
        }

        Timber.d("needSticks: $needSticks")

        // A child screen can report through the parent fragment manager that data was filled. Only
        // a bundle with "filled" set to true pops this screen off the back stack.
        parentFragmentManager.setFragmentResultListener("dataFilled", this) { _, bundle ->
            if(bundle.getBoolean("filled"))
                findNavController().popBackStack()
        }

    }

    /**
     * Receives the outcome of the consent dialog started from smsVerificationReceiver; other
     * request codes pass through untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("Request code")
        if (requestCode == SMS_CONSENT_REQUEST) {
            // Получаем SMS-сообщение и извлекаем из него код.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    ?: return
                // Drops the first five characters of the message and passes the rest to the code
                // view. For example, a nine-character message yields its last four characters.
                val code = message.substring(5)
                binding.optView.setOTP(code)
            }
        }
    }

    /**
     * Fires when Play services has an SMS awaiting the user's consent. It launches the consent
     * intent with SMS_CONSENT_REQUEST so onActivityResult can match the reply.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                // Assumes the retrieved-SMS broadcast always carries extras with a Status under
                // EXTRA_STATUS.
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status
                if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                    // Получаем диалог подтверждения от пользователя для получения SMS-сообщения с помощью SMS API по умолчанию.
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        // If no activity can handle the consent intent, the exception is swallowed
                        // and the user types the code manually.
                        startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                    } catch (e: ActivityNotFoundException) {
                        // Намерение подтверждения не удалось запустить — игнорируем
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Registering with SmsRetriever.SEND_PERMISSION means only senders holding that permission
        // can deliver the broadcast. This registration is paired with unregisterReceiver in
        // onDestroyView.
        requireContext().registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)

        val formattedPhone = arguments?.getString("formattedPhone") ?: "+38 (000) 123 45 67"

        // Passing null as the sender means consent is requested for an SMS from any number.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)


        val formattedText = getString(R.string.sms_verification_text, formattedPhone)
        val fontBold = ResourcesCompat.getFont(requireContext(), R.font.sf_pro_text_bold)!!
        val builder = SpannableString(formattedText)
        val span = StyleSpan(fontBold.style)
        // Bolds the phone number inside the sentence. The span starts at the first occurrence of
        // "+38" and covers formattedPhone.length characters, so the span bounds assume the
        // formatted phone begins with that prefix.
        builder.setSpan(span, builder.indexOf("+38"), builder.indexOf("+38") + formattedPhone.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPhone.text = builder

        // Focuses the code input and opens the keyboard so typing can start right away.
        binding.optView.requestFocusOTP()
        requireContext().showKeyboard(binding.optView.focusedChild)

        binding.optView.otpListener = object : OTPListener {
            override fun onInteractionListener() {

            }

            // The code is verified against the raw "phone" argument, not the formatted one shown
            // on screen.
            override fun onOTPComplete(otp: String) {
                val phoneNumber = arguments?.getString("phone") ?: ""
                viewModel.codeEntered(otp, phoneNumber)
                requireContext().hideKeyboard(binding.optView)
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Observed with the view lifecycle, so actions stop arriving once the view is destroyed
        // and binding would be invalid.
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                SmsVerificationViewModel.Actions.Dismiss -> {
                    requireContext().hideKeyboard(binding.optView.focusedChild)
                    findNavController().popBackStack()
                }
                // Hides the keyboard only when something in the code view holds focus. It then
                // reports "registered" to the parent before leaving.
                Actions.DismissOrder -> {
                    if(binding.optView.focusedChild != null) requireContext().hideKeyboard(binding.optView.focusedChild)
                    setFragmentResult("registered", bundleOf("registered" to true))
                    findNavController().popBackStack()
                }
                // Pops back to the health categories screen or to the cart, keeping that
                // destination, then opens checkout. The health-course and sticks values received
                // in the arguments are forwarded unchanged.
                Actions.BackToCheckOut -> {
                    if (healthCourse) {
                        Timber.d("is health course: $healthCourse")
                        findNavController().popBackStack(R.id.health_categories_fargment, false)
                    } else {
                        findNavController().popBackStack(R.id.cartFragment, false)
                    }
                    findNavController().navigate(R.id.checkoutFragment2, bundleOf(
                        "needSticks" to needSticks,
                        "health_course" to healthCourse,
                        "health_price" to totalHealthCoursePrice,
                        "health_length" to totalHealthCourseLength,
                        "health_id" to selectedCourseId,
                        "is_test_drive" to isTestDrive
                    ))
                }
                Actions.OpenFillFragment -> {
                    requireContext().hideKeyboard(binding.optView.focusedChild)
                    // Navigates through the activity's root nav host rather than this fragment's
                    // controller. When that screen finishes, it answers through the "dataFilled"
                    // listener set up in onCreate.
                    Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host).navigate(R.id.profileInfoFragment)
                }
                is ShowServerError -> {
                    Toast.makeText(requireContext(), "${it.code}\n${it.message}", Toast.LENGTH_SHORT).show()
                }

                is TimeToSendAgain -> {
                    // Zero ends the countdown and shows the resend label; any other value shows
                    // the remaining time.
                    if(it.time == 0) {
                        binding.tvSendAgain.text = getString(R.string.send_again)
                    } else {
                        binding.tvSendAgain.text = getString(R.string.time_to_send_again, it.time)
                    }
                }

                // Requires the host activity to be MainActivity; any other host makes the cast
                // throw.
                HideLoading -> (requireActivity() as MainActivity).hideLoading()
                ShowLoading -> (requireActivity() as MainActivity).showLoading()

                Actions.SmsSendAgain -> {
                    Toast.makeText(requireContext(), getString(R.string.sms_sent_again), Toast.LENGTH_SHORT).show()
                }

            }
        }

        // Resending is delegated to the view model, which answers with SmsSendAgain and
        // TimeToSendAgain actions.
        binding.tvSendAgain.setOnClickListener {
            viewModel.sendAgain()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the context from the view's lifecycle, which pairs this call with the registration
        // made in onViewCreated.
        requireContext().unregisterReceiver(smsVerificationReceiver)

    }

    companion object {
        /**
         * Request code that ties the consent dialog launched by the receiver to its result in
         * onActivityResult.
         */
        const val SMS_CONSENT_REQUEST = 2
    }
}
