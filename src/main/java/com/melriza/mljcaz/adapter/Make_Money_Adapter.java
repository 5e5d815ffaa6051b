/*
 * Binds a list of amount strings to a grid of selectable cells. Every bind reads three pieces of
 * state: the selected position, the available balance and the txType flag. Each setter stores its
 * value and redraws the whole list, because any of them can change the colour of any row. A tap
 * only reports the position to Video_Money_Click. The screen then moves the selection with
 * notify_pos and reads the chosen amount back with getindex_num.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * Grid of withdrawal amounts with one selected position (the first at start). An amount the
 * balance set by setAmount does not cover, or any amount while setTxType(0) says no withdrawal
 * is possible today, is drawn greyed; it can still be tapped, and the screen decides what a tap
 * does.
 */
public class Make_Money_Adapter extends RecyclerView.Adapter<Make_Money_Adapter.ViewHolder> {

    private Context mContext;
    private List<String> mFruitList;
    /**
     * The selected position. It is not checked against the list size, so a value past the end
     * highlights no row.
     */
    private int index = 0;
    /**
     * The parsed balance. It stays 0 until setAmount is called, and 0 greys every amount.
     */
    private float amount = 0;
    /**
     * 1 a withdrawal is possible today, 0 not.
     */
    private int txType = 1;
    public Video_Money_Click videoMoneyClick;

    public Make_Money_Adapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.mFruitList = list;
    }

    /**
     * 可提现余额; text that is not a number counts as 0.
     */
    public void setAmount(String amount) {
        // Null, empty and unparsable text all give 0; for example "12.5" gives 12.5 and "abc"
        // gives 0.
        float value = 0;
        if (!TextUtils.isEmpty(amount)) {
            try {
                value = Float.parseFloat(amount);
            } catch (Exception e) {
            }
        }
        this.amount = value;
        notifyDataSetChanged();
    }

    public void setTxType(int txType) {
        this.txType = txType;
        notifyDataSetChanged();
    }

    public void setVideo_Money_Click(Video_Money_Click videoMoneyClick) {
        this.videoMoneyClick = videoMoneyClick;
    }

    /**
     * Moves the selection and redraws all rows so the old choice loses its highlight.
     */
    public void notify_pos(int pos) {
        this.index = pos;
        notifyDataSetChanged();
    }

    /**
     * Returns an empty string only when there is no list; a position out of range still throws.
     */
    public String getindex_num(int pos) {
        return mFruitList == null ? "" : mFruitList.get(pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tx_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String num = mFruitList.get(position);
        holder.tx_num.setText(num);
        // The unit text is looked up under the key "yuan" in Api.getStringJson() on every bind.
        holder.tx_y.setText(Api.getStringJson().get("yuan"));

        // An amount that is not a number is taken as 0 here, so it passes the balance test
        // whenever the balance is positive.
        float value = 0;
        try {
            value = Float.parseFloat(num);
        } catch (Exception e) {
        }
        // With txType 1 and a balance of 30, the amount "20" is enough and "50" is not. With a
        // balance of 0 or txType 0, no amount is enough.
        boolean enough = txType == 1 && amount > 0 && amount >= value;
        int color;
        // Grey wins over selection: a selected amount that the balance does not cover is coloured
        // grey but still gets the selected background.
        if (!enough) {
            color = mContext.getColor(R.color.gray_del_tx);
        } else if (index == position) {
            color = mContext.getColor(R.color.main_txt_num_sel);
        } else {
            color = mContext.getColor(R.color.main_txt_num_nor);
        }
        holder.tx_num.setTextColor(color);
        holder.tx_y.setTextColor(color);
        // Both branches set the background because rows are recycled.
        holder.lin_root.setBackgroundResource(index == position ? R.mipmap.main_tx_1 : R.mipmap.main_tx_2);

        // The position is stored on the row at bind time and read back on tap, so the reported
        // index is the row's last bound position.
        holder.lin_root.setTag(position);
        holder.lin_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (videoMoneyClick != null) videoMoneyClick.video_money(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFruitList == null ? 0 : mFruitList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lin_root;
        TextView tx_num;
        TextView tx_y;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lin_root = itemView.findViewById(R.id.lin_root);
            tx_num = itemView.findViewById(R.id.tx_num);
            tx_y = itemView.findViewById(R.id.tx_y);
        }
    }

    public interface Video_Money_Click {
        void video_money(int index);
    }
}
