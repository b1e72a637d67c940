/*
 * Shows a product catalog as a two-column Epoxy grid under a row of category tabs, and keeps the
 * selected tab and the scroll position in step. The view model's state LiveData feeds the
 * controller and rebuilds the tabs. Its actions LiveData drives tab selection, jumps, smooth
 * scrolls and navigation to a product screen. Cell events go back to the view model, with haptic
 * feedback, a sound or a fly-to-cart animation. Listeners are added and removed in matching
 * lifecycle pairs: tabs in onStart/onStop, scrolling in onResume/onPause, and model builds in
 * onViewCreated/onDestroyView.
 */
package pro.maximus.synergy.ui.products_catalog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.content.Intent
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentProductCatalogBinding
import pro.maximus.synergy.ui.epoxy_models.CatalogProductModel_
import pro.maximus.synergy.ui.epoxy_models.CatalogSectionNameModel_
import pro.maximus.synergy.ui.main.MainActivity
import splitties.dimensions.dip
import splitties.init.appCtx
import splitties.resources.color
import splitties.resources.drawable

class ProductCatalogFragment : Fragment(R.layout.fragment_product_catalog) {

    // Suppresses category sync from scrolling while the list is scrolled programmatically
    var disableScrollEvent: Boolean = false
    /**
     * Bound from the view inflated from the layout passed to the Fragment constructor, so it can
     * only be read once that view exists.
     */
    internal val binding by viewBinding(FragmentProductCatalogBinding::bind)

    /**
     * Koin supplies the view model, scoped to this fragment, so it survives view recreation
     * together with the controller below.
     */
    internal val viewModel: ProductCatalogViewModel by viewModel()

    /**
     * Created with the fragment and released in onDestroy, so one pool serves every view this
     * fragment creates. At most two sounds can play at once.
     */
    private val soundPool = SoundPool.Builder()
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
        .setMaxStreams(2)
        .build()

    /**
     * Sound ids stay 0 until loaded; onViewCreated loads a sound only while its id is 0, so a
     * recreated view does not load it again.
     */
    private var cartNoiseId = 0
    private var favouriteNoiseId = 0

    /**
     * Holds the exact listener instance so onDestroyView can remove it; without that, each new
     * view would add another listener to the long-lived controller.
     */
    private var modelBuildListener: OnModelBuildFinishedListener? = null

    /**
     * Increase animates the tapped cell toward the cart, gives a haptic tap and adds one unit.
     * Decrease only gives haptic feedback and removes one unit. AddToCartClick adds one unit with
     * no animation or haptic feedback.
     */
    private val controller = ProductCatalogController { event ->
        when (event) {
            is ProductCatalogController.ProductEvent.OnIncreaseClick -> {
                animateToCart(event.parentView)
                vibrate()
                viewModel.changeProductCount(event.productId, true)
            }
            is ProductCatalogController.ProductEvent.OnDecreaseClick -> {
                vibrate()
                viewModel.changeProductCount(event.productId, false)
            }
            is ProductCatalogController.ProductEvent.AddToCartClick -> {
                viewModel.getCurrentCategory()
                viewModel.changeProductCount(event.productId, true)
            }
            is ProductCatalogController.ProductEvent.OnProductClick -> {
                viewModel.getCurrentCategory()
                (requireActivity() as MainActivity).showLoading()
                viewModel.productClick(event.productId, event.productThumbnail)
            }

            is ProductCatalogController.ProductEvent.ProductFavouriteChanged -> {
                viewModel.favouriteChanged(event.productId)
            }

            // OnLikeClicked only plays the favourite sound; the favourite state itself changes
            // through ProductFavouriteChanged.
            ProductCatalogController.ProductEvent.OnLikeClicked -> {
                favNoise()
            }
        }
    }

    private val tabSelectedListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs with no icon are ignored by both select and unselect, which is why every
                // tab built from state gets a placeholder icon first.
                if (tab.icon == null) return
                tab.icon!!.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.WHITE,
                        BlendModeCompat.SRC_IN
                    )
                )
                val background = drawable(
                    R.drawable.selector_tab_background
                )!!
                // The color is looked up by the tab's visible text, so it only matches when the
                // text equals the category name. A null result falls back to carnation.
                val categoryColor = viewModel.getCategoryColor(tab.text.toString())
                background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        categoryColor ?: appCtx.color(R.color.carnation),
                        BlendModeCompat.SRC_IN
                    )
                tab.view.background = background
                // The view model hears about the new position only after the tab's icon and
                // background are restyled.
                viewModel.selectTab(tab.position)
            }

            // Unselecting restores the icon tint to the category color, drops the background and
            // does not notify the view model.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.icon == null) return
                val tabName = tab.text.toString()
                val categoryColor = viewModel.getCategoryColor(tabName)
                tab.icon!!.colorFilter = BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        categoryColor ?: appCtx.color(R.color.carnation),
                        BlendModeCompat.SRC_IN
                    )
                tab.view.background = null
            }

            // A tap on the tab that is already selected is passed on as well, so the view model
            // can react even though the selection does not change.
            override fun onTabReselected(tab: TabLayout.Tab) {
                viewModel.reselectTab(tab.position)
            }
        }

    /**
     * Starts at -1 so the first product or section cell seen counts as a change and is reported.
     */
    var lastCategoryId = -1
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Set false on every scroll step and true only when a drag starts, so it is true only
            // from the start of a drag until the next onScrolled call.
            viewModel.scrolledByMe = false

            // Child 0 is the topmost attached view, which is the first cell of the top visible row
            // in the grid.
            val firstView = recyclerView
                .getChildViewHolder(recyclerView.getChildAt(0))

            // Only product and section-name models carry a category id; any other top item leaves
            // lastCategoryId unchanged.
            if (firstView is EpoxyViewHolder) {
                val firstModel = firstView.model
                if (firstModel is CatalogProductModel_) {
                    // Reports only on change. For example, scrolling from a product in category 3
                    // to the section header of category 4 moves lastCategoryId from 3 to 4 and
                    // calls newScrolledCategory(4) once.
                    if (firstModel.categoryId() != lastCategoryId) {
                        lastCategoryId = firstModel.categoryId()
                        // lastCategoryId is updated even while reports are suppressed, so once a
                        // programmatic scroll ends, only a later category change is reported.
                        if (!disableScrollEvent)
                            viewModel.newScrolledCategory(lastCategoryId)
                    }
                }

                if (firstModel is CatalogSectionNameModel_) {
                    if (firstModel.categoryId != lastCategoryId) {
                        lastCategoryId = firstModel.categoryId
                        if (!disableScrollEvent)
                            viewModel.newScrolledCategory(lastCategoryId)
                    }
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                // Reaching idle ends the suppression set before programmatic scrolls, so user
                // scrolls are reported again.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    disableScrollEvent = false
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    viewModel.scrolledByMe = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view. The !! throws when there are no
        // arguments, and Bundle.getInt returns 0 when the key is missing.
        viewModel.setCategory(arguments?.getInt("categoryId")!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (cartNoiseId == 0) cartNoiseId = soundPool.load(requireContext(), R.raw.cart, 1)
        if (favouriteNoiseId == 0) favouriteNoiseId = soundPool.load(requireContext(), R.raw.fav, 1)

        // Pushes the toolbar below the status bar with a margin, and pads the list bottom so the
        // last row clears the navigation bar.
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)
        Insetter.builder()
            .applySystemWindowInsetsToPadding(Side.BOTTOM)
            .applyToView(binding.epoxtProducts)

        binding.epoxtProducts.setController(controller)

        // Glide fetches the preview images of product models about to scroll into view; other
        // model types are not preloaded.
        binding.epoxtProducts.addGlidePreloader(
            Glide.with(this),
            preloader = glidePreloader { requestManager, model: CatalogProductModel_, _ ->
                requestManager.load(model.cartProduct().imagePreview)
            }
        )
        binding.epoxtProducts.layoutManager =
            GridLayoutManager(requireContext(), 2)

        // With resolveRefs set to true, typedValue.data holds the final color of the theme's
        // textColor. That color is used for unselected tab text, and white for selected text.
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(
            R.attr.textColor,
            typedValue,
            true
        )
        val textColor = typedValue.data
        binding.tbCategories.setTabTextColors(textColor, Color.WHITE)
        // Turns off TabLayout's own icon tint, because the tab listener and the Glide target tint
        // icons through color filters.
        binding.tbCategories.setTabIconTint(null)

        binding.epoxtProducts.setHasFixedSize(false)
        // The list drops its adapter 100 ms after it is detached from the window.
        binding.epoxtProducts.setRemoveAdapterWhenDetachedFromWindow(true)
        binding.epoxtProducts.setDelayMsWhenRemovingAdapterOnDetach(100)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnCall.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.fromParts("tel", "+380(00)123-45-67", null)
            })
        }

        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            controller.data = viewState
            if (viewState.init) {
                // Tabs are rebuilt only when their count differs from the category count. With 5
                // tabs and 5 categories nothing changes, even if names differ.
                if (binding.tbCategories.tabCount == viewState.categories.size) return@observe
                // Tabs are added unselected, so nothing is selected here; selection arrives later
                // through the actions.
                binding.tbCategories.removeAllTabs()
                viewState.categories.forEach { category ->
                    val tab = binding.tbCategories.newTab()
                        .setIcon(ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.salad,
                            null
                        ))
                        .setText(category.name)
                        .setTag(category.id)

                    // The placeholder is swapped for the category icon, loaded at 17 dp square and
                    // tinted with the category color. onLoadCleared does nothing, so the icon
                    // stays once set.
                    Glide.with(tab.view)
                        .asDrawable()
                        .load(category.icon)
                        .into(object : CustomTarget<Drawable>(requireContext().dip(17), requireContext().dip(17)) {
                            override fun onLoadCleared(placeholder: Drawable?) = Unit

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                resource.colorFilter = BlendModeColorFilterCompat
                                    .createBlendModeColorFilterCompat(
                                        viewModel.getCategoryColor(category.name)
                                            ?: appCtx.color(R.color.carnation),
                                        BlendModeCompat.SRC_IN
                                    )
                                tab.setIcon(resource)
                            }
                        })
                    binding.tbCategories.addTab(tab, false)
                }
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) { actions ->
            when (actions) {
                is ProductCatalogViewModel.Actions.SelectTab -> {
                    val index = actions.tabPosition
                    // Selecting here fires tabSelectedListener while it is attached, which reports
                    // the position back through viewModel.selectTab.
                    val tab = binding.tbCategories.getTabAt(index)
                    binding.tbCategories.selectTab(tab)
                }
                is ProductCatalogViewModel.Actions.ScrollCategories -> {
                    (binding.epoxtProducts.layoutManager as GridLayoutManager)
                        .scrollToPositionWithOffset(actions.categoryPosition, 0)
                }
                is ProductCatalogViewModel.Actions.SmoothScrollToCategory -> {
                    // Set before the scroll starts, so the categories passed on the way are not
                    // reported. The scroll listener clears the flag at idle.
                    disableScrollEvent = true
                    val smoothScroller = object : LinearSmoothScroller(requireContext()) {
                        // SNAP_TO_START stops the scroll with the target item's top at the top of
                        // the list.
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                    smoothScroller.targetPosition = actions.categoryPosition

                    (binding.epoxtProducts.layoutManager as GridLayoutManager)
                        .startSmoothScroll(smoothScroller)
                }
                is ProductCatalogViewModel.Actions.InitSelectTab -> {
                    disableScrollEvent = true
                    // The tab is selected 150 ms later from the tab layout's message queue. The
                    // second argument also moves the tab indicator.
                    binding.tbCategories.postDelayed({
                        (binding.epoxtProducts.layoutManager as RecyclerView.LayoutManager)
                            .findViewByPosition(actions.categoryPosition)
                        binding.tbCategories.selectTab(
                            binding.tbCategories.getTabAt(actions.tabPosition), true
                        )
                    }, 150L)
                }
                is ProductCatalogViewModel.Actions.OpenProduct -> {
                    // Starts loading the full image at 300 dp square into Glide's cache without
                    // waiting for it, then navigates through the activity's nav host.
                    Glide.with(requireContext()).downloadOnly()
                        .load(actions.product.image)
                        .submit(requireContext().dip(300), requireContext().dip(300))
                    Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
                        .navigate(
                            R.id.productFragment,
                            bundleOf(
                                "productId" to actions.product.id.toString(),
                                "image_path" to actions.product.image
                            )
                        )
                }
            }
        }

        // Each model build's diff is dispatched here. Any insertion asks the view model to check
        // the selected tab; removals, moves and changes are ignored.
        val buildListener = OnModelBuildFinishedListener {
            it.dispatchTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {
                    viewModel.checkSelectedTab()
                }

                override fun onRemoved(position: Int, count: Int) = Unit

                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit

                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            })
        }
        modelBuildListener = buildListener
        controller.addModelBuildListener(buildListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs the tab check again on every resume. The scroll listener is attached only while the
        // fragment is resumed.
        viewModel.checkSelectedTab()
        binding.epoxtProducts.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()
        binding.epoxtProducts.removeOnScrollListener(scrollListener)
    }

    override fun onStart() {
        super.onStart()
        binding.tbCategories.addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onStop() {
        super.onStop()
        binding.tbCategories.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView so the controller stops calling back into a listener
        // made for a view that is going away.
        modelBuildListener?.let { controller.removeModelBuildListener(it) }
        modelBuildListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pool's loaded sounds; the pool cannot be used again by this fragment
        // afterwards.
        soundPool.release()
    }


    private fun vibrate() {
        // Needs the fragment's view; KEYBOARD_TAP gives a short tap.
        requireView().performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
    }

    private fun cartNoise() {
        // Both volumes are 1, priority is 1, loop is 0 so the sound plays once, and the rate is 1.
        soundPool.play(cartNoiseId, 1f, 1f, 1, 0, 1f)
    }

    private fun favNoise() {
        soundPool.play(favouriteNoiseId, 1f, 1f, 1, 0, 1f)
    }

    /**
     * Draws the tapped view into a bitmap and places it in an ImageView at the view's screen
     * position inside the fragment's root, which must be a ViewGroup. The copy shrinks and flies
     * toward the horizontal centre and the bottom edge, then is removed.
     */
    private fun animateToCart(view: View) {
        val viewGroup = requireView() as ViewGroup
        val windowManager = (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val screenWidth = size.x
        val screenHeight = size.y

        val bitmap = view.drawToBitmap()
        val image = ImageView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(bitmap.width, bitmap.height)
            setImageBitmap(bitmap)
            background = this@ProductCatalogFragment.drawable(R.drawable.shape_round_corner_16)
            clipToOutline = true
        }
        val location = IntArray(2)
        // Screen coordinates are used directly as the copy's x and y inside the root view.
        view.getLocationOnScreen(location)
        image.x = location[0].toFloat()
        image.y = location[1].toFloat()

        viewGroup.addView(image)

        // Example: a 400 px wide cell gives widthDiff 240. On a 1080 px screen defaultX is 540, so
        // the copy ends at x 300. A cell at x 100 first moves to 150; a cell at x 600 first moves
        // to 550.
        val widthDiffRatio = .6f
        val widthDiff = bitmap.width * widthDiffRatio
        val defaultX = (screenWidth / 2).toFloat()
        val deltaX = if (image.x < defaultX) image.x + 50f else image.x - 50f
        val deltaY = image.y - 150f

        // Three keyframes spread over the run: the start position, 150 px higher, then the
        // screen's bottom edge.
        val translationYAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(image,
                View.Y,
                image.y,
                deltaY,
                screenHeight.toFloat()
            )
        val translationXAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                image,
                View.X,
                image.x,
                deltaX,
                defaultX - widthDiff
            )
                .apply {
                    duration = 100
                }
        // Both axes scale to the same 0.6 ratio used for widthDiff.
        val scaleXAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(image,
                View.SCALE_X,
                1f,
                widthDiffRatio
            )
        val scaleYAnimator: ObjectAnimator =
            ObjectAnimator.ofFloat(image,
                View.SCALE_Y,
                1f,
                widthDiffRatio
            )

        val animatorSet: AnimatorSet = AnimatorSet().apply {
            interpolator = LinearInterpolator()
            // AnimatorSet.setDuration applies to every child animator, so all four run for 1000 ms
            // with linear timing.
            duration = 1000
            playTogether(
                translationYAnimator,
                translationXAnimator,
                scaleXAnimator,
                scaleYAnimator
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) = Unit
                override fun onAnimationCancel(animation: Animator?) = Unit

                override fun onAnimationStart(animation: Animator?) = Unit

                override fun onAnimationEnd(animation: Animator?) {
                    // Removes the temporary copy from the root when the animation ends.
                    viewGroup.removeView(image)
                }
            })
        }
        animatorSet.start()
    }
}
