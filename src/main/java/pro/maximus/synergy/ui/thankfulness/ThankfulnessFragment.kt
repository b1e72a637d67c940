/*
 * Shows a thank-you screen after an order. On view creation it records in the "settings"
 * preferences that an order has happened, passes the order and user ids to the hosting
 * MainActivity, and wires the close button. Both that button and system back call close(), which
 * picks its target from the is_health argument. The back callback is added in onResume and removed
 * in onPause, so it is registered only while the screen is resumed.
 */
package pro.maximus.synergy.ui.thankfulness

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side

import pro.maximus.synergy.R
import pro.maximus.synergy.ui.main.MainActivity

class ThankfulnessFragment : Fragment(R.layout.fragment_thankfulness) {

    /**
     * Set from arguments in onViewCreated and read by close() to choose between the health diet
     * screen and a plain back navigation.
     */
    private var isForHealth : Boolean = false

    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            close()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val btnClose = view.findViewById<MaterialButton>(R.id.btn_close)

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.BOTTOM)
            .applyToView(btnClose)

        //запоминаем, что хотябы один заказ был
        requireContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .edit()
            .apply {
                putBoolean("was_orders", true)
            }
            .commit()

        btnClose.setOnClickListener {
            close()
        }

        // The -1 fallback applies only when arguments is null; with a bundle that lacks the key,
        // Bundle.getInt returns 0.
        val userId = arguments?.getInt("userId") ?: -1
        val orderId = arguments?.getInt("orderId") ?: -1
        isForHealth = arguments?.getBoolean("is_health") ?: false

        (requireActivity() as MainActivity).orderEvent(orderId, userId)

    }


    private fun close(){
        if (isForHealth){
            findNavController().navigate(R.id.thankfulness_to_health_diet)
        } else {
            // Pops the back stack of the activity's root nav host, found by its view id.
            Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host).popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()

        callback.remove()
    }

    override fun onResume() {
        super.onResume()

        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

}
