/*
 * Advances the carousel index every three seconds while playback is active, and stops once
 * playback ends.
 */
package app.mainvideo

import com.melriza.mdl.ui.video_play.main_video_page.MainVideoViewModel
import kotlinx.coroutines.delay

/** 播放中每隔3秒切换轮播索引，到最后一页后回到0*/
internal suspend fun MainVideoViewModel.tickPageCarousel(total: Int) {
    if (isPlaying.value != true) return
    delay(3000L); //先延迟
    // With total 3 the indices go 0, 1, 2, 0; a null selection skips that step.
    while (true) {
        selectedPosition.value?.also { cur ->
            //播放图片轮播滚动轮播
            val next = if (cur < total - 1) cur + 1 else 0; mutableSelectedPosition.value = next
        }
        if (isPlaying.value != true) return; delay(3000L);
    }
}
