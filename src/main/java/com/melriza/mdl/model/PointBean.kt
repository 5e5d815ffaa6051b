package com.melriza.mdl.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * triggerTime is stamped in local time when the bean is built; copy() keeps the original stamp
 * rather than taking a new one.
 */
data class PointBean(
    var userId: Int = -1,//用户id
    var userEventType: String = "Normal",// 客户生命周期 Normal 注册  Trial 试用 VIP 购买 Churn 流失
    var sceneType: String = "广告场景",// 首页场景 or 广告场景
    var pointType: String = "",// 场景分类根据页面场景填写
    var eventJson: String = "{}",// 相关属性json
    val triggerTime: String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .format(Date(System.currentTimeMillis()))// 发生时间
)
