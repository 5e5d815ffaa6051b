/*
 * Displays one item passed in as the serializable "artClasDTO" extra: its title, its description,
 * its image (loaded with Glide) and its like count. The like icon toggles isLike and likeCount on
 * that object locally, updates the screen at once, and then calls do_like. Nothing from do_like's
 * response changes the display. The share icon opens WxShareDialog with the same object and empty
 * callbacks.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivitySearchDetailBinding;
import com.melriza.mljcaz.entity.FindListBean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.WxShareDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDetailActivity extends NewBaseActivity {
    private SearchDetailActivity instance;
    private ActivitySearchDetailBinding binding;
    /**
     * Set from the intent in initView and changed by the like toggle, so later taps read these
     * local values.
     */
    private FindListBean.DataDTO artClasDTO;

    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivitySearchDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.img_share) {
            WxShareDialog.showVIPDialog(this, this.artClasDTO, new WxShareDialog.SubmitPaymentListener() {
                @Override
                public void onDataReceived(MemberPayListBean packets, int select_index) {


                }

                @Override
                public void onDissmiss() {

                }
            });

        } else if (view.getId() == R.id.iv_collect) {
            //like
            if (artClasDTO.getIsLike() == 1) {
                // An isLike of 1 means liked, so the tap unlikes and lowers the count by one, for
                // example from 12 to 11. Any other value counts as not liked, and the tap adds
                // one.
                artClasDTO.setIsLike(0);
                binding.ivCollect.setImageResource(R.mipmap.icon_collect);
                Integer likeNum = artClasDTO.getLikeCount();
                likeNum -= 1;
                artClasDTO.setLikeCount(likeNum);
                binding.tvCollect.setText("" + likeNum);
            } else {
                artClasDTO.setIsLike(1);
                binding.ivCollect.setImageResource(R.mipmap.like_sel_icon);
                Integer likeNum = artClasDTO.getLikeCount();
                likeNum += 1;
                artClasDTO.setLikeCount(likeNum);
                binding.tvCollect.setText("" + likeNum);
            }
            // The same addLike call goes out for both like and unlike, carrying only the vid, and
            // only after the local change.
            do_like(artClasDTO.getVid());
        }

    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Fields are filled only when an intent is present; the icon follows the same isLike == 1
        // rule as the toggle.
        if (intent != null) {
            artClasDTO = (FindListBean.DataDTO) intent.getSerializableExtra("artClasDTO");
            binding.tvCollect.setText("" + artClasDTO.getLikeCount());
            binding.tvTitle.setText(artClasDTO.getVname());
            binding.tvInfo.setText(artClasDTO.getDesp());
            Glide.with(SearchDetailActivity.this).load(artClasDTO.getImg()).into(binding.ivImage);
            if (artClasDTO.getIsLike() == 1) {
                binding.ivCollect.setImageResource(R.mipmap.like_sel_icon);
            } else {
                binding.ivCollect.setImageResource(R.mipmap.icon_collect);
            }
        }

        // All three views route to viewClick, which tells them apart by id.
        binding.imgBack.setOnClickListener(this);
        binding.imgShare.setOnClickListener(this);
        binding.ivCollect.setOnClickListener(this);

    }

    private void do_like(Integer vid) {
        // On failure nothing is reverted, so the like state stays as toggled on screen.
        OkHttpManager.getInstance().addLike(vid, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The code is read but not acted on; a body that does not parse is logged and
                    // otherwise ignored.
                    jsonObject.getInt("code");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
