/*
 * Gives device details: the manufacturer and model joined by an underscore, and the locality of
 * the last known location found by reverse geocoding. Each location method returns an empty string
 * when no value is available.
 */
package com.melriza.mljcaz.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {

    /**
     * 获取设备型号 + 品牌
     *
     * @return 品牌_型号
     **/
    public static String getDeviceModel() {
        String brand = Build.MANUFACTURER;
        String devicemodel = Build.MODEL;
        // Example: MANUFACTURER "X" and MODEL "Y" give "X_Y".
        return brand + "_" + devicemodel;
    }


    /**
     * Ignores its context and always returns an empty string.
     */
    public static String getLocal(Context mContext) {
        return "";
    }


    public static String getLocal_new(Context mContext) {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);  //高精度
        // Passing true limits the choice to enabled providers; null or an empty name means none
        // can be used.
        String provider = locationManager.getBestProvider(criteria, true); //获取最合适的可用定位提供者
        if (provider != null && !provider.equals("")) {
            // Only the cached fix is read and no new location request is made, so this is null
            // when the provider has no fix yet.
            @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(provider); //获取最后已知位置
            if (location != null) {

                //获取地址信息:城市、街道等信息
                Geocoder gc = new Geocoder(mContext, Locale.getDefault());
                List<Address> addresses_near = null;
                try {
                    // Asks for at most one address; getLocality may itself be null, and it is then
                    // returned as it is.
                    addresses_near = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses_near != null && addresses_near.size() > 0) {
                        return addresses_near.get(0).getLocality();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when there is no provider, no fix, no address, or after an IOException from the
        // geocoder.
        return "";
    }


}
