package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.CashWithdrawalBean;
import com.melriza.mljcaz.http.Api;

import java.util.List;

/**
 * Rows repeat the given list without end, so the list scrolls as an endless loop.
 */
public class TX_List_Adapter extends RecyclerView.Adapter<TX_List_Adapter.ViewHolder> {
    private Context context;
    private List<CashWithdrawalBean> listBeans;

    public TX_List_Adapter(Context context, List<CashWithdrawalBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tx_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is wrapped by the list size, so any row maps to an entry. For example, with
        // 5 entries, row 12 shows entry 2. An empty list reports no rows, so nothing is bound.
        CashWithdrawalBean cashWithdrawalBean = listBeans.get(position % listBeans.size());
        holder.tx_title.setText(cashWithdrawalBean.uname);
        Glide.with(context).load(cashWithdrawalBean.img).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon)).into(holder.icon);
        // The server-supplied "money_num" text is used as a format pattern, with the cash value
        // filling its placeholder.
        holder.tx_num.setText(String.format((String) Api.getStringJson().get("money_num"),cashWithdrawalBean.cash));
    }


    @Override
    public int getItemCount() {
        // Reports the largest possible count, or none while the list is empty, so scrolling never
        // reaches an end. Positions come back wrapped in onBindViewHolder.
        return listBeans.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_title;
        TextView tx_num;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            tx_title = itemView.findViewById(R.id.tx_title);
            icon = itemView.findViewById(R.id.icon);
            tx_num = itemView.findViewById(R.id.tx_num);

        }
    }
}
