/*
 * Shows a payment failure screen whose back and retry buttons both pop the navigation back stack,
 * returning to the previous destination. System window insets are added to the back button's top
 * margin and the retry button's bottom margin so that they clear the status and navigation bars.
 */
package pro.maximus.synergy.ui.payment_error

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentPaymentErrorBinding

class PaymentErrorFragment : Fragment(R.layout.fragment_payment_error) {

    private val binding by viewBinding(FragmentPaymentErrorBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.btnBack)
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.BOTTOM)
            .applyToView(binding.btnRetryPayment)

        // Retry starts no new request here; it leaves the screen exactly as the back button does.
        binding.btnRetryPayment.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
