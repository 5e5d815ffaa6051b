/*
 * Shows one exhibition entry passed in the launching Intent as a serialized ExhibitionBean.DataDTO
 * under the key artClasDTO. Its description becomes the title text, and Glide loads its image URL
 * into the image view. The back button is routed through viewClick, which finishes the activity.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityArtDetailBinding;
import com.melriza.mljcaz.entity.ExhibitionBean;

public class ArtDetailActivity extends NewBaseActivity {
    private ActivityArtDetailBinding binding;

    private ArtDetailActivity instance;
    private ExhibitionBean.DataDTO artClasDTO;

    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivityArtDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without the extra, the views keep their layout defaults; the extra is read twice, once
        // to test it and once to cast it.
        if (intent.getSerializableExtra("artClasDTO")!=null){
            artClasDTO = (ExhibitionBean.DataDTO) intent.getSerializableExtra("artClasDTO");
            binding.tvTitle.setText(artClasDTO.getDesp());
            Glide.with(this).load(artClasDTO.getImg()).into(binding.ivImage);
        }


        binding.imgBack.setOnClickListener(this);
    }
}
