/*
 * Handles taps on two lists of the search screen, chosen by kind: kind 0 is a search result row
 * and any other kind is an episode cell. A result tap switches the page to its result state and
 * shows the chosen drama. It then starts a detail fetch, and RecommendResultCollector fills the
 * episode lists on the view model from it. An episode tap either expands the shortened episode
 * list or opens a player screen, passing the selected drama as JSON. selectedDrama on the activity
 * is the shared state: a result tap sets it and later episode taps read it.
 */
package app.search.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.session.AppLog2
import app.session.JsonUtil
import util.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.melriza.mdl.base.MyApp
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SearchItemClickListener(
    private val activity: SearchActivity, private val kind: Int
) : OnItemListener, OnItemClickListener {

    override fun onItemClick(data: Int) {
        if (kind == 0) {
            run {
                activity.pageState = PageState.result
                // Hides the keyboard; when nothing has focus, a new View supplies the window
                // token.
                val imm = ContextCompat.getSystemService(activity, InputMethodManager::class.java)
                imm?.hideSoftInputFromWindow(
                    (activity.currentFocus ?: View(activity)).windowToken, 0
                )
                activity.searchViewModel.addSearchHistory(activity.binding.searchInput.text.toString().trim())
                activity.changePageUI()
                // The tapped position indexes into results. If results has no value, selectedDrama
                // becomes null and the text fields below are set to null.
                activity.selectedDrama = activity.searchViewModel.results.value?.get(data)
                activity.binding.secondSectionTitle.text = activity.selectedDrama?.dramaName
                activity.binding.firstSectionTitle.text = activity.selectedDrama?.dramaCategory
                activity.binding.episodeTitle.text = activity.selectedDrama?.dramaIntro
                val watchedNum = activity.selectedDrama?.userWatchHistoryNum
                // A watched count of 0 counts as no history. Only a nonzero count gives the label
                // with the episode number; otherwise the fixed label is shown.
                if (watchedNum != null && watchedNum != 0) {
                    activity.binding.thirdSectionTitle.text =
                        "继续播放 第${watchedNum}集"
                } else {
                    activity.binding.thirdSectionTitle.text =
                        "去看剧"
                }
                // The corner radius is 8 dp converted to pixels with the app context.
                Glide.with(activity).load(activity.selectedDrama?.dramaPictureUrl).transform(
                    CenterCrop(),
                    RoundedCorners(
                        DensityUtils.dpToPx(
                            8f, MyApp.appContext()
                        ).toInt()
                    )
                ).into(activity.binding.clearHistoryIcon)
                with(activity.searchViewModel) {
                    // With no selected drama this is the text "null", which is what Kotlin's
                    // toString gives on a null value.
                    val dramaId = activity.selectedDrama?.id.toString()
                    // Runs the fetch on IO, and the collector then posts the full and shortened
                    // lists.
                    viewModelScope.launch(Dispatchers.IO) {
                        fetchDramaDetail(dramaId).collect(RecommendResultCollector(this@with))
                    }
                }
            }
        } else {
            // With a full short list, the last slot (index 11) expands to the whole episode list
            val searchMainEpisodeNum =
                activity.searchViewModel.episodes.value?.takeIf { it.size == 12 }
                    ?.let { data == 11 }
                    ?: false
            if (searchMainEpisodeNum) {
                // Copies the full list from mutableStatus into mutableEpisodes. Example: in a
                // 12-cell list, tapping index 11 expands it, while tapping index 5, or index 7 of
                // an 8-cell list, opens a detail screen instead.
                activity.searchViewModel.mutableEpisodes.postValue(activity.searchViewModel.mutableStatus.value)
            } else if (activity.selectedDrama?.dramaSourceCode == 1) {
                val intent = Intent(activity, DramaDetailActivity::class.java)
                intent.putExtra(
                    "key_drama_lock_set", activity.selectedDrama?.unlockPerEpisode
                )
                intent.putExtra(
                    "key_drama_free_set",
                    activity.selectedDrama?.requiredEpisodesToUnlock
                )
                activity.selectedDrama?.let {
                    var dramaMeta = it.dramaMetas[0]
                    dramaMeta?.also {
                        AppLog2.log(
                            "DramaDetailActivity",
                            ">>>> it.progress.toLong()===>${it.progress.toLong()}"
                        )
                        intent.putExtra(
                            "key_drama_play_duration", it.progress.toInt()
                        )
                    }
                    // presentIndex becomes 1-based, so tap index 0 gives 1. It is set before the
                    // drama is turned into JSON below, so the JSON carries it.
                    it.presentIndex = data + 1
                }
                intent.putExtra(
                    "csjBean",
                    JsonUtil.toJson(activity.selectedDrama)
                )
                activity.startActivity(intent)
            } else {
                val intent = Intent(activity, VideoDetailActivity::class.java)
                // putExtra returns the same Intent, so intent, intent1 and intent2 are one object.
                // Here play_index stays 0-based.
                val intent1 = intent.putExtra(
                    "play_index",
                    data
                )
                val intent2 = intent1.putExtra(
                    "presentDramsSeriesBean",
                    JsonUtil.toJson(activity.selectedDrama)
                )
                activity.startActivity(intent2)
            }
        }


    }

}
