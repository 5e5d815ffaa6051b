/*
 * Shows selectable amount options. Each item shows its amount string plus two labels read from
 * Api.getStringJson() under "yuan" and "more_m3". The item at index gets the selected background
 * and colors, and the rest get the normal style. A tap only reports its position to
 * Mian_Money_Click. The highlight moves only when the caller passes that position to notify_pos.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.http.Api;

import java.util.List;

public class Main_TX_Adapter extends RecyclerView.Adapter<Main_TX_Adapter.ViewHolder> {

    private Context mContext;
    private List<String> mFruitList;
    /**
     * Selected position; starts at 0, so the first option is highlighted until notify_pos is
     * called.
     */
    private int index = 0;

    public Main_TX_Adapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mFruitList = list;
    }

    /**
     * Moves the highlight and rebinds all rows so both the old and the new selection restyle.
     */
    public void notify_pos(int pos) {
        this.index = pos;
        notifyDataSetChanged();
    }

    /**
     * Returns "" when no list is held; a position outside the list makes List.get throw
     * IndexOutOfBoundsException.
     */
    public String getindex_num(int pos) {
        return mFruitList == null ? "" : mFruitList.get(pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_tx_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public Mian_Money_Click main_money;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tx_num.setText(mFruitList.get(position));
        // Both looked-up values are cast to CharSequence, so each key must map to a String or
        // another CharSequence, or the cast throws.
        holder.tx_y.setText((CharSequence) Api.getStringJson().get("yuan"));
        holder.tx_title.setText((CharSequence) Api.getStringJson().get("more_m3"));

        // Both branches set background and all three text colors, so a recycled holder never keeps
        // the previous row's selected style.
        if (index == position) {
            holder.rel_root.setBackgroundResource(R.mipmap.main_tx_1);
            holder.tx_num.setTextColor(mContext.getColor(R.color.main_txt_num_sel));
            holder.tx_y.setTextColor(mContext.getColor(R.color.main_txt_num_sel));

            holder.tx_title.setTextColor(mContext.getColor(R.color.white));
        } else {
            holder.rel_root.setBackgroundResource(R.mipmap.main_tx_2);
            holder.tx_num.setTextColor(mContext.getColor(R.color.main_txt_num_nor));
            holder.tx_y.setTextColor(mContext.getColor(R.color.main_txt_num_nor));

            holder.tx_title.setTextColor(mContext.getColor(R.color.main_txt));
        }

        // The position is kept on the tag so the shared listener reports the row this holder
        // currently shows.
        holder.rel_root.setTag(position);
        holder.rel_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();

                // Only reports the tap; highlighting the tapped item is left to the listener
                // calling notify_pos.
                if (main_money != null) main_money.main_money(pos);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_num;
        TextView tx_y;
        LinearLayout rel_root;
        TextView tx_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tx_num = itemView.findViewById(R.id.tx_num);
            tx_y = itemView.findViewById(R.id.tx_y);
            rel_root = itemView.findViewById(R.id.rel_root);
            tx_title = itemView.findViewById(R.id.tx_title);
        }
    }

    public void setMian_Money_Click(Mian_Money_Click main_money) {
        this.main_money = main_money;
    }

    public interface Mian_Money_Click {
        /**
         * Receives the tapped position, which can be passed to getindex_num to get the amount
         * string.
         */
        void main_money(int num);
    }
}
