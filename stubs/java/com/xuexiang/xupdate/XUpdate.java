// Stand-in for the XUpdate library, which no registry serves. init() keeps the app's HTTP service,
// request method and common parameters; update() asks that service for the update URL, reads the
// JSON answer's versionCode and, when it is above the installed one, shows a plain prompt. Nothing
// is downloaded or installed. debug, wifi-only, auto mode and silent install are accepted: this
// stand-in checks on any network and always asks the user.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.UpdateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private final Map<String, Object> params = new HashMap<>();
    private boolean isGet = true;
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application application) {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public void update() {
            XUpdate x = INSTANCE;
            if (x.httpService == null) {
                fail(new UpdateError("XUpdate has no http service: init was not called", null));
                return;
            }
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    new Handler(Looper.getMainLooper()).post(() -> check(result));
                }

                @Override
                public void onError(Throwable throwable) {
                    new Handler(Looper.getMainLooper()).post(() -> fail(new UpdateError("update check failed", throwable)));
                }
            };
            Map<String, Object> params = new HashMap<>(x.params);
            if (x.isGet) {
                x.httpService.asyncGet(updateUrl, params, callback);
            } else {
                x.httpService.asyncPost(updateUrl, params, callback);
            }
        }

        private void check(String result) {
            int versionCode;
            try {
                versionCode = new JSONObject(result).getInt("versionCode");
            } catch (JSONException e) {
                fail(new UpdateError("update answer has no versionCode", e));
                return;
            }
            if (versionCode > UpdateUtils.getVersionCode(context)) {
                new AlertDialog.Builder(context)
                        .setTitle("发现新版本")
                        .setMessage("versionCode " + versionCode)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        }

        private static void fail(UpdateError error) {
            if (INSTANCE.failureListener != null) {
                INSTANCE.failureListener.onFailure(error);
            }
        }
    }
}
