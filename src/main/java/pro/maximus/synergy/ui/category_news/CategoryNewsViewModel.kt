/*
 * Loads the main screen's data once when the view model is created and turns it into one immutable
 * State in `state`: discounts, categories, text, a news list with an optional promo item first,
 * and whether to show the voice tip. Click handlers may run a request with `loading` set to true
 * around it, then emit a one-shot Actions value through `actions` for the screen to act on. Two
 * SharedPreferences boolean keys decide whether the voice tip and the voice-order tutorial appear.
 * All request coroutines run in viewModelScope, and failures are only logged.
 */
package pro.maximus.synergy.ui.category_news

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.NewsApi
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.response.MainScreenCategory
import pro.maximus.synergy.data.models.response.MainScreenData
import pro.maximus.synergy.data.models.response.News
import pro.maximus.synergy.data.models.response.NewsX
import pro.maximus.synergy.data.models.response.ProductShort
import pro.maximus.synergy.data.models.response.PromoItem
import timber.log.Timber

class CategoryNewsViewModel(
    private val productsRepository: ProductsRepository,
    private val productsApi: ProductsApi,
    private val newsApi: NewsApi,
    private val sharedPreferences: SharedPreferences,
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Handlers set `actions` only after a request succeeds or when no request is needed, so a
     * failed request emits nothing.
     */
    val actions = SingleLiveEvent<Actions>()
    /**
     * Starts with a default State, so the `state.value!!` reads in the handlers have a value even
     * before the init request finishes.
     */
    val state = MutableLiveData(State())

    init {
        viewModelScope.launch {
            // The network call and the preference read share one runCatching, so a failure in
            // either keeps the default State and only logs.
            runCatching {
                val response = productsApi.getMainScreenData()

                response to shouldShowVoiceTip()
            }.onSuccess { pair ->
                val response = pair.first
                val showVoiceTip = pair.second

                val news = mutableListOf<NewsType>()

                val lottery = response.currentLottery

                if (lottery != null) {
                    // When a lottery exists, the news item with id 30 is left out of the list and
                    // the lottery is added as a promo item instead.
                    news.addAll(response.news.filter { it.id != 30 }.map {
                        NewsType.SimpleNews(it)
                    })

                } else {
                    news.addAll(response.news.map {
                        NewsType.SimpleNews(it)
                    })

                }

                if (lottery != null) {
                    // Index 0 puts the promo item above all simple news.
                    news.add(
                        0,
                        NewsType.PromoNews(
                            News(
                                id = lottery.id,
                                image = lottery.image,
                                name = lottery.name,
                                publishedAt = lottery.publishedAt
                            )
                        )
                    )
                }

                // Set on every successful load, so a response without a lottery clears any earlier
                // value to null.
                productsRepository.currentLottery = lottery

                // Replaces the whole State, which resets `loading` to false.
                this@CategoryNewsViewModel.state.value = State(
                    discounts = response.promoItems.data,
                    categories = response.categories,
                    text = response.screenText,
                    news = news.toList(),
                    showVoiceTip = showVoiceTip
                )
            }.onFailure {
                Timber.e("Error $it")
            }
        }
    }

    fun onCategoryClick(categoryId: Int) {
        // Categories are fetched only when the repository has none yet, so later clicks open the
        // category at once without a request.
        if (productsRepository.fullCategoriesStateFlow.value.isEmpty()) {
            viewModelScope.launch {
                this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = true)


                runCatching {
                    productsApi.getAllCategories()
                }.onSuccess {
                    // The categories are stored before OpenCategory is emitted, so the repository
                    // holds them when the category screen opens.
                    productsRepository.setCategories(it.data)

                    actions.value = Actions.OpenCategory(categoryId)
                    this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = false)
                }.onFailure {
                    Timber.e("Error $it")
                    this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = false)
                }
            }

        } else {
            actions.value = Actions.OpenCategory(categoryId)
            this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = false)
        }
    }

    /**
     * Any other NewsType subclass is ignored.
     */
    fun onNewsClick(newsType: NewsType) {
        if (newsType is NewsType.SimpleNews) {
            viewModelScope.launch {
                this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = true)
                runCatching {
                    // Gets the full news item by id.
                    newsApi.getNewsById(newsType.id)
                }.onSuccess {
                    this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = false)

                    actions.value = Actions.OpenNews(it.news)
                }.onFailure {
                    Timber.e("Error $it")
                    this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = false)
                }
            }

        } else if (newsType is NewsType.PromoNews) {
            viewModelScope.launch {
                this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = true)
                runCatching {
                    // Promo items ignore their own id and always load the current lottery.
                    newsApi.getLottery()
                }.onSuccess {
                    this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = false)
                    val data = it.data
                    // Any other response type only clears the loading flag and opens nothing.
                    if (data is MainScreenData.Lottery) {
                        actions.value = Actions.OpenNews(
                            NewsX(
                                id = data.id,
                                image = data.image,
                                name = data.name,
                                publishedAt = data.publishedAt * 1000,
                                text = data.text
                            ),
                            true,
                            data.participationCount
                        )
                    }
                }.onFailure {
                    Timber.e("Error $it")
                    this@CategoryNewsViewModel.state.value = state.value!!.copy(loading = false)
                }
            }
        }
    }

    fun onVoiceOrderClick() {
        // Users who are not logged in only get the register dialog, and the tip flag stays
        // unchanged.
        if (userRepository.logged.value == UserRepository.UserStatus.NotLogged) {
            actions.value = Actions.OnlyRegisterDialogShow
        } else {
            this@CategoryNewsViewModel.state.value = state.value!!.copy(showVoiceTip = false)
            // Writing false makes shouldShowVoiceTip return false on every later load, so the tip
            // goes away after the first voice-order click by a logged-in user.
            sharedPreferences.edit(commit = true) { putBoolean(SHOW_VOICE_TIP, false) }

            val showHelp = shouldShowVoiceHelp()
            actions.value = Actions.ShowVoiceOrders(
                showTutorial = showHelp
            )
        }
    }


    /**
     * Returns true only while the key is absent. It then stores the key, so only the first call
     * returns true and every later call returns false.
     */
    private fun shouldShowVoiceHelp(): Boolean {
        return if (!sharedPreferences.contains(SHOW_VOICE_HELP)) {
            sharedPreferences.edit(commit = true) { putBoolean(SHOW_VOICE_HELP, false) }
            true
        } else {
            false
        }
    }

    /**
     * The first call stores true and returns true. Later calls return the stored value, which
     * stays true until onVoiceOrderClick writes false.
     */
    private fun shouldShowVoiceTip(): Boolean {
        return if (!sharedPreferences.contains(SHOW_VOICE_TIP)) {
            // commit = true writes the value synchronously before returning.
            sharedPreferences.edit(commit = true) { putBoolean(SHOW_VOICE_TIP, true) }
            true
        } else {
            sharedPreferences.getBoolean(SHOW_VOICE_TIP, false)
        }
    }

    data class State(
        val discounts: List<PromoItem> = listOf(),
        val categories: List<MainScreenCategory> = listOf(),
        val loading: Boolean = false,
        val text: String = "",
        val news: List<NewsType> = listOf(),
        val healthCourse: String = "",
        val showVoiceTip: Boolean = false,
    )

    /**
     * One-shot events the screen observes through `actions`.
     */
    sealed class Actions {
        class OpenCategory(
            val id: Int,
        ) : Actions()

        /**
         * withCount and count are only set for lottery news. Simple news keeps the defaults of
         * false and 0.
         */
        class OpenNews(
            val news: NewsX,
            val withCount: Boolean = false,
            val count: Int = 0,
        ) : Actions()

        class ShowVoiceOrders(val showTutorial: Boolean) : Actions()
        object OnlyRegisterDialogShow : Actions()
    }

    /**
     * Each subclass passes a fixed simpleName and takes its id from the wrapped News.
     */
    sealed class NewsType(val simpleName: String, val id: Int) {
        // Items of the same kind with the same id are treated as equal
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other == this) return true
            if (javaClass == other.javaClass) {
                val type = other as NewsType
                if (type.id == id && type.simpleName == simpleName) return true
            }
            return false
        }

        override fun hashCode(): Int {
            val result = 31 + id + 1
            return result + (result * 31 + simpleName.hashCode())
        }

        data class SimpleNews(val news: News) : NewsType("simple_news", news.id)
        data class PromoNews(val news: News) : NewsType("promo_news", news.id)
    }

    data class Category(
        val id: Int,
        val name: String,
        val color: Int,
        val needSticks: Boolean,
        val icon: String,
        val products: List<ProductShort> = listOf(),
    )

    companion object {
        @Deprecated("Deprecated key")
        const val SHOW_VOICE_HELP = "showVoiceHelp"
        @Deprecated("Deprecated key")
        const val SHOW_VOICE_TIP = "showVoiceTip"
    }
}
