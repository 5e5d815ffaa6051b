/*
 * Builds a callback that turns each aggregated metrics snapshot into an upload item, enqueues it
 * under the uploader's key, and fills its JSON payload from the snapshot. After the loop, the
 * handler gets a what 1 message holding every item built, then an empty what 2 message. Both are
 * sent even when the input list is empty.
 */
package app.device

import metrics.MetricsSnapshot
import org.json.JSONObject

/**
 * 把聚合后的指标转换为上传项，交给 handler 处理。
 *
 * 每条聚合先生成上传项并加入队列，再把原有 extras 以及由聚合类型位决定的字段
 * （总和、均值、取值列表、间隔）写入 JSON，作为上传项的 payload。
 * 最后发送 what == 1（携带上传项列表）和 what == 2 两条消息。
 */
object MetricsUploadLambda {
    fun create(c: UploadContext): (List<MetricsSnapshot>) -> Unit = { items ->
        val list = ArrayList<UploadItem>()

        for (d in items) {
            val w = UploadItemImpl()

            // The item is enqueued before its payload is assigned at the end of this iteration.
            c.uploader.store.enqueue(
                c.uploader.key,
                w
            )

            // Copied extras go in first, so the metrics_ fields put afterwards replace any source
            // key of the same name.
            val extras = JSONObject()

            d.extras?.let { src ->
                runCatching {
                    val it = src.keys()
                    while (it.hasNext()) {
                        val k = it.next()
                        extras.put(
                            k,
                            src.opt(k)
                        )
                    }
                }.onFailure { it.printStackTrace() }
            }

            extras.put(
                "metrics_start_ms",
                d.startMs
            )

            extras.put(
                "metrics_end_ms",
                d.endMs
            )

            extras.put(
                "metrics_aggregation",
                d.aggregation
            )

            extras.put(
                "metrics_count",
                d.count
            )

            // aggregation is a bit set: 2 adds the sum, 4 the average, 8 the value list and 16 the
            // interval. For example, 6 adds only metrics_sum and metrics_avg, and bit 1 adds
            // nothing here.
            if ((d.aggregation and 2) > 0)
                extras.put(
                    "metrics_sum",
                    d.sum
                )

            if ((d.aggregation and 4) > 0)
                extras.put(
                    "metrics_avg",
                    d.sum / d.count
                )

            if ((d.aggregation and 8) > 0)
                extras.put(
                    "metrics_values",
                    d.values
                )

            if ((d.aggregation and 16) > 0)
                extras.put(
                    "metrics_interval",
                    d.interval
                )

            w.payload = extras
            list.add(w)
        }

        c.handler.sendMessage(c.handler.obtainMessage(1, list))
        c.handler.sendEmptyMessage(2)
    }
}
