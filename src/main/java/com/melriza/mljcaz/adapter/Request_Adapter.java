/*
 * Shows a list of request titles and reveals a response marker for entries whose isRes flag is 1.
 * A tap on a title hands that entry's bean to the registered Query_ItemClick. There are no rows
 * until setDataList supplies a list.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Request_Bean;

import java.util.List;

public class Request_Adapter extends RecyclerView.Adapter<Request_Adapter.ItemViewHolder> {

    private Context mContext;
    /**
     * Stays null until setDataList runs. getItemCount reports zero rows for null.
     */
    private List<Request_Bean.DataBean> mFruitList;

    static class ItemViewHolder extends RecyclerView.ViewHolder {


        TextView tx_title;

        TextView resp;

        public ItemViewHolder(View v) {
            super(v);
            tx_title = v.findViewById(R.id.tx_title);
            resp = v.findViewById(R.id.resp);
        }
    }

    public Request_Adapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<Request_Bean.DataBean> list_data) {
        // Keeps the caller's list reference and redraws all rows.
        mFruitList = list_data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.request_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        Request_Bean.DataBean dataBean = mFruitList.get(position);
        // A null entry leaves the recycled holder's previous title, marker and tag in place.
        if (dataBean != null) {

            holder.tx_title.setText(dataBean.getTitle());

            // Only the exact value 1 shows the marker, and any other value hides it.
            if (dataBean.getIsRes() == 1) {
                holder.resp.setVisibility(View.VISIBLE);
            } else {
                holder.resp.setVisibility(View.GONE);
            }


            // The tag carries the bean to the click handler, which casts it back when the title is
            // tapped.
            holder.tx_title.setTag(dataBean);
            holder.tx_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Request_Bean.DataBean user = (Request_Bean.DataBean) v.getTag();
                    if (queryItemClick != null) {
                        queryItemClick.query_click(user);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }


    /**
     * Being public, it can also be assigned directly. The click handler checks it for null, so
     * taps are ignored until it is set.
     */
    public Query_ItemClick queryItemClick;


    public void setQuery_ItemClick(Query_ItemClick queryItemClickq) {
        queryItemClick = queryItemClickq;
    }


    //回调
    public interface Query_ItemClick {
        void query_click(Request_Bean.DataBean dataBean);
    }

}
