/*
 * Drives a paged news list and a single-item lookup for the UI. The init block loads page 1,
 * needMore appends the next page, and onNewsClick fetches one item and emits an OpenSingleNews
 * action. Each request sets loading to true first and back to false on success or failure. Updates
 * replace the State with a copy instead of changing it.
 */
package pro.maximus.synergy.ui.news_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.NewsApi
import pro.maximus.synergy.data.models.response.News
import pro.maximus.synergy.data.models.response.NewsX

class NewsViewModel(
    private val newsApi: NewsApi,
) : ViewModel() {

    val state = MutableLiveData(State())
    val actions = SingleLiveEvent<Actions>()

    init {
        viewModelScope.launch {
            loadNews(1)
        }
    }

    fun needMore() {
        val s = state.value!!
        // Stops overlapping loads and reading past the last page; for example, with currentPage 3
        // and totalPages 3 nothing is requested.
        if (!s.loading && s.currentPage < s.totalPages) {
            viewModelScope.launch {
                loadNews(s.currentPage.plus(1))
            }
        }
    }

    fun onNewsClick(newsId: Int) {
        // Because loading is set here, needMore requests nothing while the detail request runs.
        state.value = state.value!!.copy(loading = true)

        viewModelScope.launch {
            runCatching { newsApi.getNewsById(newsId) }
                .onSuccess {
                    state.value = state.value!!.copy(loading = false)
                    actions.value = Actions.OpenSingleNews(it.news)
                }
                .onFailure {
                    state.value = state.value!!.copy(loading = false)
                }
        }
    }

    private suspend fun loadNews(page: Int) {
        state.value = state.value!!.copy(loading = true)
        runCatching { newsApi.getAllNews(page) }
            .onSuccess {
                val newsFromApi = it.data
                // The current list is read when the response arrives, and the fetched page is
                // appended after it; for example, 10 items plus 10 from page 2 gives 20.
                val items = state.value!!.newsList
                val newList: MutableList<News> = mutableListOf()
                newList += items
                newList += newsFromApi
                state.value = state.value!!.copy(
                    newsList = newList,
                    loading = false,
                    currentPage = it.meta.currentPage,
                    totalPages = it.meta.lastPage
                )
            }
            .onFailure {
                // On failure the list and page stay as they were, so a later needMore asks for the
                // same next page again.
                state.value = state.value!!.copy(loading = false)
            }
    }

    data class State(
        val newsList: List<News> = emptyList(),
        val loading: Boolean = false,
        val currentPage: Int = 1,
        val totalPages: Int = 1,
    )

    sealed class Actions {
        class OpenSingleNews(val news: NewsX) : Actions()
    }
}
