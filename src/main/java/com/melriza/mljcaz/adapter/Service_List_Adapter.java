/*
 * Lists feedback records. Each row shows the creation and update times, the description, the
 * feedback types as hashtags, and an image grid of three columns. The grid is driven by a new
 * Service_List_Image_Adapter over the record's image URLs. The customer reply block appears only
 * when a reply text exists.
 */
package com.melriza.mljcaz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

public class Service_List_Adapter extends RecyclerView.Adapter<Service_List_Adapter.MyViewHoder> {
    /**
     * The caller's list replaces this default in the constructor; null counts as zero rows.
     */
    private List<ServiceListBean> serviceListBeanList = new ArrayList<>();
    private Context context;

    public Service_List_Adapter(List<ServiceListBean> serviceListBeanList, Context context) {
        this.serviceListBeanList = serviceListBeanList;
        this.context = context;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Service_List_Adapter.MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_service_list, null);
        Service_List_Adapter.MyViewHoder viewHoder = new Service_List_Adapter.MyViewHoder(inflate);
        return viewHoder;
    }

    @Override
    public void onBindViewHolder(@NonNull Service_List_Adapter.MyViewHoder hoder, int position) {
        ServiceListBean serviceListBean = serviceListBeanList.get(position);
        // A new layout manager and nested adapter are built on every bind, so a recycled row's
        // grid always shows the current record's images: three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        hoder.rv_list_image.setLayoutManager(gridLayoutManager);
        Service_List_Image_Adapter image_adapter = new Service_List_Image_Adapter(serviceListBean.getImageUrl(), context);
        hoder.rv_list_image.setAdapter(image_adapter);
        hoder.tv_create_time.setText(serviceListBean.getCreateTime());
        hoder.tv_description.setText(serviceListBean.getDescription());
        hoder.tv_update_time.setText(serviceListBean.getUpdateTime());
        // Splits on the full-width comma. Example: "A，B" becomes "#A# #B# ", with a trailing space
        // after the last tag.
        String[] split = serviceListBean.getFeedbackType().split("，");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            sb.append("#" + s + "# ");
        }
        hoder.tv_feedback_type.setText(sb.toString());
        // A null or empty reply hides the whole reply block; the VISIBLE branch restores it on
        // recycled rows that were hidden before.
        if (serviceListBean.getCustomerReply() != null && !serviceListBean.getCustomerReply().isEmpty()) {
            hoder.ll_customer_reply.setVisibility(View.VISIBLE);
            hoder.tv_customer_reply.setText(serviceListBean.getCustomerReply());
        } else {
            hoder.ll_customer_reply.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return serviceListBeanList == null ? 0 : serviceListBeanList.size();
    }

    /**
     * Returns the live list; changes need a notify call on this adapter.
     */
    public List<ServiceListBean> getData() {
        return serviceListBeanList;
    }

    public interface DeleteImage {
        void delete(int pos);
    }

    class MyViewHoder extends RecyclerView.ViewHolder {
        RecyclerView rv_list_image;
        TextView tv_create_time;
        TextView tv_feedback_type;
        TextView tv_description;
        TextView tv_update_time;
        LinearLayout ll_customer_reply;
        TextView tv_customer_reply;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            ll_customer_reply = itemView.findViewById(R.id.ll_customer_reply);
            rv_list_image = itemView.findViewById(R.id.rv_list_image);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);
            tv_feedback_type = itemView.findViewById(R.id.tv_feedback_type);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_update_time = itemView.findViewById(R.id.tv_update_time);
            tv_customer_reply = itemView.findViewById(R.id.tv_customer_reply);
        }
    }
}
