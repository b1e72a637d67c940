/*
 * Lets the user choose one of three night-mode options, listed from themes_array in an Epoxy
 * recycler with one checked row. settings holds name/checked pairs. fillThemes checks the entry
 * for the current AppCompatDelegate mode, and buildModels turns each pair into a row. A tap goes
 * to selectNew, which moves the check, saves the mode through the view model, applies it with
 * setDefaultNightMode and rebuilds the list. The code maps index 0 to follow-system, 1 to night
 * and 2 to day, so themes_array needs at least three entries in that order.
 */
package pro.maximus.synergy.ui.theme_settings

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side

import org.koin.androidx.viewmodel.ext.android.viewModel

import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentThemeSettingsBinding
import pro.maximus.synergy.ui.epoxy_models.SettingCheckedModel_
import pro.maximus.synergy.ui.view.DividerPaddingDecorator

class ThemeSettingsFragment : Fragment(R.layout.fragment_theme_settings), EpoxyRecyclerView.ModelBuilderCallback {

    private val binding by viewBinding<ThemeSettingsFragment, FragmentThemeSettingsBinding> {
        FragmentThemeSettingsBinding.bind(it.requireView())
    }

    private val viewModel by viewModel<ThemeSettingsViewModel>()

    /**
     * Kept on the fragment instance rather than the view, so it outlives view recreation; the
     * isEmpty check below loads the array only once per instance.
     */
    private var settings = mutableListOf<Pair<String, Boolean>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        if (settings.isEmpty()){
            settings = resources.getStringArray(R.array.themes_array).map { Pair(it, false) }.toMutableList()
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        fillThemes()

        // The second argument is 64 dp in pixels; at density 2.0 it is 128.
        binding.epoxySettings.addItemDecoration(DividerPaddingDecorator(
            requireContext(), (64 * resources.displayMetrics.density).toInt()))
        binding.epoxySettings.buildModelsWith(this)
    }

    private fun fillThemes(){
        // Any other mode, such as MODE_NIGHT_UNSPECIFIED when nothing has been set yet, is shown
        // as follow-system at index 0.
        when (AppCompatDelegate.getDefaultNightMode()){
            MODE_NIGHT_FOLLOW_SYSTEM -> settings[0] = Pair(settings[0].first, true)
            MODE_NIGHT_YES -> settings[1] = Pair(settings[1].first, true)
            MODE_NIGHT_NO -> settings[2] = Pair(settings[2].first, true)
            else -> settings[0] = Pair(settings[0].first, true)
        }
    }

    /**
     * Row ids are built from "theme" and the index, so each row keeps its id across rebuilds. The
     * click hands the row's name to selectNew, which finds the entry by name.
     */
    override fun buildModels(controller: EpoxyController) {
        settings.forEachIndexed{ index, (name, enabled) ->
            SettingCheckedModel_()
                .id("theme", index.toLong())
                .name(name)
                .enabled(enabled)
                .onSelectItem { model, parentView, clickedView, position ->
                    selectNew(model.name())
                }
                .addTo(controller)
        }
    }

    private fun selectNew(name: String){
        // If the tapped row is the one already checked, both indices match and nothing is changed
        // or saved.
        val oldIndex = settings.indexOfFirst { it.second }
        val newIndex = settings.indexOfFirst { it.first == name }

        if (oldIndex == newIndex){
            return
        }

        settings[oldIndex] = Pair(settings[oldIndex].first, false)

        when (newIndex){
            0 -> {
                // Each branch returns early when AppCompat already uses that mode, so an unchanged
                // mode is neither saved nor applied again.
                if (AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_FOLLOW_SYSTEM) return
                // The mode is saved before it is applied, so the stored value is written before
                // setDefaultNightMode can recreate the activity.
                viewModel.setTheme(MODE_NIGHT_FOLLOW_SYSTEM)
                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
            }
            1 -> {
                if (AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_YES) return
                viewModel.setTheme(MODE_NIGHT_YES)
                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
            }
            2 -> {
                if (AppCompatDelegate.getDefaultNightMode() == MODE_NIGHT_NO) return
                viewModel.setTheme(MODE_NIGHT_NO)
                AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
            }
        }

        // Flips the new entry's flag. For example, with only index 0 checked, tapping index 2
        // clears 0 above and checks 2 here.
        settings[newIndex] = settings[newIndex].let { it.copy(second = !it.second) }

        // The rebuild lets buildModels redraw the rows with the new flags.
        binding.epoxySettings.requestModelBuild()
    }

}
