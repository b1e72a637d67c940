/*
 * Builds the profile menu screen. Most rows navigate to other destinations through this fragment's
 * nav controller, a few open external apps through intents, and share and exit are passed to
 * ProfileViewModel. The view model's state LiveData decides which rows appear, switching between a
 * logged-in layout and a login prompt. Its actions LiveData carries one-off events, such as
 * opening the share screen with a user id. Both observers are tied to viewLifecycleOwner, so they
 * stop when the view is destroyed even if the fragment itself lives on.
 */
package pro.maximus.synergy.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentProfileBinding
import pro.maximus.synergy.ui.displayMetrics
import pro.maximus.synergy.ui.view.LanguagesBottomSheetFragment

class ProfileFragment : Fragment(R.layout.fragment_profile) {
    /**
     * This reads requireView(), so the binding is valid only between view creation and view
     * destruction.
     */
    private val binding by viewBinding<ProfileFragment, FragmentProfileBinding> {
        FragmentProfileBinding.bind(requireView())
    }
    /**
     * Koin resolves this and scopes it to the fragment, so the same instance survives view
     * recreation.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is half the screen width; for example, 1080 px gives 540f. It is used as the corner
        // size below, so the image's two bottom corners curve into a wide arc.
        val radius = (requireActivity().displayMetrics().widthPixels / 2).toFloat()
        // Adds the bottom system inset to the scroll view's padding so the last rows are not
        // hidden behind the navigation bar.
        Insetter.builder()
            .applySystemWindowInsetsToPadding(Side.BOTTOM)
            .applyToView(binding.svRoot)
        // Copying the existing shape through toBuilder changes only the two bottom corners, and
        // the top corners keep what the layout set. Corner family 0 is CornerFamily.ROUNDED.
        binding.mainImage.shapeAppearanceModel = binding.mainImage.shapeAppearanceModel
            .toBuilder()
            .setBottomRightCorner(0, radius)
            .setBottomLeftCorner(0, radius)
            .build()

        binding.tvOrderHistory.setOnClickListener {
           findNavController().navigate(R.id.ordersHistoryFragment)
        }

        binding.tvDarktheme.setOnClickListener {
            findNavController().navigate(R.id.themeSettingsFragment)
        }

        binding.tvBonusProgram.setOnClickListener {
            findNavController().navigate(R.id.bonusesFragment)
        }

        binding.tvDeliveryAndPrice.setOnClickListener {
           findNavController().navigate(R.id.deliveryFragment)
        }

        binding.tvProfileInfo.setOnClickListener {
            findNavController().navigate(R.id.profileInfoFragment)
        }

        binding.tvDeliveryAddress.setOnClickListener {
            findNavController().navigate(R.id.deliveryAddressFragment)
        }

        binding.tvFavourites.setOnClickListener {
            findNavController().navigate(R.id.fav_fragment)
        }

        binding.tvTerms.setOnClickListener {
            // Hands the policy page to whatever app handles web links rather than showing it
            // inside this app.
            val openURL = Intent(android.content.Intent.ACTION_VIEW)
            openURL.data = Uri.parse("https://shop.example/privacy-policy")
            startActivity(openURL)
        }

        binding.tvShareAndGet.setOnClickListener {
            // Sharing goes through the view model; navigation to the share screen happens only
            // when it emits ShowShareFragment, handled in the actions observer below.
            viewModel.onShareClick()
        }

        binding.tvHotline.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.fromParts("tel", "+380(00)000-00-02", null)
            startActivity(intent)
        }

        binding.tvExitProfile.setOnClickListener {
            viewModel.exitProfile()
        }

        binding.btnLogin.setOnClickListener {
            // Looks up the activity-level nav host by id instead of this fragment's own
            // controller, so the login screen opens in the root graph.
            Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
                .navigate(R.id.profileLoginFragment)
        }

        with(viewModel) {
            actions.observe(viewLifecycleOwner) { action ->
                when (action) {
                    is ProfileViewModel.Actions.ShowShareFragment -> {
                        // The user id is passed under the key "user_id", and the receiving screen
                        // has to read that same key.
                        findNavController().navigate(R.id.shareAndGetFragment,
                        bundleOf("user_id" to action.userId))
                    }
                    ProfileViewModel.Actions.ExitProfile -> {
                    }
                }
            }

            // Each state emission resets the name and the full set of row visibilities, so the
            // screen moves between logged-in and logged-out in either direction without leftover
            // views.
            state.observe(viewLifecycleOwner) { state ->
                binding.tvFullName.text = state.name
                if (state.logged) {
                    setLoggedVisibility()
                } else {
                    setLogoutVisibility()
                }
            }
        }

        binding.btnCall.apply {
            setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.fromParts("tel", "+380(00)000-00-01", null)
                startActivity(intent)
            }
        }

        // The version text comes from a literal formatted into the app_version string, not from
        // the build configuration.
        binding.tvAppVersion.text = getString(R.string.app_version, "1.0.42")
    }

    private fun openBottomDialog() {
        val fragment = LanguagesBottomSheetFragment.newInstance(0)
        // Selected index: 0 follows the system, 1 forces night, 2 forces day
        fragment.setListener {
            when (it) {
                2 -> {
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                        return@setListener
                    }
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                1 -> {
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                        return@setListener
                    }
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                0 -> {

                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                        return@setListener
                    }
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }

        fragment.show(childFragmentManager, null)
    }

    /**
     * Shows every member-only row and divider and hides flEnterContainer. setLogoutVisibility
     * touches exactly the same views with the opposite values, so a view added to one must be
     * added to the other. Rows not listed here, such as tvFavourites and tvTerms, keep the
     * layout's visibility in both states.
     */
    private fun setLoggedVisibility() = with(binding) {

        tvFullName.visibility = View.VISIBLE
        tvProfileInfo.visibility = View.VISIBLE
        tvExitProfile.visibility = View.VISIBLE
        tvDeliveryAddress.visibility = View.VISIBLE
        tvOrderHistory.visibility = View.VISIBLE
        tvBonusProgram.visibility = View.VISIBLE
        flEnterContainer.visibility = View.GONE
        tvShareAndGet.visibility = View.VISIBLE
        divider1.visibility = View.VISIBLE
        divider2.visibility = View.VISIBLE
        divider3.visibility = View.VISIBLE
        divider4.visibility = View.VISIBLE
        divider5.visibility = View.VISIBLE
        divider6.visibility = View.VISIBLE
        divider7.visibility = View.VISIBLE

        dividerShare.visibility = View.VISIBLE

        return@with
    }

    /**
     * With the user logged out, hides the rows and dividers that setLoggedVisibility shows and
     * brings back flEnterContainer.
     */
    private fun setLogoutVisibility() = with(binding) {

        tvFullName.visibility = View.GONE
        tvProfileInfo.visibility = View.GONE
        tvExitProfile.visibility = View.GONE
        tvDeliveryAddress.visibility = View.GONE
        tvOrderHistory.visibility = View.GONE
        flEnterContainer.visibility = View.VISIBLE
        tvBonusProgram.visibility = View.GONE
        tvShareAndGet.visibility = View.GONE
        divider1.visibility = View.GONE
        divider2.visibility = View.GONE
        divider3.visibility = View.GONE
        divider4.visibility = View.GONE
        divider5.visibility = View.GONE
        divider6.visibility = View.GONE
        dividerShare.visibility = View.GONE
        divider7.visibility = View.GONE
        return@with
    }
}
