/*
 * Builds a screen from three independent server requests: a three-column staggered grid of artist
 * entries, an artist header with image, name and description, and a vertical list of paintings.
 * initView binds the views, and initData_SwipeDrawer sets both adapters before firing the grid and
 * painting requests, so their replies always find an adapter. getArtist then fills the header.
 * Taps open the artist screen, a painting detail screen or, through tv_more, the full painting
 * list. Pull-to-refresh repeats all three requests. The grid and the painting list share the
 * lin_null empty view, so whichever reply lands last decides whether it shows.
 */
package com.melriza.mljcaz.check;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.ArtistMeuaActivity;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.adapter.VestPictureAdapter;
import com.melriza.mljcaz.adapter.Vest_List_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.ArtistBean;
import com.melriza.mljcaz.entity.PaintBean;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabFragment_Two_Check extends BaseLazyFragment implements Vest_List_Adapter.Video_Play_Click, SwipeRefreshLayout.OnRefreshListener {
    private HeaderRecyclerView mainList;
    private Vest_List_Adapter listAdapter;
    private LinearLayout lin_null;
    /**
     * Nothing in this class changes it from 1, so ListData always replaces the grid instead of
     * appending.
     */
    private int pageNum = 1;
    private SwipeRefreshLayout refresh_lay;
    private boolean is_all = false;
    private ImageView reTopIcon, reBottomIcon;
    private TextView reTopText, reBottomText;
    private ImageView img_painter;
    private TextView tx_name, tx_desc;
    private RecyclerView rv_picture;
    private VestPictureAdapter vestPictureAdapter;
    private TextView tv_more;
    private int categories = 23;

    @Override
    protected int setLayout() {
        return R.layout.fragment_two_check_lay;
    }

    @Override
    protected void initView(View view) {
        lin_null = view.findViewById(R.id.lin_null);
        mainList = view.findViewById(R.id.mainList);
        reTopIcon = view.findViewById(R.id.reTopIcon);
        reBottomIcon = view.findViewById(R.id.reBottomIcon);
        reTopText = view.findViewById(R.id.reTopText);
        reBottomText = view.findViewById(R.id.reBottomText);
        img_painter = view.findViewById(R.id.img_painter);
        tx_name = view.findViewById(R.id.tx_name);
        tx_desc = view.findViewById(R.id.tx_desc);
        rv_picture = view.findViewById(R.id.rv_picture);

        refresh_lay = view.findViewById(R.id.refresh_lay);
        // This fragment's onRefresh handles the pull gesture.
        refresh_lay.setOnRefreshListener(this);
        tv_more = view.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TenPaintActivity.class));
            }
        });
        // The adapters are created here before getArtist, and the replies of the requests fired
        // inside fill those adapters.
        initData_SwipeDrawer();
        getArtist();
    }

    private void getArtist() {
        OkHttpManager.getInstance().getArtistMsg(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // getJSONObject and getString throw JSONException for a missing or wrongly
                        // typed field, which is caught below. The header is therefore updated all
                        // at once or not at all.
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        if (data_obj != null) {
                            String artistName = data_obj.getString("artistName");
                            String desp = data_obj.getString("desp");
                            String img = data_obj.getString("img");

                            // A reply that arrives after the fragment has detached is dropped,
                            // since getActivity() is null then.
                            if (getActivity() == null) {
                                return;
                            }
                            Glide.with(getActivity())
                                    .load(img)
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)))
                                    .into(img_painter);
                            tx_name.setText(artistName);
                            tx_desc.setText(desp);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    private void initData_SwipeDrawer() {
        // Three columns, with items flowing vertically.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mainList.setLayoutManager(gridLayoutManager);
        listAdapter = new Vest_List_Adapter(getActivity());
        listAdapter.setVideo_Play_Click(this);
        mainList.setFocusable(false);
        mainList.setAdapter(listAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_picture.setLayoutManager(linearLayoutManager);
        vestPictureAdapter = new VestPictureAdapter(getContext());
        vestPictureAdapter.setVideo_Play_Click(new VestPictureAdapter.Video_Play_Click() {
            @Override
            public void video_play(PaintBean.DataDTO dataDTO) {
                // Repeated taps rejected by Click_Util.fastClick open nothing.
                if (!Click_Util.fastClick()) {
                    return;
                }
                if (dataDTO != null) {
                    Intent intent = new Intent(getActivity(), TenPaintDetailActivity.class);
                    // The whole painting bean travels as an intent extra under the key paintBean,
                    // so PaintBean.DataDTO must be Serializable or Parcelable.
                    intent.putExtra("paintBean", dataDTO);
                    startActivity(intent);
                }
            }
        });
        rv_picture.setAdapter(vestPictureAdapter);

        // Both requests run in parallel, and each reply sets lin_null independently.
        ListData();
        getPictureData();
    }

    private void ListData() {
        OkHttpManager.getInstance().queryType(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        ArtistBean mArtistBean = new Gson().fromJson(s, ArtistBean.class);
                        List<ArtistBean.DataBean> mData = mArtistBean.getData();
                        // A non-empty reply hides the empty view and, with pageNum 1, replaces the
                        // grid contents.
                        if (mData != null && mData.size() > 0) {
                            lin_null.setVisibility(View.GONE);
                            if (pageNum == 1) {
                                listAdapter.setDataList(mData);
                            } else {
                                listAdapter.addAll_data(mData);
                                listAdapter.notifyItemRangeInserted(listAdapter.getItemCount(), mData.size());
                            }
                        } else {
                            // An empty reply clears the grid and shows the empty view only for the
                            // first page.
                            if (pageNum == 1) {
                                listAdapter.clean();
                                lin_null.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });

    }

    private void getPictureData() {
        String url = Api.http + "md-vest-bag/queryThreePaint";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        PaintBean mPaintBean = new Gson().fromJson(s, PaintBean.class);
                        List<PaintBean.DataDTO> mData = mPaintBean.getData();
                        // Each non-empty reply replaces the painting list. An empty one clears it
                        // and shows lin_null even if the artist grid still has items.
                        if (mData != null && mData.size() > 0) {
                            lin_null.setVisibility(View.GONE);
                            vestPictureAdapter.setDataList(mData);
                            vestPictureAdapter.notifyItemRangeInserted(vestPictureAdapter.getItemCount(), mData.size());
                        } else {
                            vestPictureAdapter.clean();
                            lin_null.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    public void video_play(ArtistBean.DataBean dataBean) {
        if (!Click_Util.fastClick()) {
            return;
        }

        if (dataBean != null) {
            String vName = dataBean.getVname();
            Intent mIntent = new Intent(getActivity(), ArtistMeuaActivity.class);
            mIntent.putExtra("ArtistName", vName);
            startActivity(mIntent);
        }
    }

    /**
     * Fetches one video by vid and the current Api.uid, then picks the player. If isCsj is 1 it
     * opens CSJVideo_Play_Activity, with ggnum under freeEpisodes and freeNum under freeNum.
     * Otherwise it opens VideoPlay_Activity_Check with the whole bean. A null data field opens
     * nothing, and a JSON error or network failure shows a toast instead.
     */
    private void getDetail(Video_Bean.DataBeanX.DataBean mDataBean) {
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http + "video/getOne?vid=" + mDataBean.getVid() + "&uid=" + Api.uid, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (!jsonObject.isNull("data")) {
                        JSONObject mData = jsonObject.getJSONObject("data");
                        int ggnum = mData.getInt("ggnum");
                        int freeNum = mData.getInt("freeNum");
                        if (mDataBean.getIsCsj() == 1) {
                            startActivity(new Intent(getActivity(), CSJVideo_Play_Activity.class).putExtra("vId", mDataBean.getVid()).putExtra("index", mDataBean.getIndex()).putExtra("freeNum", freeNum).putExtra("freeEpisodes", ggnum));
                        } else {
                            startActivity(new Intent(getActivity(), VideoPlay_Activity_Check.class).putExtra("video_bean", mDataBean));
                        }
                    }
                } catch (JSONException e) {
                    toast(getActivity(), "跳转异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                toast(getActivity(), "跳转异常");
            }
        });
    }

    @Override
    public void onRefresh() {
        ListData();
        getArtist();
        getPictureData();
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh_lay.setRefreshing(false);
            }
        }, 1200);
    }

    /**
     * Public hook with an empty body; calling it has no effect.
     */
    public void refresh_his() {

    }
}
