/*
 * Handles clicks on the video page, switching on the type given at construction. Type 0 reloads
 * the drama category list through the fragment's view model on the IO dispatcher and posts
 * successful data to the view model's items LiveData. Any other type opens the search screen.
 * Loading and error results are only logged.
 */
package app.video.play

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.session.JsonUtil
import app.session.AppLog2 as Logger
import com.melriza.mdl.repository.net_util.NetworkResult
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mdl.ui.video_play.VideoPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 视频页点击：type 为 0 时重新加载剧集分类，其他值时打开搜索页。
 */
class VideoPageClickListener(private val fragment: VideoPageFragment, private val type: Int): View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                val viewModel = fragment.viewPageVideoViewModel
                // Launching in viewModelScope ties the request to the view model's lifetime, so it
                // is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    try {
                        viewModel.dataRepository.getCategoryList()
                            .collect { result ->
                                when(result) {
                                    is NetworkResult.Success -> {
                                        // postValue is used because this runs on an IO thread;
                                        // observers receive the data later on the main thread.
                                        viewModel.items.postValue(result.data)
                                        Logger.d("MainVideoViewModel", "getDramaCategory data ${JsonUtil.toJson(result.data)}")
                                    }
                                    is NetworkResult.Loading -> {
                                        Logger.d("MainVideoViewModel", "getDramaCategory loading")
                                    }
                                    is NetworkResult.Error -> if (result.code == 200 && "Response data is null" == result.message) {

                                    } else {
                                        // An error with code 200 and the message "Response data is
                                        // null" is skipped silently; every other error is logged
                                        // here.
                                        Logger.d(
                                            "MainVideoViewModel", "getDramaCategory errorCode " +
                                                    "${result.code} errorMsg ${result.message}"
                                        )
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        // Exceptions thrown by the repository call or the collection are only
                        // logged, so a failed reload leaves items unchanged.
                        Logger.d("MainVideoViewModel", "getDramaCategory error ${e.message}")
                    }
                }
            }
            else -> {
                // The search screen is started from the fragment's host activity; requireActivity
                // throws if the fragment is not attached.
                val intent = Intent(fragment.requireActivity(), SearchActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }
}
