/*
 * Reports a loaded list of video DataBean items, or an error with no detail.
 */
package com.melriza.mljcaz.callback;

import com.melriza.mljcaz.entity.Video_Bean;

import java.util.List;

public interface  JSCallback {
    void success(List<Video_Bean.DataBeanX.DataBean> list);
    void onError();
}
