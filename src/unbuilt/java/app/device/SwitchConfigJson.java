/*
 * Builds a JSON report of one on/off switch for an app, shaped as {"appId": ..., "config": {label:
 * enabled}}. The constructor fixes the app config, the switch state and the switch type.
 * buildConfigJson picks a builder by type, and the builders differ only in the label key each
 * writes.
 */
package app.device;

import org.json.JSONObject;

import provider.JsonProvider;

public final class SwitchConfigJson implements JsonProvider {

    public SwitchConfigJson(AppConfig config, boolean open, int switchType) {
        this.switchType = switchType;
        appConfig = config;
        enabled = open;
    }

    @Override
    public final JSONObject buildConfigJson() {
        // switchType selects which switch is reported; any unknown value reports the privacy mode switch
        switch (switchType) {
            // Example: switchType 1 with open false gives {"appId": <appId>, "config":
            // {<buildForbiddenDetailedInfo label>: false}}.
            case 1:
                return buildForbiddenDetailedInfo();
            case 2:
                return buildClipboardInfo();
            case 0:
                return buildParamsEncrypt();
            default:
                return buildPrivate();
        }
    }

    private JSONObject buildClipboardInfo() {
        JSONObject wrapper = new JSONObject();
        JSONObject content = new JSONObject();
        // Any failure, such as reading appId from a null appConfig, is swallowed, and the wrapper
        // is still returned, possibly empty or without config.
        try {
            wrapper.put("appId", appConfig.appId);
            content.put("剪切板开关", enabled);
            wrapper.put("config", content);
        } catch (Throwable ignored) {
        }
        return wrapper;
    }

    private JSONObject buildForbiddenDetailedInfo() {
        // A new wrapper is built on each call, so callers may modify the returned object without
        // affecting later results.
        JSONObject wrapper = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            wrapper.put("appId", appConfig.appId);
            content.put("禁止采集详细信息开关", enabled);
            wrapper.put("config", content);
        } catch (Throwable ignored) {
        }
        return wrapper;
    }

    private JSONObject buildParamsEncrypt() {
        JSONObject wrapper = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            wrapper.put("appId", appConfig.appId);
            content.put("接口加密开关", enabled);
            wrapper.put("config", content);
        } catch (Throwable ignored) {
        }
        return wrapper;
    }

    private JSONObject buildPrivate() {
        JSONObject wrapper = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            wrapper.put("appId", appConfig.appId);
            content.put("隐私模式开关", enabled);
            wrapper.put("config", content);
        } catch (Throwable ignored) {
        }
        return wrapper;
    }

    public final boolean   enabled;
    public final AppConfig appConfig;
    public final int       switchType;
}
