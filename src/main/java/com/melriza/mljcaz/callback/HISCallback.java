/*
 * Reports a loaded list of GroupBean items, or an error with no detail.
 */
package com.melriza.mljcaz.callback;

import com.melriza.mljcaz.entity.GroupBean;

import java.util.List;

public interface HISCallback {
    void success(List<GroupBean> list);

    void onError();
}
