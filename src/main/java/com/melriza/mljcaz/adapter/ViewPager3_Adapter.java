/*
 * Shows the same entrance tiles as an endless carousel. getItemCount reports Integer.MAX_VALUE
 * whenever the list is non-empty, and each adapter position is folded back onto the list with a
 * modulo, so the entries repeat. Binding loads the rounded icon, and for type 3 it shows a
 * countdown or the claimable text based on the shared Api timer fields. Taps are throttled and
 * then routed by type: 1 switches MainActivity to index 1, 3 starts the reward flow only when the
 * title reads the claimable text, 101 switches to index 2 and reports a click point, and others
 * open the sign-in dialog.
 */
package com.melriza.mljcaz.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.entity.App_EntranceBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.SignInDialog;
import com.melriza.mljcaz.tool.ToolUtil;

import java.util.HashMap;
import java.util.List;

//活动入口循环轮播适配器

public class ViewPager3_Adapter extends RecyclerView.Adapter<ViewPager3_Adapter.VpViewHolder> {

    /**
     * Type 1, 3 and 101 taps cast this to MainActivity.
     */
    private Activity context;
    private List<App_EntranceBean.DataBean.ActivityTypeListBean> list;
    public ViewPager3_Adapter(Activity context, List<App_EntranceBean.DataBean.ActivityTypeListBean> list){
        this.context=context;
        this.list=list;
    }

    /**
     * Replaces the list reference and rebinds all positions; the modulo in onBindViewHolder then
     * uses the new size.
     */
    public void setData(List<App_EntranceBean.DataBean.ActivityTypeListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public VpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entrance_item, parent,false);
        VpViewHolder holder = new VpViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(VpViewHolder holder, int position) {
        // Maps the virtual position onto a real entry; with 3 entries, position 7 gives index 1.
        // RecyclerView does not bind when getItemCount returns 0, so an empty list never reaches
        // this division.
        int finalIndex = position % list.size();
        App_EntranceBean.DataBean.ActivityTypeListBean mBean = list.get(finalIndex);

        if (mBean != null) {
            // Reset because recycled tiles may still carry an earlier countdown text.
            holder.tx_title.setText("");
            // An empty icon string falls back to main_icon2; icon_logo is both placeholder and
            // error image.
            Glide.with(context).load(mBean.getIcon().isEmpty() ? R.mipmap.main_icon2 : mBean.getIcon())
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(26)).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo)).into(holder.img_pic);

            int type = mBean.getType();
            int countDownTime = mBean.getCountDownTime();

            if(type == 3){
                holder.tx_title.setVisibility(View.VISIBLE);
                // A shared countdown above zero takes priority. Otherwise the claimable text
                // appears once Api.millis_time_end is true, else the tile counts down from the
                // entry's own countDownTime.
                if(countDownTime > 0){

                    if(Api.millis_time > 0){
                        ToolUtil.show_countdown(context,holder.tx_title,Api.millis_time);
                    }else{
                        if(Api.millis_time_end){
                            holder.tx_title.setText(context.getString(R.string.bx_activity_get));
                        }else{
                            ToolUtil.show_countdown(context,holder.tx_title,countDownTime);
                        }
                    }

                }else{
                    // Without a positive countDownTime, only a running shared countdown delays the
                    // claimable text.
                    if(Api.millis_time > 0){
                        ToolUtil.show_countdown(context,holder.tx_title,Api.millis_time);
                    }else{
                        holder.tx_title.setText(context.getString(R.string.bx_activity_get));
                    }
                }
            }else{
                // Titles of non type 3 tiles are hidden and emptied.
                holder.tx_title.setVisibility(View.GONE);
                holder.tx_title.setText("");
            }

            // The tag carries the bound bean to the click, which reads it back from the tapped
            // view.
            holder.rel_root.setTag(mBean);
            holder.rel_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A false result from fastClick drops the tap.
                    if (!Click_Util.fastClick()){
                        return;
                    }
                    App_EntranceBean.DataBean.ActivityTypeListBean mBean = (App_EntranceBean.DataBean.ActivityTypeListBean) view.getTag();
                    int type = mBean.getType();
                    String id = mBean.getId();
                    int rewardType =  mBean.getRewardType();
                    int rewardValue = mBean.getRewardValue();
                    //1 切换页面，3 宝箱，101 跳转至分类，其余签到
                    if(type == 1){
                        try{
                            ((MainActivity) context).set_index(1);
                        }catch (Exception e){

                        }

                    }else if(type == 3){
                        // Only the exact bx_activity_get text lets the claim through, so taps
                        // during a countdown are ignored.
                        TextView tx_title = view.findViewById(R.id.tx_title);
                        // Taps only act when this adapter's activity is the current MainActivity
                        // instance.
                        if(context == MainActivity.getInstance()){
                            if (!TextUtils.isEmpty(tx_title.getText()) && tx_title.getText().equals(context.getString(R.string.bx_activity_get))) {

                                try {
                                    // Stored in shared Api fields before show_bx_activity so later
                                    // reward handling can read them.
                                    Api.startActivityGold_bx_reward = rewardValue;
                                    Api.startActivityGold_rewardType = rewardType;

                                    ((MainActivity) context).show_bx_activity(id,view,mBean);

                                } catch (Exception e) {

                                }
                            }
                        }
                    }else if (type == 101) {
                        ((MainActivity) context).set_index(2);

                        // The point report sends a map holding only the APP_CLICK_FL_TAB type
                        // under the pointType key.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("pointType", PointTypeEnum.APP_CLICK_FL_TAB.getType());
                        OkHttpManager.getInstance().point(map);
                    } else {
                        // Any type other than 1, 3 and 101 opens the sign-in dialog.
                        SignInDialog.showSignInDialog(context);
                    }
                }
            });

        }
    }

    /**
     * The real entry count, separate from getItemCount, which reflects it only when empty.
     */
    public int getSize() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        // Any non-empty list reports Integer.MAX_VALUE so scrolling practically never hits an end;
        // positions wrap back through the modulo.
        return getSize() == 0 ? 0 : Integer.MAX_VALUE;//循环轮播
    }

    public class VpViewHolder extends RecyclerView.ViewHolder{

        public TextView tx_title;
        public ImageView img_pic;
        public RelativeLayout rel_root;

        public VpViewHolder(View itemView) {
            super(itemView);
            tx_title = itemView.findViewById(R.id.tx_title);
            img_pic = itemView.findViewById(R.id.img_pic);
            rel_root = itemView.findViewById(R.id.rel_root);
        }
    }
}
