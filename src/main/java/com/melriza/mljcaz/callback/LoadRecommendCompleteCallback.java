/*
 * Hands back the recommended video DataBean list once its loading has finished.
 */
package com.melriza.mljcaz.callback;

import com.melriza.mljcaz.entity.Video_Bean;

import java.util.List;

public interface LoadRecommendCompleteCallback {
    void loadComplete(List<Video_Bean.DataBeanX.DataBean> recommendList);
}
