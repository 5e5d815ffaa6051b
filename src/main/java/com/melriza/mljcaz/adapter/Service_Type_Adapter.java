/*
 * Shows ServiceTypeBean entries as toggleable rows that display each bean's name. Tapping a row
 * flips that bean's select flag and redraws the list. Selection is stored in the beans themselves,
 * so several rows can be selected at once, and callers read the result back through getData.
 */
package com.melriza.mljcaz.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.entity.ServiceTypeBean;

import java.util.ArrayList;
import java.util.List;

public class Service_Type_Adapter extends RecyclerView.Adapter<Service_Type_Adapter.MyViewHoder>{
    private List<ServiceTypeBean> serviceTypeBeans=new ArrayList<>();


    /**
     * Keeps the caller's list itself rather than a copy, so toggles made here are visible to
     * whoever holds that list.
     */
    public Service_Type_Adapter(List<ServiceTypeBean> serviceTypeBeans) {

        this.serviceTypeBeans = serviceTypeBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.item_service, null);
        MyViewHoder myViewHoder = new MyViewHoder(inflate);
        return myViewHoder;
    }

    @Override
    public void onBindViewHolder(MyViewHoder holder, int position) {
        ServiceTypeBean serviceTypeBean = serviceTypeBeans.get(position);
        // The select flag sets both the row's selected state and one of two text colors on every
        // bind, so a recycled row never keeps the previous bean's look.
        holder.ll_item_service.setSelected(serviceTypeBean.isSelectFlag());
        if(serviceTypeBean.isSelectFlag()){
            holder.title.setTextColor(0xffff6320);
        }else{
            holder.title.setTextColor(0xff646566);
        }
        holder.title.setText(serviceTypeBean.getName());
        holder.ll_item_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the bean captured at bind time, then refreshes every row. Each
                // bind replaces this listener, so it matches the row's current bean.
                serviceTypeBean.setSelectFlag(!serviceTypeBean.isSelectFlag());
                notifyDataSetChanged();
            }
        });
    }
    public List<ServiceTypeBean> getData(){
        return serviceTypeBeans;
    }
    @Override
    public int getItemCount() {
        // A null list yields no rows instead of failing.
        return serviceTypeBeans==null?0:serviceTypeBeans.size();
    }

    class MyViewHoder extends RecyclerView.ViewHolder {
         TextView title;
         LinearLayout ll_item_service;

        public MyViewHoder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.tv_item_service);
            ll_item_service = inflate.findViewById(R.id.ll_item_service);
        }
    }
}
