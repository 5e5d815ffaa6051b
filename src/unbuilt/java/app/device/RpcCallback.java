/*
 * One callback type serves three roles chosen by its constructor, and each role reads payload,
 * extra and slot as different types. With a JSON payload and a next SendCallback, it records a
 * hash and send time in SecurityHelper's tables at slot before forwarding. With a PackageInfo and
 * an expected key string, it compares signature public keys. With an m_2 client and an o_2 call,
 * it handles network results. Each method casts the fields to the types its constructor stored, so
 * calling a method on an instance built by a different constructor throws ClassCastException.
 */
package app.device;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.rpc.RpcException;

import org.json.JSONObject;

import callback.SendCallback;
import report.Reporter;
import security.SecurityHelper;
import state.ActivityState;

public final class RpcCallback implements SendCallback, com.bytedance.sdk.djx.proguard3.d.a_2 {
    public final Object payload;
    public final Object extra;
    public final int slot;

    /**
     * Returns true after reporting a warning for the first signature whose derived public key is
     * non-null and differs from the expected one; no signatures, or keys that all match or are
     * null, give false.
     */
    public boolean verifySignature(ActivityState state) {
        String publicKey;
        Signature[] signatures = ((PackageInfo) payload).signatures;
        if (signatures == null || signatures.length == 0) {
            return false;
        }
        for (Signature signature : signatures) {
            publicKey = SecurityHelper.publicKeyOf(state, signature.toByteArray());
            if (publicKey != null && !TextUtils.equals(publicKey, (String) extra)) {
                Reporter.warn(state, "biz", "PublicKeyUnmatch", "Got " + publicKey + ", expected " + ((String) extra));
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards to the chained callback, which the cast requires to be an RpcCallback as well.
     */
    public void cancel(int code) {
        ((RpcCallback) (SendCallback) extra).cancel(code);
    }

    /**
     * Stores the JSON text's hash and the wall-clock send time at slot, which must be a valid
     * index into both tables.
     */
    public void markSent() {
        int[] hashes = SecurityHelper.payloadHashes;
        int hashCode = ((JSONObject) payload).toString().hashCode();
        int i = slot;
        hashes[i] = hashCode;
        SecurityHelper.sentTimes[i] = System.currentTimeMillis();
        ((RpcCallback) (SendCallback) extra).markSent();
    }

    public RpcCallback(int slot, JSONObject jsonObject, SendCallback next) {
        this.slot = slot;
        this.payload = jsonObject;
        this.extra = next;
    }

    public RpcCallback(int slot, String str, PackageInfo packageInfo) {
        this.payload = packageInfo;
        this.slot = slot;
        this.extra = str;
    }

    public RpcCallback(com.bytedance.rpc.m_2 m, com.bytedance.rpc.o_2 o, int slot) {
        this.extra = m;
        this.payload = o;
        this.slot = slot;
    }

    /**
     * Wraps the failure with slot as builder field d and passes it to the client's c method.
     */
    @Override
    public void a(Throwable error) {
        com.bytedance.rpc.d_2 builder = RpcException.from(error);
        builder.d = slot;
        RpcException rpcException = builder.a();
        ((com.bytedance.rpc.m_2) extra).c(rpcException, false, true);
    }

    @Override
    public void a(com.bytedance.sdk.djx.proguard3.d.h_2 response) {
        com.bytedance.rpc.o_2 call = (com.bytedance.rpc.o_2) payload;
        com.bytedance.sdk.djx.proguard3.c.e_2 timer = call.c;
        if (timer != null) {
            timer.b();
        }
        // Stamps the response time on the call before dispatch, after stopping its timer if one
        // exists.
        call.g = System.currentTimeMillis();
        Looper mNewThreadCallbackLooper = Looper.getMainLooper();
        Thread mainThread = mNewThreadCallbackLooper.getThread();
        Thread currentThread = Thread.currentThread();
        com.bytedance.rpc.m_2 client = (com.bytedance.rpc.m_2) extra;
        // On the main thread the raw response is posted as message 4 with slot as arg1; off it,
        // the response is deserialized here and the result is posted as message 5 tagged with
        // request.g.
        if (mainThread == currentThread) {
            int slot1 = slot;
            client.c.obtainMessage(4, slot1, 0, response).sendToTarget();
            return;
        }
        com.bytedance.rpc.p_2 request = call.a;
        try {
            Object result = client.b(request, response);
            client.b_3.obtainMessage(5, request.g, 0, result).sendToTarget();
        } catch (Exception exception) {
            com.bytedance.rpc.d_2 builder = RpcException.from(exception);
            builder.d = request.g;
            builder.g = "deserialize";
            builder.h.put(com.bytedance.sdk.djx.proguard3.d.h_2.class, response);
            RpcException rpcException = builder.a();
            client.c(rpcException, true, true);
        }
    }
}
