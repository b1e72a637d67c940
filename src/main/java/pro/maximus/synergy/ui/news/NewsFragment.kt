/*
 * Shows one news item passed through arguments, with an optional five-digit counter built from
 * views at runtime. NEWS must hold the parcelable item, WITH_COUNTER turns the counter on and
 * COUNTER_COUNT supplies its value. The back button pops the navigation back stack.
 */
package pro.maximus.synergy.ui.news

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.NewsX
import pro.maximus.synergy.databinding.FragmentNewsBinding
import splitties.resources.color
import splitties.resources.drawable
import java.text.SimpleDateFormat
import java.util.Locale

class NewsFragment : Fragment(R.layout.fragment_news) {

	private val binding by viewBinding<FragmentNewsBinding>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The top gesture inset becomes a margin on the root, and the bottom window inset becomes
		// padding on the scroll view, so content clears the system bars.
		Insetter.builder()
			.applySystemGestureInsetsToMargin(Side.TOP)
			.applyToView(binding.llRoot)

		binding.svContent.applySystemWindowInsetsToPadding(bottom = true)

		// A missing NEWS argument fails fast, so every caller must supply it.
		val news = arguments?.getParcelable<NewsX>(NEWS)
			?: throw UnsupportedOperationException("Need news")


		/*lotteryCounter*/
		if (arguments?.getBoolean(WITH_COUNTER) == true) {
			binding.lotteryCounterDescription.visibility = View.VISIBLE
			binding.llCounter.visibility = View.VISIBLE
			val counter= arguments?.getInt(COUNTER_COUNT, 0) ?: 0
			// Zero-pads to at least five characters and splits them into one-character strings: 42
			// gives "00042" and five cells, while 123456 gives six cells.
			val result = String.format("%05d", counter).chunked(1)
			result.forEach {
				with(FrameLayout(requireContext())) {
					// The sizes in dp are converted to pixels with the screen density; at density
					// 2 a cell is 80 by 100 px.
					layoutParams = ViewGroup.LayoutParams((40 * resources.displayMetrics.density).toInt(), (50 * resources.displayMetrics.density).toInt())
					background = drawable(R.drawable.shape_round_corner_8)
					backgroundTintList = ColorStateList.valueOf(color(R.color.beige_two))
					addView(TextView(context).apply {
						layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
							gravity = Gravity.CENTER
						}
						setTextColor(color(R.color.black))
						text=it
						textSize = 17f
						includeFontPadding=false
						typeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_bold)
					})

					binding.llCounter.addView(this)
				}
				with(binding.llCounter) {
					// An 8 dp wide, 1 px tall spacer follows every digit cell, including the last
					// one.
					addView(View(this@NewsFragment.context).apply {
						layoutParams = FrameLayout.LayoutParams((8 * resources.displayMetrics.density).toInt(), 1)
					})
				}
			}


		}

		/*text*/
		binding.tvToolbarTitle.text = news.name
		binding.tvNewsTitle.text = news.name
		binding.tvNewsText.text = news.text
		// The day, full month name and year are formatted in the default locale, then the whole
		// string is lowercased in that same locale.
		binding.tvNewsDate.text = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
			.format(news.publishedAt)
			.lowercase(Locale.getDefault())


		/*image*/
		Glide.with(binding.ivNewsImage)
			.load(news.image)
			.transform(CenterCrop(), RoundedCorners((16 * resources.displayMetrics.density).toInt()))
			.into(binding.ivNewsImage)


		binding.btnBack.setOnClickListener {
			findNavController().popBackStack()
		}
	}

	companion object {
		const val NEWS = "news"
		const val COUNTER_COUNT = "counter_count"
		const val WITH_COUNTER = "with_counter"
	}


}
