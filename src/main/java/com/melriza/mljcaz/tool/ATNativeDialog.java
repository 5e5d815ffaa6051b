/*
 * Shows a full-screen dialog that holds a native ad view, asks for an ad once the view has been
 * laid out, and tries to render it five seconds later. The ATNative loader and the current
 * NativeAd are static, so every dialog shares them. The loader is built on the first request and
 * reused after that. Rendering checks that an ad is ready, destroys the ad held before and binds
 * the new one. The close button clears the view, destroys the held ad and dismisses the dialog.
 */
package com.melriza.mljcaz.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.custom.FullScreenDialog;

import java.util.HashMap;
import java.util.Map;

public class ATNativeDialog {

    /**
     * Built on the first load_atnativr call and reused after that; showNativeAd returns early
     * while this is still null.
     */
    private static ATNative atNative;
    private static String adPlacementId = "YOUR_PLACEMENT_ID";
    /**
     * The ad now bound to a view; showNativeAd destroys the previous one before replacing it, and
     * the close button destroys it too.
     */
    private static NativeAd mNativeAd;

    public static void showATNativeDialog(Context instance) {

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(instance).inflate(R.layout.show_atnative_lay, null);
        //调用封装好的Dialog
        FullScreenDialog reward_activityDialog = new FullScreenDialog(instance);

        ATNativeAdView native_ad_view = layout.findViewById(R.id.native_ad_view);
        ImageView img_close = layout.findViewById(R.id.img_close);

        // post runs after the view is attached and measured, so getWidth and getHeight in
        // load_atnativr give real sizes instead of 0.
        native_ad_view.post(new Runnable() {
            @Override
            public void run() {
                // 视图布局完成后按其尺寸请求广告。
                load_atnativr(instance, native_ad_view);
            }
        });

        // Display is tried once, 5000 ms after the dialog opens; if no ad is ready by then,
        // showNativeAd returns and nothing tries again.
        native_ad_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNativeAd(native_ad_view);
                // 调用showNativeAd()取出广告对象进行渲染。
            }
        }, 5000);


        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                native_ad_view.removeAllViews();
                if (mNativeAd != null) {
                    mNativeAd.destory();
                }

                reward_activityDialog.dismiss();
            }
        });


        reward_activityDialog.show();
        reward_activityDialog.setCanceledOnTouchOutside(false);
        reward_activityDialog.getWindow().setContentView(layout);

    }


    /**
     * The network listener callbacks are empty, so load success or failure is seen only later,
     * through checkAdStatus in showNativeAd.
     */
    private static void load_atnativr(Context instance, ATNativeAdView native_ad_view) {

        if (atNative == null) {
            atNative = new ATNative(instance, adPlacementId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                }

                @Override
                public void onNativeAdLoadFail(AdError error) {
                    // 广告加载失败。
                }
            });
        }

        // The container's size in pixels, measured after layout, becomes the requested ad size.
        int mWidth = native_ad_view.getWidth();
        int mHeight = native_ad_view.getHeight();

        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", mWidth);
        localMap.put("key_height", mHeight);
        localMap.put("tt_image_height", 0);
        localMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        // Extras are set before makeAdRequest so that the request carries this container's size.
        atNative.setLocalExtra(localMap);

        atNative.makeAdRequest();


    }


    private static void showNativeAd(ATNativeAdView native_ad_view) {
        // The scenario entry is recorded with an empty scenario id, before either early return.
        ATNative.entryAdScenario(adPlacementId, "");
        if (atNative == null) {
            // 尚未创建广告对象，无法展示。
            return;
        }
        // Only an ad reported as ready is shown; otherwise nothing is rendered.
        ATAdStatusInfo atAdStatusInfo = atNative.checkAdStatus();
        boolean isReady = atAdStatusInfo.isReady();
        if (!isReady) {
            return;
        }


        // 获取广告对象
        NativeAd nativeAd = atNative.getNativeAd();
        if (nativeAd != null) {
            // The old ad is destroyed before the field is overwritten, so it is not left
            // undestroyed once replaced.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            // Every event callback is empty; impressions, clicks and video progress are ignored.
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {

                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {

                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {

                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {

                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }
            });

            // Express ads are first rendered into the container; every ad then goes through
            // prepare, which binds it to the view.
            if (mNativeAd.isNativeExpress()) {
                mNativeAd.renderAdContainer(native_ad_view, null);
            }
            mNativeAd.prepare(native_ad_view, null);
        }
    }
}
