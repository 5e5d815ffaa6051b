/*
 * Binds a list of membership offers into selectable rows and reports the tapped offer through
 * SelectTypePay. onBindViewHolder picks a row variant by recharge level. Level 6 uses the drama
 * title and cover stored by setStringUrl, level 5 builds its title from the day count, and the
 * other levels show the member name with a fixed picture. The selected index lives in the adapter
 * and is drawn on each bind. A row tap moves it and redraws every row.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.databinding.ItemMemberPayListBinding;
import com.melriza.mljcaz.entity.MemberPayListBean;

import java.util.List;

/**
 * Membership offers of the VIP dialog, one selected at a time (the first at start). A
 * single-drama offer (recharge level 6) shows the drama's cover and title handed in with
 * setStringUrl; the others show the membership's own picture and name.
 */
public class MemberPayAdapter extends RecyclerView.Adapter<MemberPayAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show after the next
     * notify.
     */
    private List<MemberPayListBean> memberPayListBeans;
    private Context context;
    private SelectTypePay selectTypePay;
    /**
     * Index of the highlighted row. Starting at 0 marks the first offer as selected without
     * calling selectPay for it.
     */
    private int selectPosition = 0;
    /**
     * Shared by every level-6 row. It stays null until setStringUrl runs, and such rows then show
     * an empty title.
     */
    private String videoTitle;
    private String videoImage;

    public MemberPayAdapter(List<MemberPayListBean> memberPayListBeans, Context context) {
        this.memberPayListBeans = memberPayListBeans;
        this.context = context;
    }

    public void setSelectTypePay(SelectTypePay selectTypePay) {
        this.selectTypePay = selectTypePay;
    }

    /**
     * @param title    剧名
     * @param imageUrl 剧封面
     */
    public void setStringUrl(String title, String imageUrl) {
        this.videoTitle = title;
        this.videoImage = imageUrl;
        // A full refresh is used because any row may be a level-6 row that shows these two values.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        return new ViewHolder(ItemMemberPayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberPayListBean bean = memberPayListBeans.get(position);
        ItemMemberPayListBinding binding = holder.binding;
        int level = bean.getRechargeLevel();
        // Each branch below sets every view it toggles, since a recycled holder may still show
        // another level's layout.
        boolean single = level == 6;

        binding.rlVideoImage.setVisibility(single ? View.VISIBLE : View.GONE);
        binding.cvDrama.setVisibility(single ? View.VISIBLE : View.GONE);
        binding.ivImageDrama.setVisibility(single ? View.VISIBLE : View.GONE);
        binding.rlMemberImage.setVisibility(single ? View.GONE : View.VISIBLE);
        binding.ivImageMember.setVisibility(single ? View.GONE : View.VISIBLE);
        // The custom-day badge is separate from the single flag, so a level-5 row shows the member
        // picture and this badge together.
        binding.tvCustomDay.setVisibility(level == 5 ? View.VISIBLE : View.GONE);
        if (single) {
            binding.tvTitle.setText(videoTitle);
            if (!TextUtils.isEmpty(videoImage)) {
                Glide.with(context).load(videoImage).into(binding.ivImageDrama);
            }
        } else if (level == 5) {
            binding.tvTitle.setText(bean.getDays() + "天VIP会员");
            binding.tvCustomDay.setText(bean.getDays() + "天");
            binding.ivImageMember.setImageResource(R.mipmap.member_custom);
        } else {
            binding.tvTitle.setText(bean.getMemberName());
            // Levels 1 to 3 map to the week, month and quarter pictures. Any other level here,
            // such as 4, falls to the year picture.
            if (level == 1) {
                binding.ivImageMember.setImageResource(R.mipmap.member_week);
            } else if (level == 2) {
                binding.ivImageMember.setImageResource(R.mipmap.member_month);
            } else if (level == 3) {
                binding.ivImageMember.setImageResource(R.mipmap.member_quarter);
            } else {
                binding.ivImageMember.setImageResource(R.mipmap.member_year);
            }
        }

        binding.tvPrice.setText("¥" + bean.getPrice());
        // Per-day price for memberships with a length, e.g. 30 over 7 days gives 4.29元/天.
        float price = 0;
        try {
            // A price that fails to parse leaves 0, so a 7-day offer then shows 0.00元/天 while
            // tvPrice still shows the raw text.
            price = Float.parseFloat(bean.getPrice());
        } catch (Exception e) {
        }
        // Single-drama offers, and offers with 0 or negative days, hide the per-day line, which
        // also keeps the division away from 0 days.
        if (!single && bean.getDays() > 0) {
            binding.tvAveragePrice.setVisibility(View.VISIBLE);
            binding.tvAveragePrice.setText(String.format("%.2f元/天", price / bean.getDays()));
        } else {
            binding.tvAveragePrice.setVisibility(View.GONE);
        }
        binding.tvDescription.setText(bean.getDescription());
        if (TextUtils.isEmpty(bean.getSubscriptTitle())) {
            binding.tvSubscriptTitle.setVisibility(View.GONE);
        } else {
            binding.tvSubscriptTitle.setVisibility(View.VISIBLE);
            binding.tvSubscriptTitle.setText(bean.getSubscriptTitle());
        }

        boolean selected = position == selectPosition;
        binding.getRoot().setSelected(selected);
        binding.llOrderItem.setBackgroundResource(selected ? R.drawable.container_bg_selected : R.drawable.container_bg);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position can be stale after
                // inserts or removals. NO_POSITION means the row is no longer bound, so the tap is
                // ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                selectPosition = pos;
                // Redraws all rows so the old selection loses its background and the new one gains
                // it. The listener is told after the redraw is requested.
                notifyDataSetChanged();
                if (selectTypePay != null) {
                    selectTypePay.selectPay(memberPayListBeans.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return memberPayListBeans == null ? 0 : memberPayListBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMemberPayListBinding binding;

        ViewHolder(ItemMemberPayListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SelectTypePay {
        void selectPay(MemberPayListBean payListBean);
    }
}
