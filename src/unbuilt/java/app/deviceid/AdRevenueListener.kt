/*
 * Selects its behaviour per method from the integer `type` given at construction, so one class
 * serves as many callback interfaces: bitmap allocation and recycling, media data-source setup,
 * HTTP forwarding, native log forwarding, runnable-to-message matching and reading device
 * identifiers over Binder. The companion keeps a lazily built instance plus a worker HandlerThread
 * and its IdentifierHandler, all created by getInstance, which also reads a system property into
 * identifierSupported. queryIdByType needs that handler, so getInstance must run first; it then
 * posts a message and blocks on `lock`. For identifiers, asInterface turns an IBinder into a local
 * interface or proxy for a type, and readId transacts on that proxy.
 */
package app.deviceid

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.device.HttpRequester
import app.device.MacAddressSource
import app.network.HttpResponse
import binder.IdServiceBinder
import bitmap.BitmapPool
import cache.FontSizeHandler
import callback.SdkCallback
import check.ContextCheck
import decode.DecodeCallbacks
import decode.MediaInitializer
import decode.ULogConsole
import deviceidservice.MsaIdService
import deviceidservice.MsaIdServiceProxy
import deviceidservice.MsaIdServiceStub
import deviceidservice.SamsungDeviceIdProxy
import deviceidservice.SamsungDeviceIdService
import deviceidservice.SamsungDeviceIdStub
import deviceidservice.ZuiDeviceIdInterface
import deviceidservice.ZuiDeviceIdProxy
import deviceidservice.ZuiDeviceIdStub
import factory.ObjectFactory
import app.crashreport.AppConfig
import identifier.IdentifierConfig
import identifier.IdentifierHandler
import logging.LogManager
import message.CallbackMatcher
import meta.ContextHolder
import meta.LogTags
import msa.MsaIdInterface
import msa.MsaIdProxy
import msa.MsaIdStub
import queue.MessageEntry
import rtc.RtcLogConfig
import util.ContextUtils
import validation.ValueCheck
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.apm.insight.c
import com.apm.insight.d_2
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.g_2
import com.bumptech.glide.manager.h_2
import com.bumptech.glide.manager.k_2
import com.bumptech.glide.manager.n_2
import com.bytertc.volcbaselog.VolcBaseLogNative
import com.ss.ttvideoengine.utils.TTVideoEngineLogListener
import java.net.HttpURLConnection
import java.net.NetworkInterface
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap

/**
 * `type` picks the branch in each method that switches on it. Only 5, 6, 7, 8, 17 and 25 are
 * tested below, and any other value takes each method's else branch.
 */
class AdRevenueListener(val type: Int) : MacAddressSource, c, d_2, IdServiceBinder, HttpRequester, ObjectFactory,
    BitmapPool, SdkCallback, ATAdRevenueListener, DecodeCallbacks, MediaInitializer, h_2, g_2, n_2,
    ContextCheck, TTVideoEngineLogListener, CallbackMatcher, ValueCheck {

    /**
     * Both arguments are ignored and the object is built with type 23. No method tests for 23, so
     * every switch takes its else branch.
     */
    constructor(retriever: k_2, manager: FragmentManager) : this(23)

	companion object {

        // Always the application context, taken from whatever Context is passed to getInstance,
        // never the passed context itself.
        var appContext: Context? = null
        // Written only by checkIdentifierSupported. It is true only when the system property reads
        // exactly "1".
        var identifierSupported = false
        var identifierConfig: IdentifierConfig? = null
        var handlerThread: HandlerThread? = null
        var sqlHandler: IdentifierHandler? = null
        // Result slot that queryIdByType inspects after its wait. Only for type 0 is it copied
        // into vaidValue before being cleared.
        var oaidValue: String? = null
        var vaidValue: String? = null

        // Volatile, so the unsynchronized null checks in getInstance see a write made on another
        // thread.
        @Volatile
        var instance: AdRevenueListener? = null

        @Volatile
        var sharedPref: ContextHolder? = null
        // Monitor that queryIdByType waits on. Its wait ends before two seconds only if something
        // calls notify on this same object.
        val lock = Any()


        // The first block creates a type-0 instance. The second runs while sharedPref is null and
        // starts the worker thread, builds its handler and a ContextHolder with the application
        // context, then reads the identifier property. The returned instance is non-null once the
        // first block has run.
        fun getInstance(context: Context): AdRevenueListener? {
            if (instance == null) {
                synchronized(AdRevenueListener::class.java) {
                    appContext = context.applicationContext
                    instance = AdRevenueListener(0)
                }
            }
            if (sharedPref == null) {
                synchronized(AdRevenueListener::class.java) {
                    appContext = context.applicationContext
                    handlerThread = HandlerThread("SqlWorkThread")
                    // start() must come first: getLooper returns null for a thread that was never
                    // started, and after start it blocks until the looper exists.
                    handlerThread!!.start()
                    sqlHandler = IdentifierHandler(handlerThread!!.looper, 1)
                    val holder = ContextHolder()
                    holder.context = appContext
                    sharedPref = holder
                    checkIdentifierSupported()
                }
            }
            return instance
        }

        // Posts the query to the worker handler and waits up to two seconds for its answer.
        fun queryIdByType(type: Int) {
            // wait() may only be called while holding the monitor, or it throws
            // IllegalMonitorStateException. Holding `lock` for the whole exchange also keeps one
            // query in flight at a time.
            synchronized(lock) {
                val msg = sqlHandler!!.obtainMessage()
                msg.what = 11
                val bundle = Bundle()
                bundle.putInt("type", type)
                // Types 1 and 2 also get an "appid" key, set to null, in the bundle next to
                // "type".
                if (type == 1 || type == 2) {
                    bundle.putString("appid", null)
                }
                msg.data = bundle
                sqlHandler!!.sendMessage(msg)
                // uptimeMillis is used because it does not jump when the wall clock is changed.
                val millis = SystemClock.uptimeMillis()
                try {
                    (lock as java.lang.Object).wait(2000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // An elapsed time under 2000 ms counts as answered. For example, a notify after
                // 350 ms gives 350 < 2000 and reaches the type checks, while a full 2000 ms wait
                // is only logged as a timeout.
                if (SystemClock.uptimeMillis() - millis < 2000) {
                    // Type 0 moves oaidValue into vaidValue and clears it. Type 1 logs "get vaid
                    // failed" when it is null and clears it otherwise. Type 2 logs "get aaid
                    // failed" when null and clears it either way. Type 4 clears it. Any other type
                    // leaves it as is.
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                if (type == 4) {
                                    oaidValue = null
                                }
                            } else if (oaidValue != null) {
                                oaidValue = null
                            } else {
                                Log.e("VMS_IDLG_SDK_Client", "get aaid failed")
                                oaidValue = null
                            }
                        } else if (oaidValue != null) {
                            oaidValue = null
                        } else {
                            Log.e("VMS_IDLG_SDK_Client", "get vaid failed")
                        }
                    } else {
                        vaidValue = oaidValue
                        oaidValue = null
                    }
                } else {
                    Log.d("VMS_IDLG_SDK_Client", "query timeout")
                }
            }
        }

        // Calls the hidden SystemProperties.get through reflection with the default "unknown". The
        // class is passed as the receiver, which invoke ignores for a static method. A missing
        // property gives "unknown" and any failure gives "0", so both leave identifierSupported
        // false.
        fun checkIdentifierSupported() {
            var isBeta: String?
            try {
                isBeta = try {
                    val systemPropertiesClass =
                        Class.forName("android.os.SystemProperties")
                    systemPropertiesClass.getMethod(
                        "get",
                        *arrayOf<Class<*>>(String::class.java, String::class.java)
                    ).invoke(
                        systemPropertiesClass, *arrayOf<Any>(
                            "persist.sys.identifierid.supported", "unknown"
                        )
                    ) as String?
                } catch (e: Exception) {
                    e.printStackTrace()
                    "0"
                }
            } catch (th: Throwable) {
                // The outer catch also covers Errors such as linkage failures, which the inner
                // catch of Exception does not.
                isBeta = "0"
            }
            identifierSupported = "1" == isBeta
        }
    }

	/**
	 * Both branches give the same result: true for a String or for null, false for any other
	 * value.
	 */
	override fun test(o: Any?): Boolean {
            when (this.type) {
                25 -> {
                    return o is String || o == null
                }
                else -> {
                    return o is String || o == null
                }
            }
        }

	/**
	 * Always allocates a new bitmap. A null config makes `!!` throw NullPointerException.
	 */
	override fun get(i: Int, i2: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(i, i2, config!!)
    }

	/**
	 * The bitmap is recycled, not kept, so the caller must not draw it after handing it in.
	 */
	override fun put(bitmap: Bitmap) { bitmap.recycle() }

	/**
	 * Passes the string to the native log writer with the handle held in RtcLogConfig and the
	 * fixed level argument 1.
	 */
	override fun consoleLog(str: String?) {
            VolcBaseLogNative.writeLogContent(RtcLogConfig.logHandle, 1, str)
        }

	/**
	 * Each call builds a new FontSizeHandler around a new SHA-256 digest. Java platforms must
	 * provide SHA-256, and the checked exception is rethrown unchecked.
	 */
	override fun create(): Any {
        return try {
            FontSizeHandler(
                MessageDigest.getInstance(
                    "SHA-256"
                )
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

	/**
	 * This and the three methods below do nothing.
	 */
	override fun e(fragmentActivity: FragmentActivity?) { }

	override fun removeListener(listener: LifecycleListener) { }

	override fun trimMemory(i: Int) { }

	override fun clearMemory() { }

	/**
	 * The listener's onStart runs at once and the listener is not stored, so it never receives
	 * later lifecycle calls.
	 */
	override fun addListener(listener: LifecycleListener) {
        listener.onStart()
        }

	/**
	 * Type 17 expects a ByteBuffer, wrapped in ULogConsole as the data source. Any other type
	 * expects a ParcelFileDescriptor. A null or mismatched argument makes the cast throw.
	 */
	override fun initializeExtractor(mediaExtractor: MediaExtractor, o: Any?) {
            when (type) {
                17 -> {
                    mediaExtractor.setDataSource(ULogConsole((o as ByteBuffer)))
                }

                else -> {
                    mediaExtractor.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
                }
            }
        }

	/**
	 * Same as get: a fresh bitmap each call, with no reuse.
	 */
	override fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

	override fun onDecodeComplete(bitmapPool: BitmapPool, bitmap: Bitmap) { }

	override fun onObtainBounds() { }

	/**
	 * The status is the constant 200 whatever happens inside AppConfig.send, and the body is that
	 * call's result turned into bytes.
	 */
	override fun request(url: String?, headers: HashMap<*, *>?, bytes: ByteArray?): HttpResponse {
        return HttpResponse(
            HttpURLConnection.HTTP_OK,
            AppConfig.send(url, headers, bytes).toByteArray()
        )
    }

	/**
	 * Same argument rules as initializeExtractor: type 17 expects a ByteBuffer and any other type
	 * a ParcelFileDescriptor.
	 */
	override fun initializeRetriever(mediaMetadataRetriever: MediaMetadataRetriever, o: Any?) {
            when (type) {
                17 -> {
                    mediaMetadataRetriever.setDataSource(
                        ULogConsole(
                            (o as ByteBuffer)
                        )
                    )
                }

                else -> {
                    mediaMetadataRetriever.setDataSource((o as ParcelFileDescriptor).fileDescriptor)
                }
            }
        }

	/**
	 * Only logs the event. The ad info argument is not read.
	 */
	override fun onAdRevenuePaid(aTAdInfo: ATAdInfo?) {
                        Log.i("RewardAdActivity", "onAdRevenuePaid: ")
                    }

	/**
	 * Each branch writes the interface token that matches its type, calls transact on the proxy's
	 * binder, then reads the id string from the reply. Types 6, 7 and 8 use transaction code 1 and
	 * the else branch uses 3. A null argument returns null in every branch except 8.
	 */
	override fun readId(o: Any?): Any? {
            when (this.type) {
                6 -> {
                    var id: String?
                    if ((o as MsaIdService?) != null) {
                        val datas: Parcel = Parcel.obtain()
                        val reply: Parcel = Parcel.obtain()
                        try {
                            datas.writeInterfaceToken("com.bun.lib.MsaIdInterface")
                            if (!(o as MsaIdServiceProxy).remote.transact(
                                    1,
                                    datas,
                                    reply,
                                    0
                                )
                            ) {
                                MsaIdServiceStub.TRANSACTION_CODE
                            }
                            // Must come before readString: the reply opens with a status header,
                            // and this rethrows any exception the remote side reported.
                            reply.readException()
                            id = reply.readString()
                        } finally {
                            reply.recycle()
                            datas.recycle()
                        }
                        return id
                    } else {
                        id = null
                    }
            
                    return id
                }

                7 -> {
                    var id: String?
                    if ((o as ZuiDeviceIdInterface?) != null) {
                        val datas: Parcel = Parcel.obtain()
                        val reply: Parcel = Parcel.obtain()
                        try {
                            datas.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                            (o as ZuiDeviceIdProxy).remote.transact(1, datas, reply, 0)
                            reply.readException()
                            id = reply.readString()
                        } finally {
                            reply.recycle()
                            datas.recycle()
                        }
                        return id
                    } else {
                        id = null
                    }
            
                    return id
                }

                8 -> {
                    val proxy = o as SamsungDeviceIdProxy
                    val datas: Parcel = Parcel.obtain()
                    val reply: Parcel = Parcel.obtain()
                    // Returns the reply string directly. Both parcels are still recycled in
                    // finally before the value leaves.
                    return try {
                        datas.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService")
                        proxy.remote.transact(1, datas, reply, 0)
                        reply.readException()
                        reply.readString()
                    } finally {
                        reply.recycle()
                        datas.recycle()
                    }
                }

                else -> {
                    var id: String?
                    if ((o as MsaIdInterface?) != null) {
                        val datas: Parcel = Parcel.obtain()
                        val reply: Parcel = Parcel.obtain()
                        try {
                            datas.writeInterfaceToken("com.bun.lib.MsaIdInterface")
                            (o as MsaIdProxy).remote.transact(3, datas, reply, 0)
                            reply.readException()
                            id = reply.readString()
                        } finally {
                            reply.recycle()
                            datas.recycle()
                        }
                        return id
                    } else {
                        id = null
                    }
            
                    return id
                }
            }
        }

	/**
	 * Scans network interfaces for the one named wlan0 and formats each address byte as two
	 * uppercase hex digits plus a colon, then drops the trailing colon. For example, bytes 0x0A
	 * and 0xFF give "0A:FF:" and then "0A:FF". A wlan0 with no address keeps the scan going, and
	 * no match returns "".
	 */
	override fun getMacAddress(): String {
        val nis = NetworkInterface.getNetworkInterfaces()
        while (nis != null && nis.hasMoreElements()) {
            val ni = nis.nextElement()
            if ("wlan0" == ni.name) {
                (LogManager.getLogger() as LogManager).log(
                    0,
                    LogTags.tags,
                    "[DeviceMeta] Try to get hardware address from ${ni.name}.",
                    *arrayOf<Any>()
                )
                val macBytes = ni.hardwareAddress
                if (macBytes != null && macBytes.size > 0) {
                    val macBuilder = StringBuilder()
                    for (b in macBytes) {
                        macBuilder.append(String.format("%02X:", b))
                    }
                    if (macBuilder.isNotEmpty()) {
                        macBuilder.deleteCharAt(macBuilder.length - 1)
                    }
                    return macBuilder.toString()
                }
            }
        }
        return ""
    }

	/**
	 * A null binder gives null. Otherwise queryLocalInterface returns a same-process
	 * implementation when the descriptor matches, and a new proxy wrapping the binder is built
	 * when it does not. Each descriptor equals the token readId writes for the same type.
	 */
	override fun asInterface(iBinder: IBinder?): Any? {
            when (this.type) {
                6 -> {
                    MsaIdServiceStub.TRANSACTION_CODE
                    var service: MsaIdService? = null
                    if (iBinder != null) {
                        val iInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface")
                        service =
                            if (iInterface != null && iInterface is MsaIdService) iInterface
                            else MsaIdServiceProxy().also { it.remote = iBinder }
                    }
                    return service
                }

                7 -> {
                    ZuiDeviceIdStub.TRANSACTION_CODE
                    var service: ZuiDeviceIdInterface? = null
                    if (iBinder != null) {
                        val iInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface")
                        service =
                            if (iInterface != null && iInterface is ZuiDeviceIdInterface) iInterface
                            else ZuiDeviceIdProxy().also { it.remote = iBinder }
                    }
                    return service
                }

                8 -> {
                    SamsungDeviceIdStub.TRANSACTION_CODE
                    var service: SamsungDeviceIdService? = null
                    if (iBinder != null) {
                        val iInterface =
                            iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService")
                        service = if (iInterface != null && iInterface is SamsungDeviceIdService) iInterface
                        else SamsungDeviceIdProxy().also { it.remote = iBinder }
                    }
                    return service
                }

                else -> {
                    MsaIdStub.TRANSACTION_CODE
                    var service: MsaIdInterface? = null
                    if (iBinder != null) {
                        val iInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface")
                        service = if (iInterface != null && iInterface is MsaIdInterface) iInterface
                        else MsaIdProxy().also { it.remote = iBinder }
                    }
                    return service
                }
            }
        }

	/**
	 * Type 5 treats obj as a Message and any other type as a MessageEntry holding one. The result
	 * is true only when the runnable equals that message's callback, and a null obj or message
	 * gives false. A null runnable with a non-null message makes `!!` throw.
	 */
	override fun matches(runnable: Runnable?, obj: Any?): Boolean {
            when (type) {
                5 -> {
                    val matched: Boolean
                    val message = obj as Message?
        
                    matched = if (message != null && runnable!!.equals(message.callback)) {
                        true
                    } else {
                        false
                    }
                    return matched
                }

                else -> {
                    val matched: Boolean
                    val entry = obj as MessageEntry?
        
                    matched = if (entry != null && entry.message != null && runnable!!.equals(entry.message.callback)) {
                        true
                    } else {
                        false
                    }
                    return matched
                }
            }
        }

	/**
	 * The answer comes entirely from ContextUtils.check.
	 */
	override fun check(context: Context?): Boolean { return ContextUtils.check(context) }
}
