/*
 * Lists record entries with their type, amount and creation time, and colours the amount and
 * status label from a status code. Taps on a row pass that row's bean to a callback the host
 * registers. The list starts unset, so the adapter shows no rows until data arrives through
 * setDataList or addAll_data.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Record_Bean;

import java.util.List;

public class Record_List_Adapter extends RecyclerView.Adapter<Record_List_Adapter.ViewHolder> {

    /**
     * Stays null until setDataList or addAll_data runs. getItemCount treats null as zero rows.
     */
    private List<Record_Bean.DataBean> mFruitList ;
    private Context mContext ;


    public Record_List_Adapter(Context context){
        mContext = context ;
    }
    static class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rel_root  ;
        TextView tx_name ;
        TextView tx_time ;
        TextView  tx_num ;
        TextView tx_status ;

        public ViewHolder(View v) {
            super(v);
            tx_name = v.findViewById(R.id.tx_name) ;
            tx_time = v.findViewById(R.id.tx_time) ;
            tx_num = v.findViewById(R.id.tx_num) ;
            tx_status = v.findViewById(R.id.tx_status) ;
            rel_root = v.findViewById(R.id.rel_root) ;
        }
    }

    /**
     * Stores the given list by reference and redraws.
     */
    public void setDataList(List<Record_Bean.DataBean> list_data){
        mFruitList = list_data;
        notifyDataSetChanged();
    }


    /**
     * Clears the held list in place, which also empties the caller's list when setDataList
     * supplied it.
     */
    public void clean() {
        if (mFruitList != null) {
            mFruitList.clear();
            notifyDataSetChanged();

        }

    }
    /**
     * Adopts the list when none is held, otherwise appends to it. It does not call
     * notifyDataSetChanged, so new rows appear only after a later notify.
     */
    public void addAll_data(List<Record_Bean.DataBean> listdata) {
        if (mFruitList == null) {
            mFruitList = listdata;

        } else {
            mFruitList.addAll(listdata);

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.record_item,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Record_Bean.DataBean data = mFruitList.get(position);
        // A null entry leaves the recycled holder showing its previous content and click tag.
        if(data != null){

            holder.tx_name.setText(data.getJlType());
            holder.tx_num.setText(data.getNum());
            holder.tx_time.setText(data.getCreateTime());
            String status = data.getStatus();
            // Status "0", "1" and "3" each set one matching colour on both the amount and the
            // label. A non-empty status other than these keeps the label visible with the text and
            // colour it last had.
            if(!TextUtils.isEmpty(status)){
                holder.tx_status.setVisibility(View.VISIBLE);
                if(status.equals("0")){
                    holder.tx_num.setTextColor(mContext.getResources().getColor(R.color.main_app_color));
                    holder.tx_status.setTextColor(mContext.getResources().getColor(R.color.main_app_color));
                    holder.tx_status.setText(mContext.getString(R.string.sh_status_1));

                }else if(status.equals("1")){
                    holder.tx_num.setTextColor(mContext.getResources().getColor(R.color.sh_success));
                    holder.tx_status.setTextColor(mContext.getResources().getColor(R.color.sh_success));
                    holder.tx_status.setText(mContext.getString(R.string.sh_status_3));

                }else if(status.equals("3")){
                    holder.tx_num.setTextColor(mContext.getResources().getColor(R.color.money_txt));
                    holder.tx_status.setTextColor(mContext.getResources().getColor(R.color.money_txt));
                    holder.tx_status.setText(mContext.getString(R.string.sh_status_2));

                }
            }else{
                holder.tx_status.setVisibility(View.GONE);
            }


            // The click handler reads the bean back from the tag rather than from the bind
            // position, so it gets the bean of the row's latest binding.
            holder.rel_root.setTag(data);
            holder.rel_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Record_Bean.DataBean type = (Record_Bean.DataBean) view.getTag();
                    // Taps do nothing until a callback has been registered.
                    if(recordListCallback != null){
                        recordListCallback.record_click(type);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }


    public   interface  RecordListCallback{
        void  record_click(Record_Bean.DataBean data) ;
    }

    private  RecordListCallback   recordListCallback ;

    public void setRecordListCallback(RecordListCallback recordListCallback) {
        this.recordListCallback = recordListCallback;
    }
}
