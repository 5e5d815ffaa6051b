/*
 * Wraps the payment SDK's result map, copying out the status code and result text once at
 * construction.
 */
package com.melriza.mljcaz.entity;

import java.util.Map;

/**
 * Alipay's answer to PayTask.payV2, read from the map it returns; resultStatus "9000" is a
 * successful payment, "6001" a cancelled one.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so compare with the literal first, as
        // "9000".equals(status).
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
