/*
 * Shows a list of orders and, for each order still awaiting payment, runs a live countdown on its
 * row. onBindViewHolder picks the state label, colours and visible views from the order status,
 * then fills the title, image and validity text from the member recharge level. Each holder keeps
 * its own CountDownTimer, and the adapter also records running timers in countDownMap so that
 * cancelAllTimers can stop them together. When a countdown ends, the bound order is set to status
 * 3 in memory, so a later rebind shows it as cancelled and a tap opens the success screen instead
 * of the pay screen.
 */
package com.melriza.mljcaz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.Order_Detail_Pay_Activity;
import com.melriza.mljcaz.activity.Order_Detail_Success_Activity;
import com.melriza.mljcaz.entity.MemberConfigurationBean;
import com.melriza.mljcaz.entity.OrderListBean;
import com.melriza.mljcaz.entity.OrderListVideoBean;

import java.util.ArrayList;
import java.util.List;

public class My_Order_List_Adapter extends RecyclerView.Adapter<My_Order_List_Adapter.MyViewHoder> {
    private CountDownTimer countDownTimer;
    /**
     * Shared by every timer that startTimer creates: each tick writes it and updateTimer reads it,
     * so it only ever holds the value of the most recent tick from any row.
     */
    private long timeLeftInMillis;
    private List<OrderListBean> orderListBeanList=new ArrayList<>();
    private RequestOptions options = new RequestOptions().transform(new RoundedCorners(20));
    private Context context;
    /**
     * Holds started timers so cancelAllTimers can reach them. onBindViewHolder keys entries by the
     * hash of the holder's countdown view, while startTimer keys them by adapter position.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public My_Order_List_Adapter(List<OrderListBean> orderListBeanList, Context context) {
        // Keeps the caller's list reference instead of copying it, so clean() and addAll_data
        // change the caller's list too.
        this.orderListBeanList = orderListBeanList;
        this.context = context;
        countDownMap = new SparseArray<>();
        notifyDataSetChanged();
    }

    public void setDataList(List<OrderListBean> orderListBeanList) {
        this.orderListBeanList = orderListBeanList;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which is the same object the caller passed in, rather
     * than replacing it.
     */
    public void clean() {
        if (orderListBeanList != null) {
            orderListBeanList.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * With no current list, the given list is adopted as-is. Otherwise its items are appended to
     * the current list, so calling this twice with the same page adds those items twice.
     */
    public void addAll_data(List<OrderListBean> orderListBeanList) {
        if (this.orderListBeanList == null) {
            this.orderListBeanList = orderListBeanList;

        } else {
            this.orderListBeanList.addAll(orderListBeanList);


        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=View.inflate(parent.getContext(), R.layout.item_my_order_list,null);
        MyViewHoder myViewHoder=new MyViewHoder(view);
        return myViewHoder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull My_Order_List_Adapter.MyViewHoder holder, int position) {
        OrderListBean orderListBean=orderListBeanList.get(position);
        OrderListVideoBean orderListVideoBean=orderListBean.getOrderListVideoBean();
        // A recycled holder may still have a timer running for the order it showed before. Without
        // cancelling it, that old timer would keep writing its time and its cancelled state into
        // this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (orderListBean.getOrderStatus()==1){
            holder.tv_order_state.setText("待支付");
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();  // 先取消旧的定时器
            }
            // getCountDownSeconds is treated as an absolute deadline in epoch milliseconds, and
            // the time left is that deadline minus now. For example, a deadline 90,000 ms from now
            // gives a first tick near 90 s, which prints as "01:30". A deadline already in the
            // past gives a non-positive length.
            holder.countDownTimer = new CountDownTimer((orderListBean.getCountDownSeconds()- System.currentTimeMillis()),1000){
                @Override
                public void onTick(long l) {
                    int millis = (int) (l/1000);
                    int mM = millis/60;
                    int sS = millis%60;
                    String text = String.format("%02d:%02d",mM,sS);
                    holder.tv_order_pay_time.setText(text);
                }

                @Override
                public void onFinish() {
                    holder.tv_order_state.setText("取消支付");
                    holder.tv_order_pay_time.setVisibility(View.GONE);
                    holder.tv_order_state.setTextColor(Color.parseColor("#646566"));
                    // Changing the bean in memory makes a later bind of this position take the
                    // status 3 branch. It also makes the click handler below open the success
                    // screen.
                    orderListBean.setOrderStatus(3);
                }
            }.start();
            // Keying by the view's hash means that rebinding the same holder overwrites its
            // previous entry rather than adding another one.
            countDownMap.put(holder.tv_order_pay_time.hashCode(), holder.countDownTimer);
            holder.tv_order_state.setTextColor(Color.parseColor("#FF4143"));
            holder.tv_order_time_title.setVisibility(View.GONE);
            holder.tv_order_time.setVisibility(View.GONE);
            holder.tv_order_pay_time.setVisibility(View.VISIBLE);
        } else if (orderListBean.getOrderStatus()==2){
            holder.tv_order_state.setText("交易成功");
            holder.tv_order_state.setTextColor(Color.parseColor("#5DC5CA"));
            holder.tv_order_time.setVisibility(View.VISIBLE);
            holder.tv_order_time_title.setVisibility(View.VISIBLE);
            holder.tv_order_time.setText(orderListBean.getPayTime());
            holder.tv_order_pay_time.setVisibility(View.GONE);
        } else if (orderListBean.getOrderStatus()==3){
            holder.tv_order_state.setText("取消订单");
            holder.tv_order_state.setTextColor(Color.parseColor("#646566"));
            holder.tv_order_time_title.setVisibility(View.GONE);
            holder.tv_order_time.setVisibility(View.GONE);
            holder.tv_order_pay_time.setVisibility(View.GONE);
        }
        // Views hidden by level 6 (term, icon) and shown by it (drama card) are reset before the
        // level is applied, so a recycled holder does not keep level 6 visibility.
        if (orderListBean.getMemberConfigurationBean()!=null){
            MemberConfigurationBean memberConfigurationBean=orderListBean.getMemberConfigurationBean();
            if (memberConfigurationBean.getRechargeLevel()!=null){
                Integer rechargeLevel=memberConfigurationBean.getRechargeLevel();
                holder.tv_order_term.setVisibility(View.VISIBLE);
                holder.iv_image.setVisibility(View.VISIBLE);
                holder.cv_drama.setVisibility(View.GONE);
                // Levels 1 to 4 share one layout and differ only in the image resource. They take
                // the title from the member name and the validity text from the start and end
                // times.
                if (rechargeLevel==1) {
                    holder.tv_custom_day.setVisibility(View.GONE);
                    holder.tv_order_title.setText(orderListBean.getMemberName());
                    holder.iv_image.setImageResource(R.mipmap.member_week);
                    holder.tv_order_term.setText("有效期："+orderListBean.getStartTime()+"至"+orderListBean.getEndTime());
                } else if (rechargeLevel==2){
                    holder.tv_custom_day.setVisibility(View.GONE);
                    holder.tv_order_title.setText(orderListBean.getMemberName());
                    holder.iv_image.setImageResource(R.mipmap.member_month);
                    holder.tv_order_term.setText("有效期："+orderListBean.getStartTime()+"至"+orderListBean.getEndTime());
                } else if (rechargeLevel==3){
                    holder.tv_custom_day.setVisibility(View.GONE);
                    holder.tv_order_title.setText(orderListBean.getMemberName());
                    holder.iv_image.setImageResource(R.mipmap.member_quarter);
                    holder.tv_order_term.setText("有效期："+orderListBean.getStartTime()+"至"+orderListBean.getEndTime());
                } else if (rechargeLevel==4){
                    holder.tv_custom_day.setVisibility(View.GONE);
                    holder.tv_order_title.setText(orderListBean.getMemberName());
                    holder.iv_image.setImageResource(R.mipmap.member_year);
                    holder.tv_order_term.setText("有效期："+orderListBean.getStartTime()+"至"+orderListBean.getEndTime());
                } else if (rechargeLevel==5){
                    holder.tv_custom_day.setVisibility(View.VISIBLE);
                    holder.iv_image.setImageResource(R.mipmap.member_custom);
                    holder.tv_order_title.setText(memberConfigurationBean.getDays()+"天VIP会员");
                    holder.tv_custom_day.setText(memberConfigurationBean.getDays()+"天");
                    holder.tv_order_term.setText("有效期："+orderListBean.getStartTime()+"至"+orderListBean.getEndTime());
                } else if (rechargeLevel==6){
                    holder.tv_custom_day.setVisibility(View.GONE);
                    holder.tv_order_term.setVisibility(View.GONE);
                    holder.iv_image.setVisibility(View.GONE);
                    holder.cv_drama.setVisibility(View.VISIBLE);
                    holder.tv_order_title.setText(orderListBean.getVideoName());
                    if (orderListVideoBean.getVideoImg()!=null&&!orderListVideoBean.getVideoImg().isEmpty()){
                        Glide.with(context).load(orderListVideoBean.getVideoImg()).into(holder.iv_image_drama);
                    }
                }
            }
        }
        holder.tv_order_number.setText(orderListBean.getOrderNumber());
        holder.tv_order_payment.setText("¥"+orderListBean.getPrice());
        // A new listener is set on every bind and captures this row's bean. Because the status is
        // read at tap time, an order whose countdown has ended opens the success screen.
        holder.ll_order_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (orderListBean.getOrderStatus()==1){
                    Intent intent = new Intent(context, Order_Detail_Pay_Activity.class);
                    // The bean travels as an Intent extra, so OrderListBean must be Serializable
                    // or Parcelable for this putExtra call to compile.
                    intent.putExtra("orderListBeanKey",orderListBean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, Order_Detail_Success_Activity.class);
                    intent.putExtra("orderListBeanKey",orderListBean);
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * Starts a countdown for a position only if countDownMap has no timer under that position key.
     * Each tick goes through the shared timeLeftInMillis field and updateTimer.
     */
    private void startTimer(@NonNull MyViewHoder holder,TextView textView, long timeLeft,int position) {
        if (countDownMap.get(position) == null) {
            CountDownTimer timer = new CountDownTimer(timeLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeLeftInMillis = millisUntilFinished;
                    updateTimer(textView);
                }

                @Override
                public void onFinish() {
                    // 处理倒计时结束时的操作
                    holder.tv_order_state.setText("取消支付");
                    holder.tv_order_pay_time.setVisibility(View.GONE);
                    holder.tv_order_state.setTextColor(Color.parseColor("#646566"));
                    // Marks the order at the captured position as status 3 and then redraws the
                    // whole list. This assumes the position still points to the same order when
                    // the timer ends.
                    orderListBeanList.get(position).setOrderStatus(3);
                    notifyDataSetChanged();
                }
            }.start();

            countDownMap.put(position, timer);
        }
    }

    // 取消所有的倒计时定时器
    public void cancelAllTimers() {
        // A null map means there are no timers to cancel.
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        // The loop cancels each timer but leaves its entry in the map, so the size stays the same
        // after the call.
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }


    /**
     * Formats the shared remaining time as minutes and seconds. For example, 125,000 ms is 125 s,
     * which becomes minutes 2 and seconds 5, printed as "02:05".
     */
    private void updateTimer(TextView textView) {
        String timeLeft = String.format("%02d:%02d",
                (int) (timeLeftInMillis / 1000) / 60,
                (int) (timeLeftInMillis / 1000) % 60);
        textView.setText(timeLeft);
    }



    /**
     * Returns the adapter's own list reference rather than a copy.
     */
    public List<OrderListBean> getData() {
        return orderListBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return orderListBeanList==null?0:orderListBeanList.size();
    }

    /**
     * Besides the row's views, each holder owns the countdown currently running for the order it
     * shows, which lets onBindViewHolder cancel it on rebind.
     */
    class MyViewHoder extends RecyclerView.ViewHolder {
        TextView tv_order_state,tv_order_title,tv_order_term,tv_order_number,tv_order_time_title,tv_order_time,tv_order_pay_time,tv_order_payment,tv_custom_day;
        ImageView iv_image,iv_image_drama;
        CountDownTimer countDownTimer;
        LinearLayout ll_order_item;
        CardView cv_drama;
        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            iv_image=itemView.findViewById(R.id.iv_image);
            tv_order_pay_time=itemView.findViewById(R.id.tv_order_pay_time);
            tv_custom_day=itemView.findViewById(R.id.tv_custom_day);
            tv_order_number=itemView.findViewById(R.id.tv_order_number);
            tv_order_state=itemView.findViewById(R.id.tv_order_state);
            tv_order_title=itemView.findViewById(R.id.tv_order_title);
            tv_order_term=itemView.findViewById(R.id.tv_order_term);
            tv_order_time_title=itemView.findViewById(R.id.tv_order_time_title);
            tv_order_time=itemView.findViewById(R.id.tv_order_time);
            tv_order_payment=itemView.findViewById(R.id.tv_order_payment);
            ll_order_item=itemView.findViewById(R.id.ll_order_item);
            cv_drama=itemView.findViewById(R.id.cv_drama);
            iv_image_drama=itemView.findViewById(R.id.iv_image_drama);
        }
    }


    public interface DeleteImage {
        void delete(int position);
    }

}
