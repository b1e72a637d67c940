/*
 * Shows a fixed list of notification toggles under a toolbar that sits below the status bar, and
 * pops the back stack when back is pressed. onViewCreated sets the insets, the back button and a
 * divider decoration. It then passes settingsModels to the Epoxy withModels builder, which adds
 * four fixed rows.
 */
package pro.maximus.synergy.ui.notification_settings

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.airbnb.epoxy.EpoxyController

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side

import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentNotificationSettingsBinding
import pro.maximus.synergy.ui.epoxy_models.SettingModel_
import pro.maximus.synergy.ui.view.DividerPaddingDecorator

class NotificationSettingsFragment : Fragment(R.layout.fragment_notification_settings) {

    private val binding by viewBinding(FragmentNotificationSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // The padding is 16 dp in pixels, so at density 2.0 it is 32 px, and toInt truncates any
        // fraction.
        binding.epoxySettings.addItemDecoration(
            DividerPaddingDecorator(
                context = requireContext(),
                dividerPadding = (16 * resources.displayMetrics.density).toInt()
            )
        )
        binding.epoxySettings.withModels {
            settingsModels()
        }
    }

    /**
     * The rows use ids 1 to 4 under the "setting" key so that Epoxy can match them between builds.
     * Their enabled values are hard-coded, and only the second row is off.
     */
    private fun EpoxyController.settingsModels() {
        SettingModel_().apply {
            id("setting", 1)
            name("Акции и скидки")
            enabled(true)
        }.addTo(this)
        SettingModel_().apply {
            id("setting", 2)
            name("Новые товары")
            enabled(false)
        }.addTo(this)
        SettingModel_().apply {
            id("setting", 3)
            name("Новости")
            enabled(true)
        }.addTo(this)
        SettingModel_().apply {
            id("setting", 4)
            name("Подарки и промокоды")
            enabled(true)
        }.addTo(this)
    }

}
