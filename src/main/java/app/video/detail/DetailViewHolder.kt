package app.video.detail

import com.melriza.mdl.ui.video_detail.VideoDetailAdapter

/** The page listeners' name for the detail page's views (written for the build). */
typealias DetailViewHolder = VideoDetailAdapter.ViewHolder
