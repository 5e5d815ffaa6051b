/*
 * Renders task rows from one Fuli_Bean.DataBean set through setData. bxArr1 gives the row count
 * and each row's total, and the matching bxArr2 entry picks the row's state. A value of "true"
 * shows an unlocked row with the open button, and "false" hides the row's content. Any other
 * non-empty value shows a locked row with its requirement and progress. Label texts come from the
 * map returned by Api.getStringJson.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.http.Api;

import java.util.List;

public class Task_Adapter extends RecyclerView.Adapter<Task_Adapter.ViewHolder> {
    private Context mContext;
    private Fuli_Bean.DataBean dataBean;

    public Task_Adapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must be called before any rows appear; until then dataBean is null and getItemCount reports
     * zero.
     */
    public void setData(Fuli_Bean.DataBean dataBean) {
        this.dataBean = dataBean;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.task_item_lay, null, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bxArr2 is read at the same position as bxArr1, which sets the count, so it must hold at
        // least as many entries as bxArr1.
        List<String> bxArr1 = dataBean.getBxArr1();
        List<String> bxArr2 = dataBean.getBxArr2();
        holder.tx_title.setText((String) Api.getStringJson().get("open_d_red"));
        String code_num = bxArr2.get(position);


        // A null or empty state value skips the switch and leaves the views as they were last set.
        if (!TextUtils.isEmpty(code_num)) {
            switch (code_num) {
                case "true":
                    holder.rel_root.setVisibility(View.VISIBLE);
                    holder.lin_need.setVisibility(View.GONE);
                    holder.title_get.setVisibility(View.VISIBLE);
                    holder.lin_task_num.setVisibility(View.GONE);
                    //可点击
                    holder.tx_open.setText((String) Api.getStringJson().get("open_d"));
                    holder.tx_open.setBackgroundResource(R.drawable.radiu_task_open);
                    break;
                // Only the root is hidden here; the other views keep their last settings until a
                // bind takes another branch.
                case "false":
                    holder.rel_root.setVisibility(View.GONE);
                    break;
                default:
                    //不可点击
                    holder.rel_root.setVisibility(View.VISIBLE);
                    holder.lin_need.setVisibility(View.VISIBLE);
                    holder.title_get.setVisibility(View.GONE);
                    // For a locked row the state value itself is the requirement text. It is shown
                    // with bxArr1's entry as the total and getBxSum as the amount done.
                    holder.title_need.setText(bxArr2.get(position));

                    holder.tx_all.setText(bxArr1.get(position));
                    holder.tx_do.setText(dataBean.getBxSum());
                    holder.lin_task_num.setVisibility(View.VISIBLE);
                    // This branch uses a fixed literal label, unlike the looked-up labels
                    // elsewhere in this method.
                    holder.tx_open.setText("待解锁");
                    holder.tx_open.setBackgroundResource(R.drawable.radiu_task_get);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        {
            int size = 0;
            if (dataBean == null) {
                return 0;
            }
            // The count follows bxArr1 only; a null bxArr1 gives zero rows.
            size = dataBean.getBxArr1() != null ? dataBean.getBxArr1().size() : 0;
            return size;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title_need, tx_do, tx_all, tx_open, tx_title, title_get;
        LinearLayout lin_need;
        RelativeLayout rel_root;
        LinearLayout lin_task_num;

        public ViewHolder(View view) {
            super(view);
            title_need = view.findViewById(R.id.title_need);
            title_get = view.findViewById(R.id.title_get);
            rel_root = view.findViewById(R.id.rel_root);
            lin_need = view.findViewById(R.id.lin_need);
            tx_do = view.findViewById(R.id.tx_do);
            tx_all = view.findViewById(R.id.tx_all);
            lin_task_num = view.findViewById(R.id.lin_task_num);
            tx_open = view.findViewById(R.id.tx_open);
            tx_title = view.findViewById(R.id.tx_title);

        }
    }
}
