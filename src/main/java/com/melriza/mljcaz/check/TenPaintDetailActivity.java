/*
 * Shows one painting from the PaintBean.DataDTO passed in the intent under "paintBean". The layout
 * comes from view binding. initView puts the item's name into both the title and the name field
 * and loads its image with Glide. viewClick finishes the screen when the view with id img_back is
 * clicked.
 */
package com.melriza.mljcaz.check;

import android.view.View;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityTenPaintDetailBinding;
import com.melriza.mljcaz.entity.PaintBean;

/**
 * 名画详情：显示传入的 paintBean 的名字和图片。
 */
public class TenPaintDetailActivity extends NewBaseActivity {

    private ActivityTenPaintDetailBinding binding;

    @Override
    protected View getLayoutID() {
        binding = ActivityTenPaintDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(this);
        PaintBean.DataDTO paintBean = (PaintBean.DataDTO) getIntent().getSerializableExtra("paintBean");
        // Without the extra, the screen keeps the layout's default texts and image.
        if (paintBean != null) {
            binding.tvTitle.setText(paintBean.getVname());
            binding.name.setText(paintBean.getVname());
            Glide.with(this).load(paintBean.getImg()).placeholder(R.mipmap.splash_loading).into(binding.videoImage);
        }
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
