/*
 * Runs the video search screen: on start it shows saved search history as tappable tags and fills
 * a list with up to 16 hot videos from the server. Submitting text, from the search button or a
 * history tag, hides the top panel, queries the server by video name and shows up to 30 results or
 * an empty-state view. Both lists report taps back through the adapter callbacks, which open one
 * of two player screens depending on the video's isCsj value. History is kept through
 * PreferencesUtil, and search_txt carries the current query into the result adapter.
 */
package com.melriza.mljcaz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.Search_Data_Adapter;
import com.melriza.mljcaz.adapter.Search_List_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.custom.TXTlowLayout;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.KeyBoardUtils;
import com.melriza.mljcaz.tool.PreferencesUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Search_Activity extends BaseActivity implements
        Search_List_Adapter.VideoSearch_Play_Click,
        Search_Data_Adapter.VideoSearch_Data_Click {
    /**
     * Set in getLayoutID and used as the Context for dialogs, preferences, adapters and intents,
     * so anything that uses it has to run after getLayoutID.
     */
    private Search_Activity instance;
    private ImageView img_clean;
    private EditText edit_txt;
    private TextView tx_search;
    private TXTlowLayout txt_his;
    private RelativeLayout rel_hie;
    private LinearLayout search_top;
    private RecyclerView recycle_view;
    private RelativeLayout search_data;
    private RecyclerView recycle_view_data;
    /**
     * Null until the first non-empty search result arrives, then replaced by a new adapter on each
     * later non-empty result.
     */
    private Search_Data_Adapter listAdapter_data;

    private LinearLayout lin_null;
    /**
     * Last submitted query, set just before each search_his call and handed to Search_Data_Adapter
     * in refresh_data.
     */
    private String search_txt;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.search_act;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Click_Util.fastClick() is false, the same guard used before
                // each search and play action.
                if (!Click_Util.fastClick())
                    return;

                show_del_dialog();
            }
        });

        rel_hie = findViewById(R.id.rel_hie);/*搜索历史*/
        img_clean = findViewById(R.id.img_clean);/*清除输入框*/

        search_top = findViewById(R.id.search_top);
        search_data = findViewById(R.id.search_data);
        recycle_view_data = findViewById(R.id.recycle_view_data);

        lin_null = findViewById(R.id.lin_null);

        recycle_view = findViewById(R.id.recycle_view);
        txt_his = findViewById(R.id.txt_his);
        edit_txt = findViewById(R.id.edit_txt);/*输入框*/
        tx_search = findViewById(R.id.tx_search);/*搜索按钮*/
        tx_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick())
                    return;

                // Trimmed so that a query of only spaces counts as empty and gets the toast
                // instead of a request.
                String text = edit_txt.getText().toString().trim();

                if (TextUtils.isEmpty(text)) {
                    toast("请输入搜索内容");
                    return;
                }

                //将搜索内容保存起来
                PreferencesUtil.saveHistoryCode(instance, text);
                // search_txt has to be set before search_his, because refresh_data reads it when
                // the response arrives.
                search_txt = text;
                search_his(text);
            }
        });

        edit_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds non-blank text; for example "  "
                // hides it.
                if (s != null && !TextUtils.isEmpty(s.toString().trim())) {
                    img_clean.setVisibility(View.VISIBLE);
                } else {
                    img_clean.setVisibility(View.GONE);
                }
            }
        });

        img_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also returns to the history and hot panel and re-reads history, so
                // terms saved by earlier searches now appear as tags.
                edit_txt.setText("");
                img_clean.setVisibility(View.GONE);
                search_top.setVisibility(View.VISIBLE);
                search_data.setVisibility(View.GONE);
                get_his();
            }
        });

        get_his();//查询历史记录，如果有就给数据
        getData();//查询热门视频
    }

    private void show_del_dialog() {
        // The custom layout is set on the window after show(), since showing the AlertDialog
        // builds its own content, which would otherwise replace this layout.
        RelativeLayout rel_reason = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.del_his_dialog, null);

        final Dialog dialog = new AlertDialog.Builder(instance, R.style.mdialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setContentView(rel_reason);

        TextView tx_cancle = rel_reason.findViewById(R.id.tx_cancle);
        TextView tx_ok = rel_reason.findViewById(R.id.tx_ok);

        tx_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming wipes stored history and hides the history header and tag area; they
                // come back only when get_his later finds entries.
                PreferencesUtil.cleanHistory(instance);
                txt_his.removeAllViews();

                rel_hie.setVisibility(View.GONE);
                txt_his.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        tx_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*获取历史记录*/
    private void get_his() {
        // With no stored entries nothing changes, so the history views keep the visibility the
        // layout or an earlier clear gave them.
        List<String> data = PreferencesUtil.getHistoryList(instance);
        if (data != null && data.size() > 0) {
            init_his(data);//添加到历史记录
        }
    }

    /*获取热门视频数据*/
    private void getData() {
        // Fixed first page of 16 entries with isHot=1; uid comes from the shared Api settings.
        String url = Api.http + "video/query?pageNum=1&pageSize=16&isHot=1&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            // Network failures are ignored, leaving the hot list without an adapter.
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // Only code 200 is parsed further, with Gson mapping the same body into
                    // Video_Bean; a null data object or an empty list also leaves the hot list
                    // without an adapter.
                    if (code == 200) {
                        Gson gson = new Gson();
                        Video_Bean video_bean = gson.fromJson(response, Video_Bean.class);
                        Video_Bean.DataBeanX data = video_bean.getData();

                        if (data != null) {
                            List<Video_Bean.DataBeanX.DataBean> list = data.getData();
                            if (list != null && list.size() > 0) {
                                setData(list);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON, or has no integer "code", ends here and is
                    // ignored, leaving the list without an adapter.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setData(List<Video_Bean.DataBeanX.DataBean> list) {
        // A fresh layout manager and adapter are attached; this is called only from getData's
        // response.
        LinearLayoutManager layoutManager = new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false);
        recycle_view.setLayoutManager(layoutManager);
        Search_List_Adapter listAdapter = new Search_List_Adapter(instance, list);
        listAdapter.setVideoSearch_Play_Click(this);
        recycle_view.setAdapter(listAdapter);
    }

    /*添加数据到历史记录*/
    private void init_his(List<String> data) {
        rel_hie.setVisibility(View.VISIBLE);
        txt_his.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, and the one params object is shared by every tag
        // added below.
        layoutParams.setMargins(10, 12, 10, 12);


        // Old tags are removed first, so repeated calls, such as after clearing the input, do not
        // duplicate them.
        txt_his.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // Stops at the first null or empty entry, so entries after it get no tag; for example
            // ["a", "", "b"] shows only "a".
            if (isNullorEmpty(data.get(i)))
                return;
            View bq = getLayoutInflater().inflate(R.layout.adapter_search_keyword, null);
            TextView tv_content = ((TextView) bq.findViewById(R.id.tv_content));
            tv_content.setText(data.get(i));
            txt_his.addView(bq, layoutParams);
            // Copied into a final local so each listener captures its own tag's index rather than
            // the loop variable.
            final int position = i;
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the term in the box with the cursor at its end, then searches as the
                    // search button does, except that the term is not saved to history again.
                    edit_txt.setText(data.get(position));
                    edit_txt.setSelection(data.get(position).length());
                    search_txt = edit_txt.getText().toString().trim();
                    search_his(search_txt);
                }
            });
        }
    }

    private void search_his(String text) {
        // The keyboard is hidden only when it is showing, and the top panel gives way to the
        // results area before the response arrives.
        if (KeyBoardUtils.isSoftShowing(instance))
            KeyBoardUtils.hintKeyboard(instance);

        search_top.setVisibility(View.GONE);
        search_data.setVisibility(View.VISIBLE);

        // The term is URL-encoded so that spaces and non-ASCII characters survive in the query
        // string; up to 30 results are requested.
        String url = Api.http + "video/query?pageNum=1&pageSize=30&vname=" + Uri.encode(text) + "&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        Video_Bean video_bean = gson.fromJson(response, Video_Bean.class);
                        Video_Bean.DataBeanX data = video_bean.getData();

                        if (data != null) {
                            List<Video_Bean.DataBeanX.DataBean> list = data.getData();
                            if (list != null && list.size() > 0) {
                                // A non-empty list swaps the empty-state view for the results
                                // list, and an empty or null list does the reverse; a null data
                                // object changes neither, so earlier results stay visible.
                                lin_null.setVisibility(View.GONE);
                                recycle_view_data.setVisibility(View.VISIBLE);
                                refresh_data(list);
                            } else {
                                lin_null.setVisibility(View.VISIBLE);
                                recycle_view_data.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refresh_data(List<Video_Bean.DataBeanX.DataBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false);
        recycle_view_data.setLayoutManager(layoutManager);
        // search_txt is read when the response arrives, so the adapter gets the query that is
        // current at that moment.
        listAdapter_data = new Search_Data_Adapter(instance, list, search_txt);
        listAdapter_data.setVideoSearch_Data_Click(this);
        recycle_view_data.setAdapter(listAdapter_data);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {

    }

    private boolean isNullorEmpty(String value) {
        // Strings that are blank but not empty, such as " ", pass this check.
        return value == null || ("").equals(value);
    }

    @Override
    public void video_play(Video_Bean.DataBeanX.DataBean dataBeanX) {
        // A tap in the hot list: isCsj 1 opens CSJVideo_Play_Activity with the video id, index 1
        // and the two free-episode values, and any other value passes the whole item to
        // VideoPlay_Activity; a null item does nothing.
        if (!Click_Util.fastClick())
            return;

        if (dataBeanX != null) {
            if (dataBeanX.getIsCsj() == 1) {
                Intent intent = new Intent(instance, CSJVideo_Play_Activity.class).putExtra("vId", dataBeanX.getVid())
                        .putExtra("index", 1)
                        .putExtra("freeNum", dataBeanX.getFreeNum())
                        .putExtra("freeEpisodes", dataBeanX.getGgnum());
                startActivity(intent);
            } else {
                Intent intent = new Intent(instance, VideoPlay_Activity.class)
                        .putExtra("video_bean", dataBeanX);
                startActivity(intent);
            }
        }
    }

    @Override
    public void Search_video_play(Video_Bean.DataBeanX.DataBean dataBeanX) {
        // Same routing as video_play, for taps in the search results list.
        if (!Click_Util.fastClick())
            return;

        if (dataBeanX != null) {
            if (dataBeanX.getIsCsj() == 1) {
                Intent intent = new Intent(instance, CSJVideo_Play_Activity.class).putExtra("vId", dataBeanX.getVid())
                        .putExtra("index", 1)
                        .putExtra("freeNum", dataBeanX.getFreeNum())
                        .putExtra("freeEpisodes", dataBeanX.getGgnum());
                startActivity(intent);
            } else {
                Intent intent = new Intent(instance, VideoPlay_Activity.class)
                        .putExtra("video_bean", dataBeanX);
                startActivity(intent);
            }
        }
    }

    @Override
    public void Search_video_sel(int position) {
        // listAdapter_data is already set here, because refresh_data creates it before registering
        // this callback on it.
        if (!Click_Util.fastClick())
            return;

        listAdapter_data.refresh_item(position);
    }
}
