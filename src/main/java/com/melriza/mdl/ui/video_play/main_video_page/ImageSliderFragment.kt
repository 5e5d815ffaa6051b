package com.melriza.mdl.ui.video_play.main_video_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.melriza.mdl.model.DramaSeriesBean
import com.melriza.mljcaz.R
import app.session.JsonUtil
import app.search.ui.ChipClickListener

class ImageSliderFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.top_slider_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.item_image)
        // Missing arguments become an empty string, so parsing must handle input with no bean.
        val json = arguments?.getString("Drama_Series_Bean") ?: ""
        val bean = JsonUtil.fromJson( json, DramaSeriesBean::class.java)
        // A null bean passes a null URL to Glide, and the white background drawable is the
        // placeholder.
        Glide.with(this).load(bean?.dramaPictureUrl).placeholder(R.drawable.white_background).into(imageView)
        // The bean may be null here when the arguments were missing or unreadable.
        imageView.setOnClickListener(ChipClickListener(bean,this,3))
        return view
    }
}
