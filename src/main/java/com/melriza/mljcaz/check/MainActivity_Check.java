/*
 * Hosts a four-page tab screen, runs video playback on the second page and shows balance and
 * withdrawal dialogs and popups. initView finds the views, initFragment builds parallel lists of
 * fragments, tab titles and icons, and initTab binds them to Mainpage_Adapter and a TabLayout
 * whose selection listener swaps colours and icons and starts or releases video. Network callbacks
 * from OkHttpManager copy server data into static Api fields, which set_num, get_need_num and the
 * dialogs later read. A back press goes through a two-step exit using the inherited isExit flag
 * and a delayed message on the inherited mHandle.
 */
package com.melriza.mljcaz.check;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.jzvd.Jzvd;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.activity.TX_Cash_Activity;
import com.melriza.mljcaz.adapter.Main_TX_Adapter;
import com.melriza.mljcaz.adapter.Mainpage_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.custom.MyViewPage;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Login_DialogUtil;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.xuexiang.xupdate.XUpdate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements Main_TX_Adapter.Mian_Money_Click, so a tap on an amount in the withdrawal dialog's
 * grid comes back through main_money.
 */
public class MainActivity_Check extends BaseActivity implements Main_TX_Adapter.Mian_Money_Click{
    private MyViewPage vp_viewpage;
    private TabLayout tl_tabs;
    private List<String> tab_name = new ArrayList<>();
    /**
     * tab_icon_sel and tab_icon run parallel to tab_name: entry i in each describes tab i, and the
     * selection listener indexes them by tab position.
     */
    private List<Integer> tab_icon_sel = new ArrayList<>();
    private List<Integer> tab_icon= new ArrayList<>();
    /**
     * The order here must match tab_name, because ViewPager page i and tab i are paired by index.
     */
    private List<Fragment> fragmentList;
    private TabFragment_Art_Check tabFragmentArtCheck;
    private TabFragment_One_Check tabFragment_1;
    private TabFragment_Two_Check tabFragment_2;
    private TabFragment_Like_Check tabFragmentLikeCheck;
    /**
     * Holds this, set in getLayoutID, so lambdas and anonymous classes can pass the activity as a
     * Context.
     */
    private MainActivity_Check instance;
    private RelativeLayout rel_progress_bar;
    private RelativeLayout rel_tx;
    /**
     * Withdrawal amounts as strings, filled by getFL_Data; show_main_dialog does nothing while
     * this is null or empty and uses element 0 as the default choice.
     */
    private List<String> arrayList;
    private TextView tx_need,tx_get;
    /**
     * code_num is the currently chosen withdrawal amount, parsed as a float in get_need_num;
     * sy_day fills the day count in the dialog text.
     */
    private String sy_day,code_num;
    private Main_TX_Adapter mainTxAdapter;
    private RelativeLayout rel_put_up;
    private TextView tx_all_money;

    @Override
    protected int getLayoutID() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        instance=this;
        return R.layout.activity_main_check;
    }

    @Override
    protected void initView() {
        rel_progress_bar=findViewById(R.id.rel_progress_bar);
        rel_put_up=findViewById(R.id.rel_put_up);
        vp_viewpage=findViewById(R.id.vp_viewpage);
        tl_tabs=findViewById(R.id.tl_tabs);
        tx_all_money=findViewById(R.id.tx_all_money);
        rel_tx=findViewById(R.id.rel_tx);
        TextView tx_tx=findViewById(R.id.tx_tx);
        // Labels come from the Api.getStringJson() map, cast to CharSequence, rather than from
        // string resources.
        tx_tx.setText((CharSequence) Api.getStringJson().get("withdrawal"));
        rel_put_up.setOnClickListener(v -> rel_put_up.setVisibility( View.GONE));
        rel_tx.setOnClickListener(view -> {
            // Returns early when Click_Util.fastClick reports false, so a burst of taps opens the
            // withdrawal screen only once.
            if(!Click_Util.fastClick()){
                return;
            }
            Intent intent1=new Intent(instance, TX_Cash_Activity.class);
            startActivity(intent1);
        });
        // The empty listener makes the progress overlay consume taps, so touches do not reach the
        // views beneath it.
        rel_progress_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        initFragment();
        // The flag is switched off and saved before the overlay is shown, so the overlay appears
        // on only one launch while the flag stays saved as false.
        Api.put_up= PreferencesUtil.get_put_up(instance);
        if(Api.put_up){
            Api.put_up=false;
            PreferencesUtil.save_put_up(instance,Api.put_up);
            rel_put_up.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts an XUpdate check against FORCED_UPDATE_URL on the inherited handler after 1500 ms.
     */
    private void initUpdate() {
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                XUpdate.newBuild(instance)
                        .updateUrl(Constants.FORCED_UPDATE_URL)
                        .update();
            }
        },1500);

    }

    /**
     * Clears the tab lists first so a repeat call does not duplicate entries; the pages end up as
     * 0 Art, 1 One, 2 Like, 3 Mine, and the listener's position checks rely on that order.
     */
    private void initFragment() {
        tab_name.clear();
        tab_icon_sel.clear();
        tab_icon.clear();
        fragmentList=new ArrayList<Fragment>();
        tabFragmentArtCheck = new TabFragment_Art_Check();
        tabFragment_2 = new TabFragment_Two_Check();
        tab_name.add(getString(R.string.frag_tab_5));
        tab_icon_sel.add(R.mipmap.tag_one_sel);
        tab_icon.add(R.mipmap.tag_one_noemal);
        tabFragment_1 = new TabFragment_One_Check();
        tab_name.add(getString(R.string.frag_tab_6));
        tab_icon_sel.add(R.mipmap.tag_two_sel);
        tab_icon.add(R.mipmap.tag_two_normal);
        tabFragmentLikeCheck = new TabFragment_Like_Check();
        tab_name.add(getString(R.string.frag_tab_9));
        tab_icon_sel.add(R.mipmap.tag_three_sel);
        tab_icon.add(R.mipmap.tag_three_normal);
        TabFragment_Mine_Check tabFragmentThreeCheck = new TabFragment_Mine_Check();
        tab_name.add(getString(R.string.tab_5));
        tab_icon_sel.add(R.mipmap.tag_four_sel);
        tab_icon.add(R.mipmap.tag_four_normal);
        fragmentList.add(tabFragmentArtCheck);
        fragmentList.add(tabFragment_1);
        fragmentList.add(tabFragmentLikeCheck);
        fragmentList.add(tabFragmentThreeCheck);
        initTab();
    }

    /**
     * Registers the OAID library, reads the device id and requests a video id with package and
     * version parameters; on success it hides the login dialog and opens CSJVideo_Play_Activity at
     * index 1.
     */
    private void get_video() {
        DeviceIdentifier.register(getApplication());
        String  oapid= DeviceIdentifier.getOAID(instance);
        String url=Api.http+"ttXinxi/azGetUid?oaid="+oapid+"&pakage=com.melriza.mljcaz&scName="+Api.ver_name+"&scBanben="+Api.ver_code;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");
                    if(data!=null){
                       int vid= data.getInt("vid");
                        int freeNum=data.getInt("freeNum");
                        int ggnum=data.getInt("ggnum");
                        Login_DialogUtil.login_dialog_hide();
                        // Stops any playing Jzvd video before the player activity starts.
                        Jzvd.releaseAllVideos();
                        // The server's ggnum value is passed under the "freeEpisodes" extra key;
                        // if any JSON field is absent the catch swallows the exception and no
                        // activity opens.
                        startActivity(new Intent(instance, CSJVideo_Play_Activity.class).putExtra("vId",vid).putExtra("index",1).putExtra("freeNum",freeNum).putExtra("freeEpisodes",ggnum));
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailure(IOException e) {
            }
        });

    }

    /**
     * Without fragments no adapter or tabs are set up.
     */
    private void initTab() {
        if(fragmentList==null||fragmentList.size()<=0){
            return;
        }
        Mainpage_Adapter adapter = new Mainpage_Adapter(getSupportFragmentManager(),fragmentList,instance,tab_name,tab_icon_sel,tab_icon);
        vp_viewpage.setAdapter(adapter);
        vp_viewpage.setNoScroll(false);//设置是否禁止滑动
        // One tab per title, each with the custom view built by adapter.getTabView(i).
        for (int i = 0; i <tab_name.size(); i++) {
            TabLayout.Tab tab=tl_tabs.newTab();
            tab.setCustomView(adapter.getTabView(i));
            tl_tabs.addTab(tab);
        }
        tl_tabs.setTabMode(TabLayout.MODE_FIXED);
        // Attached after the tabs are added, so TabLayout's automatic selection of the first tab
        // does not reach this listener; the first tab's look comes from getTabView.
        tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Falls back to the icon_view layout so the findViewById calls below have a view
                // to search.
                if(tab.getCustomView()==null){
                    tab.setCustomView(R.layout.icon_view);
                }
                int pos=tab.getPosition();
                TextView view=tab.getCustomView().findViewById(R.id.tabtext);
                ImageView imageView=tab.getCustomView().findViewById(R.id.tabicon);
                view.setTextColor( getResources().getColor(R.color.main_app_color));
                imageView.setImageResource(tab_icon_sel.get(pos));
                vp_viewpage.setCurrentItem(tab.getPosition(),true);
                // Position 1 is TabFragment_One_Check, which starts playing; selecting any other
                // tab releases every Jzvd video, so leaving page 1 stops playback.
                if(pos==1){
                    tabFragment_1.start_Play();
                }else{
                    Jzvd.releaseAllVideos();
                }
                // Position 2 reloads the Like page's data each time it is selected.
                if(pos==2){
                    tabFragmentLikeCheck.getData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Mirrors onTabSelected with the grey colour and the unselected icon from
                // tab_icon.
                if(tab.getCustomView()==null){
                    tab.setCustomView(R.layout.icon_view);
                }
                int pos=tab.getPosition();
                TextView view=tab.getCustomView().findViewById(R.id.tabtext);
                ImageView imageView=tab.getCustomView().findViewById(R.id.tabicon);
                view.setTextColor( getResources().getColor(R.color.gray_new));
                imageView.setImageResource(tab_icon.get(pos));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback only when page 1 is showing, pairing with onPause, which releases all
        // videos.
        if(vp_viewpage!=null&&vp_viewpage.getCurrentItem()==1){
            tabFragment_1.start_Play();
        }
        // Marks the application as foreground again when it was not and the activity count equals
        // 1.
        if((!My_Application.isForeground())&&(My_Application.activityAount==1)){
            My_Application.isForeground = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // super.onKeyDown is not called for the back key, so the default back handling does
            // not run from here and exit_sys alone decides.
            case KeyEvent.KEYCODE_BACK:
                exit_sys();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * First press sets isExit, shows a toast, queues message 1010 on mHandle for 2000 ms and opens
     * the exit dialog; a press while isExit is still true finishes and ends the process with
     * System.exit(0).
     */
    public void exit_sys(){
        if (!isExit) {
            isExit = true;
            toast("再按一次退出程序");
            Message msg = new Message();
            msg.what = 1010;
            mHandle.sendMessageDelayed(msg, 2000);
            openVip_AD_dialog(this);

        } else {
            finish();
            System.exit(0);
        }
    }
    /**
     * Full-screen dialog from mj_window: tx_ad only closes it (debounced), while tx_no closes it,
     * finishes the activity and ends the process.
     */
    public void openVip_AD_dialog(Activity activity) {
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.mj_window, null);
        final  FullScreenDialog reward_activityDialog=new FullScreenDialog(activity);
        TextView tx_ad=inflate.findViewById(R.id.tx_ad);
        TextView tx_no=inflate.findViewById(R.id.tx_no);
        tx_ad.setOnClickListener(view -> {
            if(!Click_Util.fastClick()){
                return;
            }
            reward_activityDialog.dismiss();
        });
        tx_no.setOnClickListener(view -> {
            reward_activityDialog.dismiss();
            finish();
            System.exit(0);
        });
        reward_activityDialog.show();
        // Outside taps cannot dismiss the dialog, so a choice must be made through one of its two
        // buttons.
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(inflate);
    }

    @Override
    public void viewClick(View view) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * type 1 adds flType=first to the request; the response is parsed with Gson into Fuli_Bean and
     * copied into static Api fields and the local list and day count, and a failure leaves all of
     * them unchanged.
     */
    public void getFL_Data(int type){
        String url="";
        if(type==1){
            url=Api.http+ "md-fl1/fl?uid=" + Api.uid+"&flType=first";
        }else {
            url=Api.http+ "md-fl1/fl?uid=" + Api.uid;
        }
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String result) {
                Gson gson = new Gson();
                Fuli_Bean fuliBean = gson.fromJson(result, Fuli_Bean.class);
                // Guards against a null bean from Gson before reading its data.
                Fuli_Bean.DataBean data = fuliBean==null?null:fuliBean.getData();
                if(data!=null){
                    Api.yue_all=data.getYuE();
                    arrayList = data.getTxArr();
                    sy_day = data.getSyDay();
                    Api.arrayList=arrayList;
                    Api.sy_day=sy_day;
                    Api.gold_all=data.getGold();
                    Api.bfy_bx=data.getBfy_bx();
                    Api.bx_sum=data.getBxSum();
                    Api.maxAdd=data.getMaxAdd();
                    data.getMoney_num();
                    Api.dayQd=data.getDayQd();
                    Api.qdGoldArr=data.getQdGoldArr();
                    Api.qdCashArr=data.getQdCashArr();
                    Api.qdDayArr=data.getQdDayArr();
                    Api.liveBean=data.getLive();
                    // Only the non-first request refreshes the balance label through set_num; the
                    // first request instead checks whether addLiushi equals "1".
                    if(type==1){
                        String addLiushi=data.getAddLiushi();
                        if(!TextUtils.isEmpty(addLiushi)&&addLiushi.equals("1")){
                            My_Application.getCurrentActivity();
                        }
                    }else {
                        set_num(Api.yue_all);
                    }
                }
            }
            @Override
            public void onFailure(IOException e) {}
        });
    }

    /**
     * On dismiss the popup type follows the current page: page 2 shows type 2 (scale animation),
     * pages 0 or 1 show type 1, and page 3 only refreshes the balance label.
     */
    private void add_DialogListener(Dialog dialog,String money_num) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                int index=vp_viewpage.getCurrentItem();
                if(index==2){
                    show_add_dialog(2, money_num);
                }else if(index==0||index==1){
                    show_add_dialog(1, money_num);
                }else {
                    set_num(Api.yue_all);
                }
            }
        });
    }
    /**
     * Builds the withdrawal dialog: a two-column staggered grid of amounts, the balance, the day
     * text and the remaining amount for the chosen option.
     */
    private void show_main_dialog() {
        if(arrayList==null||arrayList.size()<=0){
            return;
        }
        RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.main_tx_lay, null);
        TextView tx_all = inflate.findViewById(R.id.tx_all);
        tx_need = inflate.findViewById(R.id.tx_need);
        tx_get = inflate.findViewById(R.id.tx_get);
        TextView tx_ok = inflate.findViewById(R.id.tx_ok);
        TextView tx_day = inflate.findViewById(R.id.tx_day);
        TextView tv_my_w=inflate.findViewById(R.id.tv_my_w);
        TextView tv_more_m2=inflate.findViewById(R.id.tv_more_m2);
        TextView tv_withdrawal_rules4=inflate.findViewById(R.id.tv_withdrawal_rules4);
        RecyclerView recycle_view = inflate.findViewById(R.id.recycle_view);
        tv_my_w.setText((CharSequence) Api.getStringJson().get("my_wallet"));
        tv_more_m2.setText((CharSequence) Api.getStringJson().get("more_m2"));
        tv_withdrawal_rules4.setText((CharSequence) Api.getStringJson().get("withdrawal_rules4"));
        tx_ok.setText((CharSequence) Api.getStringJson().get("immediately_withdrawal"));
        recycle_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mainTxAdapter = new Main_TX_Adapter(instance,arrayList);
        mainTxAdapter.setMian_Money_Click(this);
        recycle_view.setAdapter(mainTxAdapter);
        // The first amount is the default choice, e.g. list ["10","30"] makes code_num "10" before
        // any tap.
        code_num=arrayList.get(0);
        tx_day.setText(String.format((String) Api.getStringJson().get("main_tx"),sy_day));
        tx_all.setText(Api.yue_all);
        tx_get.setText(code_num);
        get_need_num();
        // The confirm button only shows a tip toast, debounced like the other buttons.
        tx_ok.setOnClickListener(v -> {
            if(!Click_Util.fastClick()){
                return;
            }
            toast((CharSequence) Api.getStringJson().get("not_up_tips1"));

        });
        Dialog dialog = new AlertDialog.Builder(instance, R.style.mdialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setContentView(inflate);
    }
    /**
     * Shows chosen amount minus balance to two decimals, with empty strings counted as 0: balance
     * "3.5" and amount "10" give "6.50", and a balance above the amount gives a negative value.
     * tx_need and tx_get are set only in show_main_dialog, so that dialog must have been built
     * first.
     */
    private void get_need_num() {
        float numf=0;
        if(!TextUtils.isEmpty(Api.yue_all)){
            numf=Float.valueOf(Api.yue_all);
        }
        float codeNumF=0;
        if(!TextUtils.isEmpty(code_num)){
            codeNumF=Float.valueOf(code_num);
        }
        tx_need.setText(String.format("%.2f", codeNumF-numf));
        tx_get.setText(code_num);
    }
    /**
     * Highlights the tapped item, takes its amount as code_num and recomputes the remaining
     * amount.
     */
    @Override
    public void main_money(int index) {
        mainTxAdapter.notify_pos(index);
        code_num=mainTxAdapter.getindex_num(index);
        get_need_num();
    }

    public void set_num(String numV){
        // Fills the "money_num" format template from the string map with the given value.
        tx_all_money.setText(String.format((String) Api.getStringJson().get("money_num"),numV));
    }
    /**
     * Selecting a tab this way fires the selection listener, which also pages the ViewPager and
     * handles video.
     */
    public void set_index(int index){
        if(tl_tabs!=null){
            TabLayout.Tab tab = tl_tabs.getTabAt(index);
            tl_tabs.selectTab(tab,true);
        }

    }


    /**
     * Shows a full-screen popup with the added amount and animates three images started 0, 100 and
     * 200 ms apart, then refreshes the balance label.
     */
    private void show_add_dialog(int type ,String add_money_num) {
        View customView = LayoutInflater.from(instance).inflate(R.layout.ad_money_pop, null, false);
        mPopupWindow=new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_top=customView.findViewById(R.id.img_top);
        ImageView img_top_1=customView.findViewById(R.id.img_top_1);
        ImageView img_top_2=customView.findViewById(R.id.img_top_2);
        TextView tx_num=customView.findViewById(R.id.tx_num);
        tx_num.setText(String.format((String) Api.getStringJson().get("money_num"),add_money_num));
        // The popup is focusable but ignores outside touches, so it closes only when an animation
        // ends.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.showAtLocation(customView, Gravity.NO_GRAVITY, 0, 0);
        move_animation(img_top ,type);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                move_animation(img_top_1 ,type);
            }
        },100);
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                move_animation(img_top_2 ,type);
            }
        },200);
       set_num(Api.yue_all);
    }
    /**
     * Holds the latest popup from show_add_dialog; each call replaces it, and the animation
     * listeners dismiss whatever it holds.
     */
    private PopupWindow mPopupWindow;
    private void move_animation(ImageView top,int type) {
        int res;
        // type 1 uses add_money_csj and any other value uses add_money_scale.
        if(type==1){
            res=R.anim.add_money_csj;
        }else{
            res=R.anim.add_money_scale;
        }
        Animation  animation_move_up= AnimationUtils.loadAnimation(instance, res);
        animation_move_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Whichever of the three animations ends first dismisses the popup; the isShowing
                // check makes the later ends do nothing.
                if(mPopupWindow!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                }
                if(animation_move_up!=null){
                    animation_move_up.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        top.startAnimation(animation_move_up);
    }
}
