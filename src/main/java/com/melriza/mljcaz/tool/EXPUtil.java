/*
 * Sends a task update to the server and, when the server accepts it, fetches the live table and
 * may open a full-screen grade dialog. post_updateTask calls getLiveTable only when the reply's
 * "code" is 200. getLiveTable can also be called on its own. Network failures are ignored in both
 * calls.
 */
package com.melriza.mljcaz.tool;

import android.content.Context;

import com.google.gson.Gson;
import com.melriza.mljcaz.custom.FullScreenGradeDialog;
import com.melriza.mljcaz.entity.LiveTableBean;
import com.melriza.mljcaz.http.OkHttpManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class EXPUtil {

    /**
     * mark is passed to the server unchanged. The same context is kept for the dialog that
     * getLiveTable may open.
     */
    public static void post_updateTask(int mark, Context context){
         OkHttpManager.getInstance().updateTask(mark, new OkHttpManager.StringCallback() {
             @Override
             public void onFailure(IOException e) {

             }

             @Override
             public void onResponse(String json) {
                 try {
                     JSONObject response = new JSONObject(json);
                     int code = response.getInt("code");
                     if (code == 200){
                         getLiveTable(context);
                     }
                 } catch (JSONException e) {
                     // Malformed JSON is logged and otherwise ignored.
                     e.printStackTrace();
                 }
             }
         });
    }
    public static void getLiveTable(Context context){
        OkHttpManager.getInstance().getLiveTable(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String json) {
                try {
                    JSONObject response = new JSONObject(json);
                    int code = response.getInt("code");
                    if (code == 200){
                        // optString gives an empty string when "data" is absent, and Gson returns
                        // null for empty input, so the null check below also covers a missing
                        // payload.
                        LiveTableBean bean = new Gson().fromJson(response.optString("data"), LiveTableBean.class);
                        // The dialog opens only when isLive is exactly 1, and it is built from the
                        // same bean's live payload.
                        if (bean != null && bean.getIsLive() == 1){
                            FullScreenGradeDialog dialog = new FullScreenGradeDialog(context, bean.getLive());
                            dialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
