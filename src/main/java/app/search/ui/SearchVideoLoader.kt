/*
 * Starts a keyword search with fixed request arguments and sends each flow emission to
 * SearchResultHandler. Any exception is caught and logged under the search tag.
 */
package app.search.ui

import app.session.AppLog2 as LogUtil
import com.melriza.mdl.ui.search.SearchViewModel
import kotlinx.coroutines.flow.collectLatest

class SearchVideoLoader(
    private val viewModel: SearchViewModel,
    private val keyword: String
) {
    suspend fun execute() {
        try {
            // An empty array is passed, so no extra arguments go with the keyword.
            val args = arrayOf<Any>()
            viewModel.searchRepository.searchDramaPages(
                keyword,
                args,
                1,
                30
            ).collectLatest {
                // collectLatest cancels a handle call still running when the next result arrives.
                SearchResultHandler(viewModel).handle(it)
            }
        } catch (e: Exception) {
            LogUtil.logWithPrefix("getRecommendEpisodeList error ", e.message, "searchVideo")
        }
    }
}
