/*
 * Handles SearchActivity's clicks, picking an action by type code and working directly on the
 * activity's state. Type 0 steps back through the page states, from result to searching to comm,
 * and finishes the activity from any other state. Type 1 clears the input, type 2 asks for
 * confirmation before HotVideoClickListener wipes history, and type 3 opens MainActivity with
 * position 1. Any other type opens the activity's selectedDrama in the detail screen that its
 * source code selects.
 */
package app.search.ui

import android.content.Intent
import android.view.View
import app.session.AppLog2 as AppLog
import app.session.JsonUtil
import com.melriza.mdl.MainActivity
import com.melriza.mdl.ui.search.SearchActivity
import com.melriza.mdl.ui.video_detail.DramaDetailActivity
import com.melriza.mdl.ui.video_detail.VideoDetailActivity
import com.melriza.mdl.widget.dialog.DialogConfirmFragment

/**
 * 页面类名SearchClickListener
 *
 */
class SearchClickListener(val owner: SearchActivity, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(owner) {
            when (type) {
                0 -> {
                    // Each tap moves back one state and redraws through changePageUI; the activity
                    // closes only when there is no earlier state.
                    when (pageState) {
                        PageState.searching -> {
                            pageState = PageState.comm
                            changePageUI()
                        }

                        PageState.result -> {
                            pageState = PageState.searching
                            changePageUI()
                        }

                        else -> {
                            finish()
                        }
                    }
                }

                1 -> {
                    binding.searchInput.text.clear()
                }  //点击清除文本按钮

                2 -> {
                    val dialog = DialogConfirmFragment(
                        "温馨提示",
                        "确认删除全部历史吗?",
                        true,
                        "取消",
                        "确定"
                    )
                    // The listener receives the activity so that it can reach searchViewModel when
                    // the user taps 确定.
                    dialog.confirmListener = HotVideoClickListener(this)
                    dialog.show(supportFragmentManager, "CLEAR_TIPS_DIALOG")
                }  //点击清除历史按钮

                3 -> {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("presentPosition", 1)
                    startActivity(intent)
                }  //无内容-去首页逛一逛

                else -> {
                    // Nothing happens when no drama is selected.
                    val data = selectedDrama ?: return
                    if (data.dramaSourceCode == 1) {
                        val intent = Intent(this, DramaDetailActivity::class.java)
                        intent.putExtra("key_drama_lock_set", selectedDrama?.unlockPerEpisode)
                        intent.putExtra("key_drama_free_set", selectedDrama?.requiredEpisodesToUnlock)
                        // The first meta's progress, cut to Int, becomes the play duration; a null
                        // meta list skips this extra.
                        selectedDrama?.dramaMetas?.get(0)?.let {
                            AppLog.log(
                                "DramaDetailActivity",
                                ">>>> it.progress.toLong()===>${it.progress.toLong()}"
                            )
                            intent.putExtra(
                                "key_drama_play_duration", it.progress.toInt()
                            )
                        }
                        // presentIndex takes the watch-history count, and 0 is raised to 1; for
                        // example, no history starts at 1 while 4 stays 4. The change is made on
                        // the shared bean before it is serialized.
                        selectedDrama?.let { it.presentIndex = it.userWatchHistoryNum }
                        if (selectedDrama?.presentIndex == 0) {
                            selectedDrama?.presentIndex = 1
                        }
                        intent.putExtra("csjBean", JsonUtil.toJson2(selectedDrama))
                        startActivity(intent)
                    } else {
                        val intent = Intent(this, VideoDetailActivity::class.java)
                        intent.putExtra("presentDramsSeriesBean", JsonUtil.toJson2(data))
                        // The count becomes a zero-based play_index here, so 3 watched sends 2;
                        // with 0, no index is added.
                        if (data.userWatchHistoryNum != 0) {
                            intent.putExtra("play_index", data.userWatchHistoryNum - 1)
                        }
                        startActivity(intent)
                    }
                }   //点击热门搜索存储卡片
            }
        }
    }
}
