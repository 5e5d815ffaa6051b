/*
 * Shows a paged, three-column video grid with a category menu bar, a drawer that reloads on
 * pull-down and loads more on pull-up, and a header strip of watch history. initView finds the
 * views, wires search, requests the categories that add_View turns into menu entries, then sets up
 * the drawer and grid and loads the first page. ListData builds its query from the shared fields
 * pageNum, is_all and categories, so every menu tap, refresh or load-more sets those fields before
 * calling it. Grid taps arrive in video_play, which picks one of two player screens, while history
 * taps first fetch details in getDetail.
 */
package com.melriza.mljcaz.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.headerviewadapter.view.HeaderRecyclerView;
import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.activity.Search_Activity;
import com.melriza.mljcaz.activity.VideoPlay_Activity;
import com.melriza.mljcaz.adapter.All_List_Adapter;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.base.Meua_Bean;
import com.melriza.mljcaz.callback.JSCallback;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.CSJ;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.swipeDrawer_view.Common;
import com.melriza.mljcaz.swipeDrawer_view.OnDrawerChange;
import com.melriza.mljcaz.swipeDrawer_view.SwipeDrawer;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the adapter's play-click listener in initData_SwipeDrawer, so grid item taps reach
 * video_play.
 */
public class TabFragment_Two extends BaseLazyFragment implements All_List_Adapter.Video_Play_Click{
    private LinearLayout lin_null,lin_meua;
    /**
     * pageNum is the page the next ListData call asks for and starts at 1; categories holds the
     * selected category id and is sent only while is_all is false.
     */
    private int pageNum=1,categories;
    private HeaderRecyclerView mainList;
    /**
     * True while the all entry of the menu is selected; ListData then leaves out the categories
     * parameter.
     */
    private boolean is_all=true;
    private All_List_Adapter listAdapter;
    private SwipeDrawer content;
    private ImageView reTopIcon,reBottomIcon;
    private TextView reTopText,reBottomText;
    private LinearLayout lin_scrolly;
    /**
     * History header container, assigned in initData_SwipeDrawer; stays null until then, which
     * get_video_his checks for.
     */
    private LinearLayout lin_head_root;

    @Override
    protected int setLayout() {
        return R.layout.fragment_two_lay;
    }

    /**
     * Both network-backed steps here are asynchronous, so the category menu can appear before or
     * after the first page of videos.
     */
    @Override
    protected void initView(View v) {
        lin_null=v.findViewById(R.id.lin_null);
        lin_meua=v.findViewById(R.id.lin_meua);
        mainList=v.findViewById(R.id.mainList);
        // content must be assigned here before initData_SwipeDrawer attaches its state listener to
        // it.
        content=v.findViewById(R.id.content);

        //刷新
        reTopIcon=v.findViewById(R.id.reTopIcon);
        reBottomIcon=v.findViewById(R.id.reBottomIcon);
        reTopText=v.findViewById(R.id.reTopText);
        reBottomText=v.findViewById(R.id.reBottomText);

        v.findViewById(R.id.rel_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止快速点击
                if(!Click_Util.fastClick()){
                    return;
                }
                startActivity(new Intent(getActivity(), Search_Activity.class));
            }
        });

        // Starts the category request; on any failure the menu row keeps whatever the layout
        // already holds.
        getMeua();
        initData_SwipeDrawer();
    }

    /**
     * Fills the menu only when the reply parses, has code 200 and a non-empty data list; a null
     * reply, another code or a network failure leaves the menu untouched.
     */
    private void getMeua(){
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http+"video/getFenlei", new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result)  {
                if (result==null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply is read twice: once as a JSONObject just to check code, then by
                    // Gson into Meua_Bean for the list itself.
                    if (jsonObject.getInt("code")==200){
                        Meua_Bean meua_bean = new Gson().fromJson(result, Meua_Bean.class);
                        if (meua_bean!=null){
                            List<Meua_Bean.DataBean> data = meua_bean.getData();
                            if (data!=null&&data.size()>0){
                                add_View(data);
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; no message is shown to the user.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Connects the drawer's state callbacks to the top and bottom indicators, then builds the
     * grid, its history header and the first page load.
     */
    private void initData_SwipeDrawer(){
        content.setOnDrawerChange(new OnDrawerChange() {
            /**
             * 下拉或者上拉状态改变回调
             * @param view 当前打开的swipeView
             * @param state 改变的状态
             * @param offset 下拉或者上拉的偏移量
             */
            @Override
            public void onChange(SwipeDrawer view, int state, float offset) {

                //是否是顶部（下拉刷新）
                boolean isTop = view.getDirection() == 2;
                //是否是底部（上拉加载）
                boolean isBottom = view.getDirection() == 4;
                // Every state except the last skips its change while view.getShow() is true; the
                // last one acts on direction alone.
                switch (state) {
                    case 9:
                        if (view.getShow()) {//正在打开或者关闭动画,不改变

                        } else if (isTop) {//下拉刷新
                            reTopText.setText("下拉刷新");
                        } else if (isBottom) {//上拉加载
                            reBottomText.setText("上拉加载");
                        }
                        break;
                    case 3:
                        if (view.getShow()) {//正在打开或者关闭动画,不改变

                        } else if (view.getIntercept()) {//正在手势拖动

                            // Offset ends up no larger than 1, so rotation is 360 times offset: a
                            // pull of 0.25 turns the icon 90 degrees and any pull past 1 stops at
                            // a full turn.
                            if (offset > 2) {
                                offset = 2;
                            }
                            if (offset > 1) {
                                offset = 1;
                            }
                            if (isTop) {//下拉刷新
                                reTopIcon.setRotation(360 * offset);
                            } else if (isBottom) {//上拉加载
                                reBottomIcon.setRotation(360 * offset);
                            }

                        }

                        break;
                    case 8:
                        if (view.getShow()) {//正在打开或者关闭动画,不改变

                        } else {//松开

                            if (isTop) {//下拉刷新
                                reTopText.setText("松开刷新");
                            } else if (isBottom) {//上拉加载
                                reBottomText.setText("松开加载");
                            }

                        }
                        break;
                    case 4:
                        if (view.getShow()) {//正在打开或者关闭动画,不改变

                        } else {

                            // Puts the indicator back in its idle look: stops any spin, clears
                            // rotation left from dragging and makes it visible again, since
                            // topOver and bottomOver hide it.
                            if (isTop) {//下拉刷新
                                reTopIcon.clearAnimation();
                                reTopIcon.setRotation(0);
                                reTopIcon.setVisibility(View.VISIBLE);
                                reTopIcon.setImageResource(R.mipmap.icon_down);
                            } else if (isBottom) {//上拉加载
                                reBottomIcon.clearAnimation();
                                reBottomIcon.setRotation(0);
                                reBottomIcon.setVisibility(View.VISIBLE);
                                reBottomIcon.setImageResource(R.mipmap.icon_up);
                            }
                        }
                        break;
                    case 1:
                        if (isTop) {//下拉刷新
                            reTopText.setText("正在刷新");
                            reTopIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reTopIcon,800);
                            // The reload waits 800 ms, the same length as the spin, and runs only
                            // if the drawer is still open by then; if the user has closed it, no
                            // request is made.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (view.getShow()) {
                                        topOver();
                                    }
                                }
                            },800);
                        } else if (isBottom) {//上拉加载
                            reBottomText.setText("正在加载");
                            reBottomIcon.setImageResource(R.mipmap.icon_more);
                            Common.animRotate(reBottomIcon,800);
                            // Same 800 ms wait for load-more; bottomOver runs only if the drawer
                            // is still open when the delay ends.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (view.getShow()) {
                                        bottomOver();
                                    }
                                }
                            },800);
                        }
                        break;
                }
            }
        });


        // Three columns laid out vertically, with staggered item heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mainList.setLayoutManager(staggeredGridLayoutManager);

        // The adapter reports taps back to this fragment through video_play.
        listAdapter = new All_List_Adapter(getActivity());
        listAdapter.setVideo_Play_Click(this);
        mainList.setFocusable(false);
        mainList.setHasFixedSize(true);

        mainList.setAdapter(listAdapter);


        // Inflated with mainList as parent but not attached, so its layout params come from the
        // list; addHeaderView attaches it below.
        View head_lay = LayoutInflater.from(getActivity()).inflate(R.layout.head_lay, mainList,false);
        lin_scrolly=head_lay.findViewById(R.id.lin_scrolly);
        lin_head_root=head_lay.findViewById(R.id.lin_head_root);
        // Hidden until get_video_his finds at least one history entry.
        lin_head_root.setVisibility(View.GONE);
        TextView tx_all=head_lay.findViewById(R.id.tx_all);
        tx_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Click_Util.fastClick()) return;
                // Any failure of the cast or of set_index, for example when the host activity is
                // not MainActivity, is swallowed, so the tap simply does nothing.
                try {
                    ((MainActivity)getActivity()).set_index(3);
                }catch (Exception e){

                }
            }
        });


        mainList.addHeaderView(head_lay);

        // The first load uses the field defaults: page 1, all categories.
        ListData();
    }

    /**
     * Returns early while the header has not been built, for example if refresh_his is called
     * before initView. A non-empty result shows the header and fills it; an empty result or an
     * error hides it.
     */
    private void get_video_his(){
        if (lin_head_root==null){
            return;
        }
        CSJ.getHistory_cate(1, 5, new JSCallback() {
            @Override
            public void success(List<Video_Bean.DataBeanX.DataBean> js) {
                if (js!=null&&js.size()>0){
                    lin_head_root.setVisibility(View.VISIBLE);
                    add_his_item(js);
                }else {
                    lin_head_root.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError() {
                lin_head_root.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Clears the strip before adding rows, so repeated refreshes replace the history rather than
     * stacking it.
     */
    private void add_his_item(List<Video_Bean.DataBeanX.DataBean> list){
       if (list!=null&&list.size()>0){
           lin_scrolly.removeAllViews();
           for (Video_Bean.DataBeanX.DataBean dataBean:list){

               View view=LayoutInflater.from(getActivity()).inflate(R.layout.his_item_lay, null);

               ImageView img_icon=view.findViewById(R.id.img_icon);
               TextView tx_title=view.findViewById(R.id.tx_title);
               TextView tx_index=view.findViewById(R.id.tx_index);
               TextView tx_pos=view.findViewById(R.id.tx_pos);
               LinearLayout lin_root=view.findViewById(R.id.lin_root);
               // Position label is 1-based: the third entry shows 3. indexOf finds the first
               // element equal to dataBean, so two equal entries would show the same number.
               tx_pos.setText(String.valueOf(list.indexOf(dataBean)+1));
               if (dataBean!=null){
                   // Image is center-cropped, then given corners of radius 20 px; the same
                   // placeholder image is used while loading and on error.
                   Glide.with(getActivity())
                           .load(dataBean.getVideoImg())
                           .apply(     new RequestOptions()
                                   .transforms( new CenterCrop(), new RoundedCorners(20))
                                   .placeholder(R.mipmap.splash_loading) // 加载占位图
                                   .error(R.mipmap.splash_loading)) // 加载失败显示的图片
                           .into(img_icon);

                   tx_title.setText(dataBean.getVname());
                   // A positive index shows the formatted start_index text with that number; zero
                   // or negative shows no_start instead.
                   if (dataBean.getIndex()>0){
                       tx_index.setText(String.format(getString(R.string.start_index),dataBean.getIndex()));
                   }else {
                       tx_index.setText(getString(R.string.no_start));
                   }
                   // The bean is stored as the tag so the click listener reads the item back from
                   // the view it was given.
                   lin_root.setTag(dataBean);
                   lin_root.setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           if (!Click_Util.fastClick()) return;
                           Video_Bean.DataBeanX.DataBean tag = (Video_Bean.DataBeanX.DataBean)v.getTag();
                           if (tag!=null){
                               getDetail(tag);
                           }
                       }
                   });

               }

               // A null entry still adds a row, showing only the position label, with no image,
               // title or click handler.
               lin_scrolly.addView(view);
           }
       }
    }

    /**
     * Reloads from page 1, then shows the finished text and closes the drawer 300 ms later,
     * leaving that text visible in the meantime.
     */
    private void topOver() {
        pageNum=1;
        ListData();
        reTopIcon.clearAnimation();
        reTopIcon.setRotation(0);
        reTopIcon.setVisibility(View.GONE);
        reTopText.setText(getString(R.string.refresh_finish));
        reTopText.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.closeDrawer();
            }
        },300);
    }

    /**
     * pageNum is advanced before ListData so the request asks for the next page; if that request
     * fails, ListData's onFailure moves it back.
     */
    private void bottomOver() {
        pageNum++;
        ListData();
        reBottomIcon.clearAnimation();
        reBottomIcon.setRotation(0);
        reBottomIcon.setVisibility(View.GONE);
        reBottomText.setText(getString(R.string.load_more));
        reBottomText.postDelayed(new Runnable() {
            @Override
            public void run() {
                content.closeDrawer();
            }
        },300);
    }

    /**
     * Page size is fixed at 24; for example, pageNum 3 with category 7 requests
     * video/query?pageNum=3&pageSize=24&uid=...&categories=7 under Api.http.
     */
    private void ListData(){
        String sub_url="";
        if (is_all){
            sub_url="video/query"+"?pageNum="+pageNum+"&pageSize=24"+"&uid="+ Api.uid;
        }else {
            sub_url="video/query"+"?pageNum="+pageNum+"&pageSize=24"+"&uid="+ Api.uid+"&categories="+categories;
        }

        String finalSub_url = sub_url;
        // reqPage keeps the page this request asked for, because pageNum can change again before
        // the reply arrives.
        final int reqPage = pageNum;
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http+ finalSub_url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                if (result==null){
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code")==200){
                        // data is the inner wrapper; its own getData below holds the actual list
                        // of videos.
                        Video_Bean.DataBeanX data = new Gson().fromJson(result, Video_Bean.class).getData();
                        if (data!=null){
                            List<Video_Bean.DataBeanX.DataBean> data1 = data.getData();
                            if (data1!=null&&data1.size()>0){
                                lin_null.setVisibility(View.GONE);
                                // A first page replaces the whole list; later pages are appended
                                // and announced as a range starting at the item count before the
                                // append.
                                if (pageNum==1){
                                    listAdapter.setDataList(data1);
                                }else {
                                    int start = listAdapter.getItemCount();
                                    listAdapter.addAll_data(data1);
                                    listAdapter.notifyItemRangeInserted(start, data1.size());
                                }
                            }else {
                                // An empty later page leaves the list as it is; only an empty
                                // first page clears the adapter and shows the empty view.
                                if (pageNum==1){
                                    listAdapter.clean();
                                    lin_null.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                // Moves back only when this was a load-more and pageNum still equals the page it
                // asked for; for example, a failed request for page 4 sets pageNum to 3, so the
                // next pull asks for page 4 again.
                if (reqPage>1&&pageNum==reqPage){
                    pageNum--;
                }
            }
        });
    }

    /**
     * Rebuilds the menu: child 0 is the all entry, shown bold and black, followed by one entry per
     * category in list order, so child i belongs to the category at list position i-1.
     */
    private void add_View(List<Meua_Bean.DataBean> data){
        lin_meua.removeAllViews();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.meua_item, null);
        TextView tx_view=view.findViewById(R.id.tx_view);
        tx_view.setText(getString(R.string.all_meua));
        tx_view.setTextColor(getResources().getColor(R.color.black));
        tx_view.setTypeface(null,Typeface.BOLD);
        tx_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset to page 1 so the reload replaces the list instead of appending to it.
                pageNum=1;
                is_all=true;
                reset_view(0);
                ListData();
            }
        });
        lin_meua.addView(view);


        for (Meua_Bean.DataBean dataBean:data){


            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.meua_item, null);

            TextView tx_view1=inflate.findViewById(R.id.tx_view);
            tx_view1.setTextColor(getResources().getColor(R.color.tab_cocle_meua));
            tx_view1.setTypeface(null,Typeface.NORMAL);

            tx_view1.setText(dataBean.getCategoryName());
            // Each entry keeps its category id and its child index as tags; the index is list
            // position plus one because the all entry takes child 0.
            tx_view1.setTag(R.id.video_index_1,dataBean.getCategoryId());
            tx_view1.setTag(R.id.video_index_2,data.indexOf(dataBean)+1);
            tx_view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pageNum=1;
                    is_all=false;
                    // The click reads the id and index back from the tags instead of the loop
                    // variable.
                    int i1 = (int)tx_view1.getTag(R.id.video_index_1);
                    int i2=(int)tx_view1.getTag(R.id.video_index_2);
                    categories=i1;
                    reset_view(i2);
                    ListData();

                    //统计点击菜单项
                    HashMap<String, String> params = new HashMap<>();
                    params.put("categoryId",String.valueOf(categories));
                    params.put("pointType", PointTypeEnum.VIDEO_MEUA_CLICK.getType());
                    // Reports the tap with the selected category id and the menu-click point type.
                    OkHttpManager.getInstance().point(params);
                }
            });
            lin_meua.addView(inflate);
        }
    }

    /**
     * Makes the child at index in bold and black and every other child normal with the menu color;
     * in of 0 selects the all entry.
     */
    private void reset_view(int in){
        int childCount = lin_meua.getChildCount();
        for (int i=0;i<childCount;i++){
            View childAt = lin_meua.getChildAt(i);
            TextView tx_view= childAt.findViewById(R.id.tx_view);
            if (in==i){
                tx_view.setTextColor(getResources().getColor(R.color.black));
                tx_view.setTypeface(null,Typeface.BOLD);
            }else {
                tx_view.setTextColor(getResources().getColor(R.color.tab_cocle_meua));
                tx_view.setTypeface(null,Typeface.NORMAL);
            }
        }
    }

    @Override
    public void video_play(Video_Bean.DataBeanX.DataBean s) {
        //防止快速点击
        if(!Click_Util.fastClick()){
            return;
        }

        if (s!=null){
            //isCsj为1时走CSJ播放页
            int csj = s.getIsCsj();
            if (csj==1){
                // The CSJ path always starts at episode 1 and takes the free counts from the grid
                // item.
                success_dj_sdk(1,s);
            }else {
                startActivity(new Intent(getActivity(), VideoPlay_Activity.class).putExtra("video_bean",s));
            }

        }
    }

    /**
     * Waits for Api.DJSDK_Init by retrying every 400 ms, starting at ins 1, and shows progress
     * only on the first try. When the flag is true it hides progress and opens the player. If
     * tries 1 to 10 all find it false, call 11 shows the success_dj_sdk message and hides
     * progress, so the wait is at most about 10 × 400 = 4000 ms.
     */
    private void success_dj_sdk(int ins,Video_Bean.DataBeanX.DataBean dataBean){
        if (ins>10){
            toast(getActivity(),getString(R.string.success_dj_sdk));
            ToolUtil.hide_progress();
            return;
        }

        if (Api.DJSDK_Init){
            ToolUtil.hide_progress();
            //跳转到播放页面
            startActivity(new Intent(getActivity(), CSJVideo_Play_Activity.class).putExtra("vId",dataBean.getVid())
                    .putExtra("index",1)
                    .putExtra("freeNum",dataBean.getFreeNum())
                    .putExtra("freeEpisodes",dataBean.getGgnum()));
        }else {
            if (ins==1){
                ToolUtil.show_progress(getActivity());
            }
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    success_dj_sdk(ins+1,dataBean);
                }
            },400);
        }
    }

    /**
     * Public hook for reloading the history header; it does nothing until initView has built that
     * header.
     */
    public void refresh_his(){
        get_video_his();
    }

    //获取视频详情
    private void getDetail(Video_Bean.DataBeanX.DataBean dataBean){
        OkHttpManager.getInstance().asyncJsonStringByURL(Api.http+"video/getOne"+"?vid="+dataBean.getVid()+"&uid="+ Api.uid, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result)  {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (!jsonObject.isNull("data")){
                        if (jsonObject.getInt("code")==200){
                            //获取免费集数
                            JSONObject data = jsonObject.getJSONObject("data");
                            // getInt throws JSONException if either field is missing, which ends
                            // in the catch below and its toast.
                            int ggnum=data.getInt("ggnum");
                            int freeNum=data.getInt("freeNum");
                            //跳转到对应集数
                            startActivity(new Intent(getActivity(), CSJVideo_Play_Activity.class).putExtra("vId",dataBean.getVid())
                                    .putExtra("index",dataBean.getIndex())
                                    .putExtra("freeNum",freeNum)
                                    .putExtra("freeEpisodes",ggnum));
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply shows the toast and is logged.
                    toast(getActivity(),"跳转异常");
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(IOException e) {
                // A network failure shows the same message as a malformed reply.
                toast(getActivity(),"跳转异常");
            }
        });

    }


}
