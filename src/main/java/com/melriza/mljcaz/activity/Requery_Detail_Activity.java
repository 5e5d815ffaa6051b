/*
 * Displays one support request, received as a Request_Bean.DataBean under the "dataBean" extra
 * that Request_Activity supplies when a list item is tapped. Its title, desp and resp values go
 * into three TextViews, and the back image closes the page.
 */
package com.melriza.mljcaz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.entity.Request_Bean;

public class Requery_Detail_Activity extends BaseActivity {

    private Requery_Detail_Activity instance;


    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.requery_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        TextView tx_title = findViewById(R.id.tx_title);
        TextView tx_desc = findViewById(R.id.tx_desc);
        TextView tx_respo = findViewById(R.id.tx_respo);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the extra is missing, the three texts stay as laid out and nothing fails.
        Request_Bean.DataBean dataBean = (Request_Bean.DataBean) getIntent().getSerializableExtra("dataBean");
        if (dataBean != null) {
            tx_title.setText(dataBean.getTitle());
            tx_desc.setText(dataBean.getDesp());
            tx_respo.setText(dataBean.getResp());
        }
    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    protected void setListener() {

    }
}
