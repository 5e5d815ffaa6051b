/*
 * Lets the user submit a support question made of a title and a description. The post button
 * checks both fields, hides the soft keyboard and sends them to the server together with Api.uid.
 * On a readable reply it shows the server's message and, half a second later, closes the page with
 * result code 0. Two text watchers keep live character counters for the fields. Request_Activity
 * starts this page with request code 99 and reloads its list when result 0 comes back.
 */
package com.melriza.mljcaz.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.KeyBoardUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客服提问页面
 */
public class Requery_Post_Activity extends BaseActivity{

    /**
     * Holds this activity as the context for the KeyBoardUtils calls made inside the anonymous
     * listeners.
     */
    private Requery_Post_Activity instance;

    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.requery_post_lay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        EditText edit_txt = findViewById(R.id.edit_txt);
        EditText edit_desc = findViewById(R.id.edit_desc);
        TextView tx_num_1 = findViewById(R.id.tx_num_1);
        TextView tx_num_2 = findViewById(R.id.tx_num_2);

        findViewById(R.id.tx_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes on only when Click_Util.fastClick() returns true; otherwise the tap does
                // nothing.
                if (!Click_Util.fastClick()) {
                    return;
                }
                // Both values are trimmed, so whitespace-only input counts as empty and the
                // trimmed text is what gets sent. The title is checked first, so when both fields
                // are empty only the title_null message appears.
                String ett = edit_txt.getText().toString().trim();
                if (TextUtils.isEmpty(ett)) {
                    toast(getString(R.string.title_null));
                    return;
                }
                String ede = edit_desc.getText().toString().trim();
                if (TextUtils.isEmpty(ede)) {
                    toast(getString(R.string.desp_null));
                    return;
                }
                if (KeyBoardUtils.isSoftShowing(instance)){
                    KeyBoardUtils.hintKeyboard(instance);
                }
                post_data(ett,ede);
            }
        });
        edit_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so "  ab " shows 2. When the trimmed text is empty
                // the counter is not updated and keeps its previous number.
                if (s!=null) {
                    String sa = s.toString().trim();

                    if (!TextUtils.isEmpty(sa)){
                        tx_num_1.setText(String.valueOf(sa.length()));
                    }
                }
            }
        });
        edit_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same counting rule as the title field, applied to the description counter.
                if (s!=null) {
                    String sa = s.toString().trim();
                    if (!TextUtils.isEmpty(sa)){
                        tx_num_2.setText(String.valueOf(sa.length()));
                    }
                }
            }
        });
    }

    private void post_data(String title,String desc){

        // The body carries three keys, title, desp and uid, and is handed to postByJson; uid is
        // read from Api.uid at send time.
        String url = Api.http+"md-kf-gd/putGd";
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("desp", desc);
        params.put("uid", Api.uid);

        OkHttpManager.getInstance().postByJson(url, params, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Any reply that parses and has a "message" closes the page, whatever else it
                    // contains, after the message is shown as a toast.
                    String message = jsonObject.getString("message");
                    toast(message);
                    // After 500 ms the page sets result code 0, which Request_Activity treats as
                    // the signal to reload its list, and then finishes.
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(0);
                            finish();
                        }
                    } ,500);

                } catch (JSONException e) {
                    // A response without "message" or one that is not JSON is logged here. A network
                    // failure is ignored and the page stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    protected void setListener() {

    }
}
