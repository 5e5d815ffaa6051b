/*
 * Shows a list of popular search terms as selectable chips. Each chip shows a bean's name and
 * mirrors its select flag. Tapping a chip opens SearchDetailListActivity with that name passed as
 * the "search" extra.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.check.SearchDetailListActivity;
import com.melriza.mljcaz.entity.ServiceTypeBean;

import java.util.ArrayList;
import java.util.List;

public class Search_popular_Adapter extends RecyclerView.Adapter<Search_popular_Adapter.MyViewHoder> {
    /**
     * The empty default is replaced in the constructor by the caller's list, which may be null;
     * getItemCount treats null as empty.
     */
    private List<ServiceTypeBean> serviceTypeBeans = new ArrayList<>();
    private Context context;

    public Search_popular_Adapter(List<ServiceTypeBean> serviceTypeBeans, Context context) {
        this.serviceTypeBeans = serviceTypeBeans;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Search_popular_Adapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_search_popular, null);
        Search_popular_Adapter.MyViewHoder viewHoder = new Search_popular_Adapter.MyViewHoder(inflate);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(@NonNull Search_popular_Adapter.MyViewHoder hoder, int position) {
        ServiceTypeBean serviceTypeBean = serviceTypeBeans.get(position);
        // Copies the bean's flag into the view's selected state on every bind, so a recycled chip
        // never keeps the state of its previous row.
        hoder.ll_item_service.setSelected(serviceTypeBean.isSelectFlag());
        hoder.title.setText(serviceTypeBean.getName());
        hoder.ll_item_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context given to the constructor. The name comes from the bean captured
                // for this bind, so each chip opens the term it currently shows.
                Intent intent=new Intent(context, SearchDetailListActivity.class);
                intent.putExtra("search",serviceTypeBean.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceTypeBeans == null ? 0 : serviceTypeBeans.size();
    }

    /**
     * Returns the live list; a caller that changes it must notify the adapter.
     */
    public List<ServiceTypeBean> getData() {
        return serviceTypeBeans;
    }

    class MyViewHoder extends RecyclerView.ViewHolder {

        TextView title;
        LinearLayout ll_item_service;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_service);
            ll_item_service = itemView.findViewById(R.id.ll_item_service);

        }
    }
}
