/*
 * Runs a chat screen in which each typed message gets an automatic reply. initMsgs seeds the list
 * with a time stamp and a greeting. Each non-empty send appends a type-1 message and clears the
 * input; 600 ms later, robot_callback appends a type-0 reply chosen by TimeChecker. A global
 * layout listener moves the input bar above the soft keyboard when it opens and back to the screen
 * bottom when it closes.
 */
package com.melriza.mljcaz.check;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melriza.mljcaz.R;
import com.melriza.mljcaz.adapter.MsgAdapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.entity.Msg;
import com.melriza.mljcaz.tool.TimeChecker;
import com.melriza.mljcaz.tool.WindowManagerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预约定制
 */
public class Request_VestActivity extends BaseActivity {

    private Request_VestActivity instance;
    private LinearLayout lin_edit;
    private EditText input_text;
    private TextView send;
    private ListView msg_list_view;
    private MsgAdapter adapter;
    /**
     * Both send and robot_callback append here and then call notifyDataSetChanged so the ListView
     * shows the new row.
     */
    private List<Msg> msgList = new ArrayList<>();


    @Override
    protected int getLayoutID() {
        instance = this;
        return R.layout.request_vest_lay;
    }

    @Override
    protected void initView() {
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //导航返回头部按钮被点击时回调
                finish();//处理的事件是返回本身
            }
        });
        lin_edit = findViewById(R.id.lin_edit);
        msg_list_view = findViewById(R.id.msg_list_view);
        input_text = findViewById(R.id.input_text);
        send = findViewById(R.id.send);
        initMsgs();
        // initMsgs runs before this line so the adapter starts with the time stamp and the
        // greeting.
        adapter = new MsgAdapter(instance, R.layout.msg_item, msgList);
        msg_list_view.setAdapter(adapter);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input_text.getText().toString();
                // Only exactly empty input is skipped; whitespace-only text is sent because
                // nothing trims it.
                if (!"".equals(content)) {
                    hideSoftWorldInput(input_text, true);
                    // 创建一个Msg对象，以便在UI上展示发出的消息
                    Msg msg = new Msg(content, 1);
                    msgList.add(msg);
                    // 当有新消息时，刷新ListView中的显示
                    adapter.notifyDataSetChanged();
                    // 将ListView定位到最后一行
                    msg_list_view.setSelection(msgList.size());
                    // 清空输入框中的内容
                    input_text.setText("");

                    // Each send posts its own delayed reply on mHandle, so several quick sends
                    // queue the same number of replies.
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            robot_callback();
                        }
                    }, 600);
                }
            }
        });

        // 添加键盘监听器
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }


    /**
     * 自动答复
     */
    private void robot_callback() {
        String content;
        // 按当前时间选择答复
        if (TimeChecker.isCurrentTimeWithinRange()) {
            content = getString(R.string.callback_1);
        } else {
            content = getString(R.string.callback_2);
        }
        Msg msg = new Msg(content, 0);
        msgList.add(msg);
        // 当有新消息时，刷新ListView中的显示
        adapter.notifyDataSetChanged();
        // 将ListView定位到最后一行
        msg_list_view.setSelection(msgList.size());
    }

    /**
     * 模拟消息
     */
    private void initMsgs() {
        // Type 2 carries the formatted time and type 0 the greeting. Robot replies also use 0, and
        // the user's messages use 1.
        Msg timeMsg = new Msg(getTime_now(), 2);
        msgList.add(timeMsg);

        Msg msg1 = new Msg(getString(R.string.requset_txt), 0);
        msgList.add(msg1);
    }

    //获取当前的系统时间
    public String getTime_now() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The today_time resource is used as a format string with two integer arguments, the
        // 24-hour hour and the minute. For example, 9:05 passes 9 and 5.
        return String.format(getString(R.string.today_time), hour, minute);
    }


    //监听键盘打开时高度变化
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @SuppressWarnings("deprecation")
        private int getScreenHeight() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }

        @SuppressWarnings("deprecation")
        private int getScreenWidth() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            // r.bottom is the lowest visible pixel of the window; when the keyboard is up it sits
            // above the screen bottom. With a screen height of 2000 and r.bottom of 1200, the
            // difference is 800, which is above 400 (one fifth), so the bar is placed at 1200
            // minus its own height.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //计算被遮挡的高度
            int heightDifference = WindowManagerUtils.getScreenHight(instance) - r.bottom;
            //获取屏幕的高度
            int statusBarHeight = WindowManagerUtils.getScreenHight(instance);
            //被遮挡高度大于屏幕高度1/5视为键盘打开

            if (Math.abs(heightDifference) > (statusBarHeight / 5)) {
                //键盘打开
                lin_edit.setY(statusBarHeight - heightDifference - lin_edit.getHeight());
            } else {
                // Below the one-fifth threshold, the bar rests against the bottom of the height
                // returned by getScreenHight.
                lin_edit.setY(statusBarHeight - lin_edit.getHeight());
            }
        }
    }

    /**
     * All setup happens in initView; these base hooks and viewClick stay empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View view) {

    }
}
