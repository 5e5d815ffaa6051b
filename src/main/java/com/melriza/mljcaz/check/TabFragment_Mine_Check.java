/*
 * Builds the profile tab. It shows the user id from Api.uid, opens the liked-list, request, about,
 * privacy and customer screens from their rows, and toggles the shared Api.like_recommend flag
 * through img_post. The icon is set from that flag in initView and again in onResume, and do_sel
 * flips it on a tap. A RESULT_OK returned from the about screen ends the app through
 * onActivityResult.
 */
package com.melriza.mljcaz.check;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.WebActivity;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.tool.Click_Util;

public class TabFragment_Mine_Check extends BaseLazyFragment{

    private ImageView img_post;

    @Override
    protected void initView(View view) {
        TextView tv_id = view.findViewById(R.id.tx_id);
        // id_user is a format pattern, and Api.uid is substituted into it.
        tv_id.setText(String.format(getString(R.string.id_user),Api.uid));
        ImageView img1 = view.findViewById(R.id.img_icon);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.rel_request_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyLikeActivity.class));
            }
        });


        view.findViewById(R.id.rel_request_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Request_VestActivity.class));
            }
        });

        view.findViewById(R.id.rel_aboutUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with request code 999, which onActivityResult checks for.
                startActivityForResult(new Intent(getContext(), About_US_VestActivity.class),999);
            }
        });

        view.findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.findViewById(R.id.rel_privacypolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity receives the extra type 2, and that activity decides which page this
                // selects.
                startActivity(new Intent(getContext(), WebActivity.class).putExtra("type",2));
            }
        });
        view.findViewById(R.id.rel_request_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), Customer_Check_Activity.class));
            }
        });

        img_post = view.findViewById(R.id.img_post);
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        }else {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        }
        img_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which Click_Util.fastClick() returns false are dropped before the flag
                // flips.
                if (!Click_Util.fastClick()) return;
                do_sel();
            }
        });
    }

    /**
     * The icon is set to the opposite of the current flag before the flag is inverted, so both end
     * in the same new state: a true flag shows sleep_tag_close and becomes false.
     */
    private void do_sel() {
        if (Api.like_recommend){
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        }else {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        }
        Api.like_recommend = !Api.like_recommend;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 999 with RESULT_OK finishes the host activity, and System.exit(0) then ends
        // the whole process; any other code or a cancelled result is ignored.
        if (requestCode==999&&resultCode==Activity.RESULT_OK){
            getActivity().finish();
            System.exit(0);
        }
    }

    /**
     * Reads the static flag again on every resume so the icon matches it even if it changed while
     * this tab was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        }else {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.tab_mine_lay;
    }
}
