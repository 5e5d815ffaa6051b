/*
 * Implements many small callback interfaces in one class and picks behaviour per instance from the
 * integer type given to the constructor. Type 26 validates network-info results, type 5 matches
 * messages held in a holder, types 6 and 7 talk to two different identifier services over binder,
 * and other values take default branches. The context constructor instead derives a process-wide
 * device UUID, trying a stored value, then the Android ID, then a random one, and persists it;
 * getOrCreateDeviceId caches its string. Static helpers fetch a remote report result by polling,
 * map mobile subtypes to network types, load crash-protector rules from config and report defended
 * crashes.
 */
package app.identity;

import apdid.ApdidInput;
import apdid.ApdidResult;

import config.ConfigProvider;

import core.ConfigFlags;
import core.ConfigHolder;
import core.MessageHolder;
import core.MessageMatcher;
import core.TaskExecutor;

import crashdata.CrashHeaderBuilder;
import crashdata.CrashKeyUtil;

import crashlog.CrashCallback;
import crashlog.CrashLogger;

import deviceid.DidInterface;
import deviceid.DidStub;
import deviceid.IdAidlProxy;
import deviceid.IdlAidlStub;
import deviceid.OpenDeviceProxy;
import deviceid.OpenDeviceStub;

import enums.EnumUtils;

import feature.FeatureCheck;
import feature.ParamsProvider;

import ids.IdProvider;

import imageio.ImageWriter;

import imaging.ImageOptions;
import imaging.ImageTranscoder;

import json.JsonUtils;

import logging.LogManager;
import logging.Logger;

import netcache.NetworkCache;
import netcache.NetworkInfoTask;
import netcache.ResultValidator;

import oaid.DeviceInfoProvider;
import app.device.OaidResult;

import params.ParamsHost;

import parcel.ParcelHolder;

import process.ProcessUtils;

import protector.EpisodeSelectCallback;
import protector.ProtectorRule;

import provider.DataReportProvider;

import recorder.CrashRecorder;

import report.DataReportTask;
import report.ReportSwitch;
import app.network.ReportTask;

import resource.ImageEncoderFactory;
import resource.ImageResource;

import rpc.DataReportClient;

import storage.AlogStore;

import supplementary.SupplementaryDidInterface;
import supplementary.SupplementaryDidProxy;
import supplementary.SupplementaryDidStub;

import util.IoUtils;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.apm.applog.AppLog;
import com.apm.insight.CrashType;
import com.apm.insight.ICommonParams;
import com.apm.insight.MonitorCrash;
import com.apm.insight.entity.Header;
import com.apm.insight.g_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.n_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.core.os.ParcelableCompatCreatorCallbacks;

/**
 * isValid, readIdFromProxy, asInterface and matches branch only on type, so an instance built for
 * one role gives the default branch's behaviour in the others.
 */
public class IdentityHub implements ICommonParams, MessageMatcher, DeviceInfoProvider,
        IdProvider, ConfigProvider, ParamsProvider, CrashCallback, DataReportProvider,
        ParcelableCompatCreatorCallbacks, ImageTranscoder, n_2, ResultValidator, FeatureCheck, ParamsHost {

    /**
     * The context constructor sets this to 0, so such instances always take the default branches.
     */
    public final int type;

    public static IdentityHub appInstance;
    public static IdentityHub sharedInstance;

    public IdentityHub(int type) {
        this.type = type;
    }

    /**
     * Used for its side effect: fills the static deviceUuid once per process through
     * double-checked locking on the class. The unlocked check relies on deviceUuid being volatile.
     */
    public IdentityHub(Context context) {
        type = 0;
        if (deviceUuid == null) {
            synchronized (IdentityHub.class) {
                if (deviceUuid == null) {
                    CrashLogger logger = CrashLogger.getDefault();
                    String stored = null;
                    try {
                        // Reads a previously written UUID from the default logger's file location;
                        // any failure leaves stored null, so derivation moves on to the Android
                        // ID.
                        stored = AlogStore.readUuid(((File) logger.file).getAbsolutePath());
                    } catch (Throwable ignored) {
                    }
                    if (stored != null) {
                        try {
                            // A malformed stored string is ignored and handled like a missing one.
                            deviceUuid = UUID.fromString(stored);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    if (deviceUuid == null) {
                        String androidId = null;
                        try {
                            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                        } catch (Throwable ignored) {
                        }
                        try {
                            if (androidId != null) {
                                // A name-based UUID from the UTF-8 bytes, so the same Android ID
                                // always yields the same UUID.
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                // Without an Android ID a random UUID is used, and it is only
                                // stable across processes if the write below succeeds.
                                deviceUuid = UUID.randomUUID();
                            }
                        } catch (Throwable ignored) {
                        }
                        try {
                            CrashLogger defaultLogger = CrashLogger.getDefault();
                            // Persisting lets later processes take the stored-value path. If
                            // deviceUuid is still null here, toString throws and the catch
                            // swallows it.
                            AlogStore.writeUuid(deviceUuid.toString(), (File) defaultLogger.file, false);
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Written only inside the class-locked block; volatile so the outer null check sees a fully
     * published value.
     */
    public static volatile UUID deviceUuid;

    /**
     * Dereferenced by fetchApdid for any non-null input, so it must be set before such a call.
     */
    public static DataReportClient reportClient;
    /**
     * The empty string means no id has been derived yet.
     */
    public static String cachedDeviceId = "";

    /**
     * If UUID derivation fails completely, cachedDeviceId stays empty and every later call tries
     * again. The constructor's own lock is the same class lock, which is re-entrant.
     */
    public static synchronized String getOrCreateDeviceId(Context context) {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            new IdentityHub(context);
            if (deviceUuid != null) {
                cachedDeviceId = deviceUuid.toString();
            }
        }
        return cachedDeviceId;
    }

    /**
     * Returns the AppLog device id, or an empty string when AppLog has no instance.
     */
    @Override
    public String getDeviceId() {
        AppLog instance = AppLog.getInstance(g_2.a().Q());
        if (instance != null) {
            return instance.getDid();
        }
        return "";
    }

    @Override
    public Map getCommonParams() {
        return new HashMap<>();
    }

    @Override
    public boolean isAndroidQPlus(Context context) {
        // An SDK_INT above 28 means API 29 or later.
        return Build.VERSION.SDK_INT > 28;
    }

    public boolean shouldHandle(String packageName) {
        return true;
    }

    @Override
    public boolean encode(Object resultObj, File outputFile, ImageOptions options) {
        // The resource must wrap a GifDrawable; any other type fails with an uncaught
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((ImageResource) resultObj).get();
        boolean success = false;
        try {
            // A read-only view shares the bytes but has its own position, so writing does not move
            // the source buffer's position.
            ImageWriter.write(drawable.n.a.a.d.asReadOnlyBuffer(), outputFile);
            success = true;
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are enabled for the
            // tag; false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return success;
    }

    @Override
    public int getEncodeType(ImageOptions options) {
        return 1;
    }

    @Override
    public void setDataSource(MediaExtractor extractor, Object source) throws IOException {
        // The source must be an AssetFileDescriptor; offset and length limit reading to the
        // asset's byte range within the descriptor's file.
        AssetFileDescriptor assetFd = (AssetFileDescriptor) source;
        extractor.setDataSource(
                assetFd.getFileDescriptor(),
                assetFd.getStartOffset(),
                assetFd.getLength()
        );
    }

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object source) {
        AssetFileDescriptor assetFd = (AssetFileDescriptor) source;
        retriever.setDataSource(
                assetFd.getFileDescriptor(),
                assetFd.getStartOffset(),
                assetFd.getLength()
        );
    }

    @Override
    public Object[] newArray(int length) {
        return new ParcelHolder[length];
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to the loader of ParcelHolder, and whichever loader is used is
        // also stored on the holder.
        ClassLoader effectiveLoader = classLoader != null
                ? classLoader
                : ParcelHolder.class.getClassLoader();
        ParcelHolder holder = new ParcelHolder(parcel);
        // The int is read before the parcelable, so the data must have been written in that same
        // order.
        holder.intValue = parcel.readInt();
        holder.parcelable = parcel.readParcelable(effectiveLoader);
        holder.loader = effectiveLoader;
        return holder;
    }

    @Override
    public Object createEncoderFactory() {
        return new ImageEncoderFactory();
    }

    @Override
    public Boolean isValid(Object ctx) {
        // Type 26 accepts a NetworkInfo or null, which is how getNetworkType validates its cached
        // fetch; every other type accepts a String or null. Any other object yields false.
        switch (type) {
            case 26:
                return ctx instanceof NetworkInfo || ctx == null;
            default:
                return ctx instanceof String || ctx == null;
        }
    }

    @Override
    public void onRelease(Object resource) {
    }

    @Override
    public Object readIdFromProxy(Object stub) throws RemoteException {
        // Each branch casts the stub to the proxy class that asInterface builds for the same type
        // and reads through its remote binder; a null stub returns null.
        switch (this.type) {
            case 6: {
                DidInterface didInterface = (DidInterface) stub;
                String id;
                if (didInterface == null) {
                    id = null;
                } else {
                    IdAidlProxy proxy = (IdAidlProxy) didInterface;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        // The interface token must match the descriptor the remote side checks,
                        // and transaction code 3 selects the remote method. readException rethrows
                        // any error the service reported before the string is read.
                        data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                        proxy.remote.transact(3, data, reply, 0);
                        reply.readException();
                        id = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                return id;
            }
            case 7: {
                OpenDeviceStub service = (OpenDeviceStub) stub;
                Pair pair;
                if (service == null) {
                    pair = null;
                } else {
                    // Two separate transactions on one binder: code 1 returns the identifier
                    // string and code 2 returns an int. The result is a Pair of that string and a
                    // Boolean.
                    IBinder remote = ((OpenDeviceProxy) service).remote;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    boolean trueValue;
                    String oaid;
                    try {
                        data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                        trueValue = true;
                        remote.transact(1, data, reply, 0);
                        reply.readException();
                        oaid = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    Parcel limitData = Parcel.obtain();
                    Parcel limitReply = Parcel.obtain();
                    boolean limitTracking;
                    try {
                        limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                        remote.transact(2, limitData, limitReply, 0);
                        limitReply.readException();
                        // trueValue is always true here, so a non-zero int gives true and 0 gives
                        // false.
                        limitTracking = limitReply.readInt() == 0 ? false : trueValue;
                    } finally {
                        limitReply.recycle();
                        limitData.recycle();
                    }
                    Boolean limitValue = limitTracking;
                    pair = new Pair<>(oaid, limitValue);
                }
                return pair;
            }
            default: {
                // Same exchange as type 6, with the same token and code 3, but through a different
                // proxy class.
                SupplementaryDidInterface didInterface = (SupplementaryDidInterface) stub;
                String id;
                if (didInterface == null) {
                    id = null;
                } else {
                    SupplementaryDidProxy proxy = (SupplementaryDidProxy) didInterface;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                        proxy.remote.transact(3, data, reply, 0);
                        reply.readException();
                        id = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
                return id;
            }
        }
    }

    @Override
    public Map getPluginInfo() {
        return null;
    }

    @Override
    public Object asInterface(IBinder binder) {
        // A null binder yields null. When the binder lives in this process, queryLocalInterface
        // returns the local object and it is used directly; otherwise a new proxy wraps the
        // binder.
        Object result = null;
        switch (this.type) {
            case 6: {
                int stubFlag = DidStub.initFlag;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (local != null && local instanceof DidInterface) {
                        result = (DidInterface) local;
                    } else {
                        IdAidlProxy proxy = new IdAidlProxy();
                        result = proxy;
                        proxy.remote = binder;
                    }
                }
                return result;
            }
            case 7: {
                int stubFlag = IdlAidlStub.initFlag;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    if (local != null && local instanceof OpenDeviceStub) {
                        result = (OpenDeviceStub) local;
                    } else {
                        OpenDeviceProxy proxy = new OpenDeviceProxy();
                        result = proxy;
                        proxy.remote = binder;
                    }
                }
                return result;
            }
            default: {
                int stubFlag = SupplementaryDidStub.initFlag;
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    if (local != null && local instanceof SupplementaryDidInterface) {
                        result = (SupplementaryDidInterface) local;
                    } else {
                        SupplementaryDidProxy proxy = new SupplementaryDidProxy();
                        result = proxy;
                        proxy.remote = binder;
                    }
                }
                return result;
            }
        }
    }

    @Override
    public List getPatchInfo() {
        return null;
    }

    @Override
    public long getUserId() {
        return 0L;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public boolean matches(Runnable callback, Object context) {
        switch (type) {
            default:
                // Default branch: context must be a Message or null; it matches when the Message's
                // callback equals the given Runnable.
                Message message = (Message) context;
                return message != null && callback.equals(message.getCallback());
            case 5:
                // Type 5 unwraps the Message from a holder first; a null holder or a null message
                // never matches.
                MessageHolder holder = (MessageHolder) context;
                return holder != null && holder.message != null &&
                        callback.equals(holder.message.getCallback());
        }
    }

    @Override
    public OaidResult getOaid(Context context) {
        try {
            Uri uri = Uri.parse("content://cn.nubia.identity/identity");
            ContentResolver resolver = context.getContentResolver();

            Bundle result = null;
            // The provider is reached through its call method; a null client means the provider is
            // absent and the method returns null.
            ContentProviderClient client = resolver.acquireContentProviderClient(uri);
            if (client != null) {
                result = client.call("getOAID", null, null);
                client.close();
            }

            if (result == null) return null;

            // The code defaults to -1 when absent, so only an explicit 0 counts as success. Any
            // other code logs the provider's message if there is one and returns null.
            int code = result.getInt("code", -1);
            if (code == 0) {
                OaidResult oaidResult = new OaidResult(0);
                oaidResult.id = result.getString("id");
                return oaidResult;
            }

            String message = result.getString("message");
            if (!TextUtils.isEmpty(message)) {
                Logger logger = LogManager.get();
                Object[] args = new Object[0];
                ((LogManager) logger).logMessage(1, null, message, args);
            }
        } catch (Exception e) {
            Logger logger = LogManager.get();
            Object[] args = new Object[0];
            ((LogManager) logger).logException(1, e, "getOaid failed", args);
        }
        // Every non-success path, including a thrown exception, ends here with null.
        return null;
    }

    public ApdidResult fetchApdid(ApdidInput input) throws InterruptedException {
        DataReportRequest request = null;
        // Null input builds no request, so nothing is sent and the method returns null.
        if (input != null) {
            request = new DataReportRequest();
            request.os = input.os;
            request.rpcVersion = input.rpcVersion;
            request.bizType = "1";

            HashMap<String, String> bizData = new HashMap<>();
            request.bizData = bizData;
            bizData.put("apdid", input.apdid);
            // All four input fields go into the same bizData map, null values included.
            request.bizData.put("apdidToken", input.apdidToken);
            request.bizData.put("umidToken", input.umidToken);
            request.bizData.put("dynamicKey", input.dynamicKey);
            request.deviceData = input.deviceData;
        }

        DataReportClient client = reportClient;
        DataReportResult reportResult;
        if (request == null) {
            reportResult = null;
        } else {
            // With no service on the client, no thread starts and lastResult is read as it
            // currently stands.
            if (client.service != null) {
                // Clearing the shared static before starting the thread lets the poll loop tell a
                // fresh result from an earlier one.
                DataReportClient.lastResult = null;
                new Thread(new DataReportTask(client, request, 3, false)).start();
                // Poll every 50 ms until the report thread publishes a result or the wait runs out
                for (int remaining = 300000; DataReportClient.lastResult == null && remaining >= 0; remaining -= 50) {
                    // The counter drops by 50 from 300000 to 0 inclusive, so the loop sleeps at
                    // most 6001 times, about five minutes, and stops early once lastResult is
                    // non-null.
                    Thread.sleep(50L);
                }
            }
            reportResult = DataReportClient.lastResult;
        }

        ApdidResult result = new ApdidResult();
        result.success = false;
        result.resultCode = "";
        result.apseDegrade = "";

        // With no result the defaults above are discarded, and the caller gets null rather than a
        // failed ApdidResult.
        if (reportResult == null) return null;

        result.success = reportResult.success;
        result.resultCode = reportResult.resultCode;

        Map<String, String> data = reportResult.resultData;
        if (data != null) {
            result.apdid = data.get("apdid");
            result.apdidToken = data.get("apdidToken");
            result.dynamicKey = data.get("dynamicKey");
            result.timeInterval = data.get("timeInterval");
            result.webrtcUrl = data.get("webrtcUrl");
            result.extraInfo = "";

            // Takes single characters at index 0 and 2. For "101" both flags become "1"; for "10"
            // only drmFlagFirst is set.
            String drm = data.get("drmSwitch");
            if (IoUtils.isNotEmpty(drm)) {
                if (drm.length() >= 1) result.drmFlagFirst = "" + drm.charAt(0);
                if (drm.length() >= 3) result.drmFlagThird = "" + drm.charAt(2);
            }

            // apseDegrade keeps its empty default unless the key exists; a key mapped to null
            // gives null.
            if (data.containsKey("apse_degrade")) {
                result.apseDegrade = data.get("apse_degrade");
            }
        }
        return result;
    }

    public static int getNetworkType(Context context) {
        // 16 is returned when no info arrives, when the network is neither mobile (type 0) nor
        // Wi-Fi (type 1), or when anything throws.
        int networkType = 16;
        try {
            ConcurrentHashMap cache = NetworkCache.cache;
            Context appContext = context == null ? null : context.getApplicationContext();
            TimeUnit unit = TimeUnit.SECONDS;
            // A type-26 instance serves as the validator, so the cached fetch accepts only a
            // NetworkInfo or null.
            NetworkInfo networkInfo = (NetworkInfo) NetworkCache.fetch(2, 10L, unit, new IdentityHub(26),
                    new NetworkInfoTask(appContext), false, 10L, unit, null, false);

            if (networkInfo != null) {
                if (networkInfo.getType() == 0) {
                    int subtype = networkInfo.getSubtype();
                    // Return the first type whose mobile subtype matches the active one
                    for (int candidate : EnumUtils.values(16)) {
                        int candidateSubtype;
                        switch (candidate) {
                            case 1: candidateSubtype = 0; break;
                            case 2: candidateSubtype = 1; break;
                            case 3: candidateSubtype = 2; break;
                            case 4: candidateSubtype = 4; break;
                            case 5: candidateSubtype = 5; break;
                            case 6: candidateSubtype = 6; break;
                            case 7: candidateSubtype = 12; break;
                            case 8: candidateSubtype = 8; break;
                            case 9: candidateSubtype = 3; break;
                            case 10: candidateSubtype = 13; break;
                            case 11: candidateSubtype = 11; break;
                            case 12: candidateSubtype = 9; break;
                            case 13: candidateSubtype = 10; break;
                            case 14: candidateSubtype = 15; break;
                            case 15: candidateSubtype = 20; break;
                            case 16: candidateSubtype = -1; break;
                            // A value outside 1 to 16 throws a NullPointerException, which the
                            // outer catch turns into the default 16. Example: with subtype 13,
                            // candidate 10 is the first match and 10 is returned.
                            default: throw null;
                        }
                        if (candidateSubtype == subtype) {
                            networkType = candidate;
                            break;
                        }
                    }
                } else if (networkInfo.getType() == 1) {
                    // Wi-Fi maps straight to 1 without using the subtype table.
                    networkType = 1;
                }
            }
        } catch (Exception ignored) {
        }
        return networkType;
    }

    @Override
    public boolean isSupported(Context context) {
        return false;
    }

    /**
     * The result is never null; it is empty when the config holder, its config or the
     * protector_module metas array is missing.
     */
    public static ArrayList<ProtectorRule> loadProtectorRules() {
        ArrayList<ProtectorRule> rules = new ArrayList<>();
        int configFlag = ConfigFlags.value;
        JSONArray metas = null;
        try {
            JSONObject config = ((ConfigHolder) ConfigHolder.configs.get(
                    CrashKeyUtil.getCrashKey(com.apm.insight.f.b_3))).config;
            if (config != null) {
                metas = JsonUtils.optArray(config, "protector_module", "metas");
            }
        } catch (Throwable ignored) {
        }

        if (metas == null) return rules;

        try {
            for (int i = 0; i < metas.length(); i++) {
                // optJSONObject gives null for a non-object element, so the next read throws; the
                // catch then ends the loop and keeps the rules already added.
                JSONObject item = metas.optJSONObject(i);
                ProtectorRule rule = new ProtectorRule();

                String cls = item.optString("clazzName");
                // A lone "-" is stored as an empty class name, and the same rule applies to
                // methodName. Missing keys become empty strings through optString.
                rule.className = TextUtils.equals("-", cls) ? "" : cls;

                rule.ruleId = item.optString("rule_id");
                rule.throwableClassName = item.optString("throwableClassName");

                String method = item.optString("methodName");
                rule.methodName = TextUtils.equals("-", method) ? "" : method;

                rule.threadName = item.optString("threadName");
                rule.processName = item.optString("processName");
                rule.detailMessage = item.optString("detailMessage");

                rules.add(rule);
            }
        } catch (Throwable ignored) {
        }
        return rules;
    }

    public static void reportCrashDefend(Throwable throwable, Thread thread, ProtectorRule rule, String crashMd5, String crashUuid) {
        // Builds a crash_defend event: the builder carries an episode callback holding the rule,
        // throwable and thread, and the header is filled with runtime data before the record step.
        CrashHeaderBuilder builder = CrashLogger.getInstance().createBuilder(CrashType.PORTRAIT,
                new EpisodeSelectCallback(0, rule, throwable, thread));

        Context context = g_2.a;
        Header header = Header.a();
        header.j();
        header.k();
        header.h();
        Header.addRuntimeHeader(header.a);
        Header.f(header);

        // Recording runs before the event fields are added, so it sees the builder without
        // event_type, crash_md5 and crash_uuid.
        CrashRecorder.record(builder, header, CrashType.PORTRAIT);

        JSONObject report = new JSONObject();
        try {
            builder.put("event_type", "crash_defend");
            builder.put("crash_md5", crashMd5);
            builder.put("crash_uuid", crashUuid);
            // If any put before this point throws, report stays empty. If the header put throws,
            // report holds only data and is still submitted.
            ProcessUtils.store(g_2.a, builder.data);
            report.put("data", builder.data);
            report.put("header", header.a);
        } catch (Throwable ignored) {
        }

        ReportSwitch.instance();
        // An empty report is not queued; a non-empty one is uploaded by a task on the shared
        // executor.
        if (report.length() != 0) {
            TaskExecutor.getInstance().submit(new ReportTask(report, 1));
        }

        MonitorCrash monitor = com.apm.insight.f.b_3;
        // The monitor is tagged even when no report was queued.
        if (monitor != null) {
            monitor.addTags("crash_after_portrait", "true");
        }
    }
}
