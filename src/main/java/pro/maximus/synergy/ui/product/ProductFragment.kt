/*
 * Shows one product: it loads the product image, feeds every view model state to
 * ProductController's list, and updates the count, total price, cart button and favourite
 * animation from that state. Taps in the list and on the bottom controls become ProductViewModel
 * calls, and the view model's actions come back as navigation, back presses or the activity's
 * loader. A video overlay can be opened from the list. The videoPlaying flag is shared by the back
 * callback and the player listeners, so back closes an open video before leaving the screen.
 */
package pro.maximus.synergy.ui.product

import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side.BOTTOM
import dev.chrisbanes.insetter.Side.TOP
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentProductBinding
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.product.ProductViewModel.Actions
import pro.maximus.synergy.ui.product.ProductViewModel.ButtonState
import splitties.dimensions.dip
import splitties.resources.colorSL
import splitties.resources.styledColorSL
import timber.log.Timber

class ProductFragment : Fragment(R.layout.fragment_product) {

	private val binding: FragmentProductBinding by viewBinding(FragmentProductBinding::bind)

	/**
	 * Set true in startVideo and false on back or on a player error; it decides whether back
	 * closes the overlay or pops the screen.
	 */
	private var videoPlaying = false

	/**
	 * Enabled from the start, but it only takes part in back handling while added to the
	 * dispatcher, which happens in onResume and is undone in onPause.
	 */
	private val callback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			if (videoPlaying) {
				videoPlaying = false
				closeVideo()
			} else findNavController().popBackStack()
		}
	}

	private val viewModel: ProductViewModel by viewModel()

	/**
	 * Each ProductAction becomes one view model call. The two ingredient actions differ only in
	 * the boolean given to changeIngredient, and video playback is handled in this fragment
	 * instead.
	 */
	private val controller = ProductController(
		{action ->
			when (action) {
				is ProductController.ProductAction.AddIngredient -> {
					viewModel.changeIngredient(
						action.ingredientId,
						true,
						action.ingredientName,
						action.ingredientPrice)
				}
				is ProductController.ProductAction.DecreaseIngredient -> {
					viewModel.changeIngredient(
						action.ingredientId,
						false,
						action.ingredientName,
						action.ingredientPrice)
				}
				is ProductController.ProductAction.AddAdditionalProduct -> {
					viewModel.changeProductCount(action.productId, true)
				}
				is ProductController.ProductAction.DecreaseAdditionalProduct -> {
					viewModel.changeProductCount(action.productId, false)
				}
				is ProductController.ProductAction.ProductFavouriteChanged -> {
					viewModel.favouriteChanged(action.productId)
				}
				is ProductController.ProductAction.OnVideoPlayClick ->
					startVideo(action.videoPath)
				is ProductController.ProductAction.OnProductClick -> {
					viewModel.productClick(action.productId)
				}
			}
		},
	)

	/**
	 * The container and loader are shown before the URI is set. The loader is hidden again only by
	 * the prepared or error listener, whichever fires.
	 */
	private fun startVideo(videoPath: String) {
		videoPlaying = true
		binding.flVideoContainer.visibility = View.VISIBLE
		binding.lottieLoader.visibility = View.VISIBLE
		binding.lottieLoader.playAnimation()
		binding.vvPlayer.setVideoURI(Uri.parse(videoPath))
		binding.vvPlayer.setMediaController(MediaController(requireContext()))
		binding.vvPlayer.start()
		binding.vvPlayer.requestFocus()
		binding.vvPlayer.setZOrderOnTop(true)
		binding.vvPlayer.setOnPreparedListener {mediaPlayer ->
			// Stretch the player so the video keeps its own aspect ratio
			val ratio = mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight.toFloat()
			Timber.d("Video ration is $ratio")
			val surfaceRatio = (binding.vvPlayer.width.toFloat() / binding.vvPlayer.height.toFloat())
			// For example, a 1920x1080 video has ratio 1.778; in a 1080x1920 view, surfaceRatio is
			// 0.5625 and correctWidth is 3.16, so scaleX becomes 3.16. A 1080x1920 video has ratio
			// 0.5625; in a square view, correctWidth is 0.5625, so scaleY becomes 1.778.
			val correctWidth = ratio / surfaceRatio
			// NaN appears when a zero is divided by zero, such as a video reporting 0x0. In that
			// case no scaling is applied.
			if (!correctWidth.isNaN())
			{
				if (correctWidth >= 1) {
					binding.vvPlayer.scaleX = correctWidth
				}else{
					binding.vvPlayer.scaleY = 1f / correctWidth
				}
			}
			binding.lottieLoader.pauseAnimation()
			binding.lottieLoader.visibility = View.GONE
		}
		// Clears the flag and hides the overlay, so the next back press pops the screen instead of
		// trying to close a video.
		binding.vvPlayer.setOnErrorListener {
			mediaPlayer: MediaPlayer, i: Int, i1: Int ->
			Timber.e("Error $i and extra $i1")
			binding.lottieLoader.pauseAnimation()
			binding.lottieLoader.visibility = View.GONE
			videoPlaying = false
			closeVideo()
			// Returning false lets VideoView show its own error dialog to the user.
			false
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// If the key is missing, the default gives an empty string, but if there are no arguments
		// at all, the !! throws. internalId falls back to false when absent.
		val productId = arguments?.getString("productId", "")!!
		viewModel.setProductId(productId, arguments?.getBoolean("internalId") ?: false)
	}

	override fun onPause() {
		super.onPause()
		callback.remove()
	}

	override fun onResume() {
		super.onResume()
		requireActivity().onBackPressedDispatcher.addCallback(callback)
	}

	/**
	 * Leaves videoPlaying alone, so each caller resets the flag itself.
	 */
	private fun closeVideo(){
		binding.vvPlayer.stopPlayback()
		binding.flVideoContainer.visibility = View.GONE
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(requireActivity() as MainActivity).hideLoading()

		val path = arguments?.getString("image_path")

		// Loads at a fixed 300dp square, the same size used by the preload in the OpenProduct
		// action below.
		Glide.with(requireContext())
			.load(path)
			.override(requireContext().dip(300), requireContext().dip(300))
			.placeholder(R.drawable.product_image_placeholder)
			.into(binding.ivProduct)
		binding.ervProduct.setController(controller)

		// The list drops its adapter when detached from the window, after a 100 ms delay.
		binding.ervProduct.setDelayMsWhenRemovingAdapterOnDetach(100)
		binding.ervProduct.setRemoveAdapterWhenDetachedFromWindow(true)

		// Top margins keep the back and favourite controls below the status bar. The bottom bar
		// gets gesture-inset padding, and the video container a bottom margin.
		Insetter.builder().applySystemWindowInsetsToMargin(TOP).applyToView(binding.flBackButton)
		Insetter.builder().applySystemWindowInsetsToMargin(TOP).applyToView(binding.flFavourite)
		Insetter.builder().applySystemWindowInsetsToMargin(TOP).applyToView(binding.lottieFavorite)
		Insetter.builder().applySystemGestureInsetsToPadding(BOTTOM).applyToView(binding.llBottomControls)
		Insetter.builder().applySystemWindowInsetsToMargin(BOTTOM).applyToView(binding.flVideoContainer)

		binding.flBackButton.setOnClickListener {
			findNavController().popBackStack()
		}
		binding.flFavourite.setOnClickListener {
			// Frame 59 is the frame the state observer sets for a favourite. From there the
			// animation plays backwards at double speed; from any other frame it plays forward at
			// normal speed. Either way the view model is then told.
			if (binding.lottieFavorite.frame == 59){
				binding.lottieFavorite.speed = -2f
				binding.lottieFavorite.playAnimation()
			}else{
				binding.lottieFavorite.speed = 1f
				binding.lottieFavorite.playAnimation()
			}
			viewModel.changeFavourites()
		}

		binding.ibDecreaseProduct.setOnClickListener {
			viewModel.decreaseProductCount()
		}
		binding.ibIncreaseProduct.setOnClickListener {
			viewModel.increaseProductCount()
		}
		binding.relLayout.setOnClickListener {
			viewModel.addToCart()
		}

		// Each action is one-shot UI work: open another product, go back, or show or hide the
		// activity's loader.
		viewModel.actions.observe(viewLifecycleOwner, {actions ->
		when (actions){
			is Actions.OpenProduct -> {
				// Preload the image of the product being opened
				Glide.with(requireContext())
					.downloadOnly()
					.load(actions.product.image)
					.submit(requireContext().dip(300), requireContext().dip(300))
				// Opens a new instance of this screen with only productId and image_path, so the
				// new screen reads internalId as false.
				Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host).navigate(
					R.id.productFragment,
					bundleOf(
						"productId" to actions.product.id.toString(),
						"image_path" to actions.product.image)
				)
			}
			is Actions.Back -> findNavController().popBackStack()
			Actions.ShowLoading -> {
				(requireActivity() as MainActivity).showLoading()
			}
			Actions.HideLoading -> {
				(requireActivity() as MainActivity).hideLoading()
			}
		}
		})
		// Every emitted state re-renders the list and the whole bottom bar.
		viewModel.state.observe(viewLifecycleOwner, {state ->
			controller.setData(state)
			// Applied only when rotates is true; nothing in this observer undoes the rotation.
			if (state.rotates) setImageRotates()
			binding.tvCount.text = state.count.toString()
			binding.tvTotalPrice.text = getString(R.string.price_holder, state.totalPrice)

			// Add and save use a 24dp text margin, and the other two states use 6dp. Only
			// ALREADY_IN_CART disables the button.
			when (state.alreadyInCart) {
				ButtonState.ADD_TO_CART -> {
					binding.tvToCart.text = getString(R.string.add_to_cart)
					binding.tvToCart.layoutParams =
						(binding.tvToCart.layoutParams as RelativeLayout.LayoutParams).let {
							it.marginStart = requireContext().dip(24)
							it
						}
					binding.relLayout.isEnabled = true
					binding.relLayout.backgroundTintList = context!!.styledColorSL(R.attr.product_cart_button_color)
				}
				ButtonState.ALREADY_IN_CART -> {
					binding.tvToCart.text = getString(R.string.already_in_cart)
					binding.tvToCart.layoutParams =
						(binding.tvToCart.layoutParams as RelativeLayout.LayoutParams).let {
							it.marginStart = requireContext().dip(6)
							it
						}
					binding.relLayout.isEnabled = false
					binding.relLayout.backgroundTintList = context!!.colorSL(R.color.grey)
				}
				ButtonState.REMOVE_FROM_CART -> {
					binding.tvToCart.text = getString(R.string.remove_from_cart)
					binding.tvToCart.layoutParams =
						(binding.tvToCart.layoutParams as RelativeLayout.LayoutParams).let {
							it.marginStart = requireContext().dip(6)
							it
						}
					binding.relLayout.isEnabled = true
					// This state uses a fixed color instead of the themed button color.
					binding.relLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E94A4D"))
				}
				ButtonState.SAVE -> {
					binding.tvToCart.text = getString(R.string.save)
					binding.tvToCart.layoutParams =
						(binding.tvToCart.layoutParams as RelativeLayout.LayoutParams).let {
							it.marginStart = requireContext().dip(24)
							it
						}
					binding.relLayout.isEnabled = true
					binding.relLayout.backgroundTintList = context!!.styledColorSL(R.attr.product_cart_button_color)
				}
			}
			// Jumps to the end or start frame without playing, so the animation matches the state
			// after any update.
			if (state.favourite) binding.lottieFavorite.frame = 59 else binding.lottieFavorite.frame = 0
		})
	}

	/**
	 * Edits the "middle" constraint set of the root layout so iv_product's custom Rotation
	 * attribute becomes 180. If that attribute is missing, null is stored back under the key.
	 */
	private fun setImageRotates(){
		val entry = binding.root.getConstraintSet(R.id.middle).getConstraint(R.id.iv_product)
		val rotation = entry.mCustomConstraints["Rotation"]
		rotation?.setFloatValue(180f)
		entry.mCustomConstraints.put("Rotation", rotation)
	}

	/**
	 * Works the same way for the ScaleX and ScaleY custom attributes, setting both to 2.
	 */
	private fun setImageScale(){
		val entry = binding.root.getConstraintSet(R.id.middle).getConstraint(R.id.iv_product)
		val scaleX = entry.mCustomConstraints["ScaleX"]
		scaleX?.setFloatValue(2f)
		val scaleY = entry.mCustomConstraints["ScaleY"]
		scaleY?.setFloatValue(2f)
		entry.mCustomConstraints.put("ScaleX", scaleX)
		entry.mCustomConstraints.put("ScaleY", scaleY)
	}
}
