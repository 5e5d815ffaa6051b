/*
 * Runs one of several unrelated background jobs chosen by taskType, where payload and context hold
 * the two objects that job needs and are cast at run time to the types it expects. The jobs
 * include crash reporting, sending batched log entries, copying cached account data into
 * AccountManager, a remote data report, directory watching, resuming suspended tasks, running
 * executor work, flushing monitor queues, an error-activity check, log file upload, and a local
 * proxy server. The default branch is the proxy's accept loop and creates type-14 runnables for
 * each accepted socket, so those two branches work as a pair.
 */
package app.network;

import app.account.AccountTask;
import app.activity.ActivityState;
import app.alog.AlogStore;
import app.cache.ReportCache;
import app.config.CancelableTask;
import app.config.ConfigHolder;
import app.coroutine.ResumableTask;
import app.coroutine.TaskDispatcher;
import app.crash.CrashInfo;
import app.device.AccountCacheHolder;
import app.device.AlogUploadTask;
import app.device.LogEntry;
import app.device.ReportEntry;
import app.device.ReportRecord;
import app.device.ReportUtils;
import app.device.SessionContext;
import app.diagnostics.AppLog2;
import app.diagnostics.ErrorActivityTask;
import app.diagnostics.ErrorCallback;
import app.dispatch.HandlerDispatcher;
import app.executor.ExecutorTask;
import app.io.IoUtils;
import app.monitor.CommonLogEvent;
import app.monitor.MonitorEvent;
import app.monitor.MonitorQueues;
import app.monitor.SlaEvent;
import app.process.ActivityTracker;
import app.process.ContextUtils;
import app.process.MonitorLock;
import app.process.ProcessUtils;
import app.proxy.HttpRequestParser;
import app.proxy.ProxyUrlProvider;
import app.proxy.ServerException;
import app.security.DataReportClient;
import app.storage.ConfirmDialogListener;
import app.storage.DirectoryObserver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.ConditionVariable;
import android.os.FileObserver;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.apm.insight.CrashType;
import com.apm.insight.MonitorCrash;
import com.bytedance.framwork.core.apm.SDKMonitor;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.Socket;
import java.net.SocketException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Primary object for the job; its runtime type depends on taskType, and a mismatch shows up as
     * a ClassCastException inside run.
     */
    public final Object payload;
    /**
     * Secondary object for the job, such as a session, holder, dispatcher or path, also typed per
     * taskType.
     */
    public final Object context;
    /**
     * Selects the branch in run: 0 through 14 have their own cases, and any other value runs the
     * proxy accept loop.
     */
    public final int taskType;

    // Takes its two objects in reverse order: the first becomes the context, the second the payload.
    public TaskRunnable(Object first, Object second, int taskType, boolean reversed) {
        this.taskType = taskType;
        this.context = first;
        this.payload = second;
    }

    /**
     * Fixes the type to 13; crashType is not stored, and path becomes the context that is removed
     * from AlogStore after a successful upload.
     */
    public TaskRunnable(AlogUploadTask uploadTask, CrashType crashType, String path) {
        this.taskType = 13;
        this.payload = uploadTask;
        this.context = path;
    }

    /**
     * Normal order: the first object becomes the payload and the second the context.
     */
    public TaskRunnable(Object first, Object second, int taskType) {
        this.taskType = taskType;
        this.payload = first;
        this.context = second;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // The payload is the crash monitor and the context the crash info; both go straight to
            // CrashMonitorHelper.report.
            case 0:
            {
                CrashInfo info = (CrashInfo) this.context;
                CrashMonitorHelper.report((MonitorCrash) this.payload, info);
                return;
            }
            case 1:
            {
                List entries = (List) this.payload;
                // A null or empty list sends nothing. Only ReportEntry items go into the record,
                // but the whole original list is what gets saved or handed back.
                if (entries != null && entries.size() > 0) {
                    ReportRecord record = new ReportRecord();
                    SessionContext session = (SessionContext) this.context;
                    JSONObject header = ReportUtils.toJson(session.deviceInfo.getHeaderFields());
                    record.header = header;
                    record.url = session.settings.reportUrl;
                    ArrayList list = new ArrayList<>();
                    for (LogEntry entry : (List<LogEntry>) entries) {
                        if (entry instanceof ReportEntry) {
                            list.add((ReportEntry) entry);
                        }
                    }
                    record.entries = list;
                    record.prepare();
                    record.finish();
                    record.timestamp = record.currentTime();
                    // On success the failure time resets to 0 and the batch is saved to the
                    // executor's ReportCache; on failure the current time is recorded and the list
                    // is posted back to the session handler as message 8.
                    if (session.reportSender.send(record)) {
                        session.lastReportTime = 0L;
                        ((ReportCache) session.getExecutor().queue).save(entries);
                    } else {
                        session.lastReportTime = System.currentTimeMillis();
                        session.handler.obtainMessage(8, entries).sendToTarget();
                    }
                }
                return;
            }
            case 2:
            {
                AccountCacheHolder holder = (AccountCacheHolder) this.context;
                Throwable error;
                try {
                    // An empty cache returns at once; an error while reading its size is logged
                    // under the AccountCacheHelper tag.
                    if (holder.cache.size() <= 0) {
                        return;
                    }
                } catch (Throwable e) {
                    error = e;
                    holder.parent.logger.error(Collections.singletonList("AccountCacheHelper"), "Set account failed", error);
                    return;
                }
                AccountManager manager = holder.manager;
                // Without an AccountManager nothing is written and the cache keeps its entries.
                if (manager == null) {
                    return;
                }
                ConcurrentHashMap cache = holder.cache;
                try {
                    // Each cached key and value becomes user data on the payload account. The
                    // cache is cleared only when every write succeeds, so a failure part way keeps
                    // all entries, including those already written.
                    for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
                        if (entry == null) {
                            continue;
                        }
                        manager.setUserData((Account) this.payload, (String) entry.getKey(), (String) entry.getValue());
                    }
                    cache.clear();
                    return;
                } catch (Throwable e) {
                    error = e;
                }
                holder.parent.logger.error(Collections.singletonList("AccountCacheHelper"), "Set account failed", error);
                return;
            }
            case 3:
                try {
                    // The outcome is published through the static DataReportClient.reportResult,
                    // so it always holds the latest call's result; on any error a failed result is
                    // stored whose resultCode carries the stack trace.
                    DataReportClient.reportResult = ((DataReportService) ((DataReportClient) this.context).service).reportData((DataReportRequest) this.payload);
                    Log.d("APSecuritySdk", "rpc success");
                } catch (Throwable e) {
                    DataReportResult result = new DataReportResult();
                    DataReportClient.reportResult = result;
                    result.success = false;
                    StringWriter writer = new StringWriter();
                    e.printStackTrace(new PrintWriter(writer));
                    result.resultCode = "static data rpc upload error, " + writer.toString();
                    StringWriter stringWriter = new StringWriter();
                    e.printStackTrace(new PrintWriter(stringWriter));
                    Log.d("APSecuritySdk", "rpc failed:" + stringWriter.toString());
                }
                return;
            case 4:
                // Only the main process watches. Any earlier observer is stopped before the new
                // one replaces it in ReportUtils.fileObserver, so at most one observer from this
                // path watches at a time.
                if (ProcessUtils.isMainProcess(com.apm.insight.g_2.a)) {
                    FileObserver observer = ReportUtils.fileObserver;
                    if (observer != null) {
                        observer.stopWatching();
                    }
                    String path = (String) this.payload;
                    (ReportUtils.fileObserver = new DirectoryObserver(path, (com.apm.insight.d_2) this.context, path)).startWatching();
                }
                return;
            case 5:
                // Proceeds only when the payload id is empty or valid for the context; otherwise
                // nothing happens.
                if (TextUtils.isEmpty((String) this.payload) || ContextUtils.isValid((Context) this.context, (String) this.payload)) {
                    // Up to four passes read the first stored value while holding the MonitorLock
                    // class lock; a pass returns early as soon as that value is empty or not valid
                    // for the context.
                    for (int i = 0; i < 4; i++) {
                        Context appContext = (Context) this.context;
                        String uid;
                        synchronized (MonitorLock.class) {
                            uid = null;
                            if (appContext != null) {
                                ConfirmDialogListener listener = MonitorLock.getAccountData(appContext);
                                // An empty map leaves uid null, which makes the check below
                                // return.
                                if (!((LinkedHashMap) listener.values).isEmpty()) {
                                    try {
                                        uid = (String) ((Map.Entry) ((LinkedHashMap) listener.values).entrySet().iterator().next())
                                                .getValue();
                                    } catch (Throwable e) {
                                        IoUtils.log(e);
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(uid) || !ContextUtils.isValid((Context) this.context, uid)) {
                            return;
                        }
                    }
                }
                return;
            case 6:
                ((ResumableTask) this.context).resumeOn((TaskDispatcher) this.payload, Unit.INSTANCE);
                return;
            case 7:
                ((ResumableTask) this.payload).resumeOn((HandlerDispatcher) this.context, Unit.INSTANCE);
                return;
            case 8:
            {
                ExecutorTask task = (ExecutorTask) this.context;
                // With strictMode on, any network access on this worker thread kills it; the
                // policy is set before the work runs and is not reset afterward, so it stays on
                // the thread.
                if (task.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                // Throwables from the work are swallowed, and logged only when that tag allows
                // error level, so the worker thread survives.
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable e) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                    }
                }
                return;
            }
            case 9:
                // Each of the three queues is copied and cleared inside its own lock and then
                // forwarded outside it, so producers wait only for the copy. Items added after a
                // copy wait for the next run; an error stops the flush without reporting it.
                try {
                    MonitorQueues queues = (MonitorQueues) this.context;
                    AbstractCollection events;
                    synchronized (queues.events) {
                        events = new LinkedList<>(queues.events);
                        queues.events.clear();
                    }
                    for (MonitorEvent event : (AbstractCollection<MonitorEvent>) events) {
                        SDKMonitor monitor = (SDKMonitor) this.payload;
                        // Events without a service name are dropped rather than forwarded.
                        if (event != null && !TextUtils.isEmpty(event.serviceName)) {
                            JSONObject category = event.category;
                            JSONObject metric = event.metric;
                            monitor.monitorService(event.serviceName, event.status, event.duration, category, metric, event.extraLog, event.sampled);
                        }
                    }
                    AbstractCollection commonLogs;
                    synchronized (queues.commonLogs) {
                        commonLogs = new LinkedList<>(queues.commonLogs);
                        queues.commonLogs.clear();
                    }
                    for (CommonLogEvent log : (AbstractCollection<CommonLogEvent>) commonLogs) {
                        SDKMonitor monitor = (SDKMonitor) this.payload;
                        if (log == null) {
                            continue;
                        }
                        long timestamp = log.timestamp;
                        monitor.monitorCommonLogInternal(log.logType, log.content, timestamp);
                    }
                    AbstractCollection slaEvents;
                    synchronized (queues.slaEvents) {
                        slaEvents = new LinkedList<>(queues.slaEvents);
                        queues.slaEvents.clear();
                    }
                    for (SlaEvent sla : (AbstractCollection<SlaEvent>) slaEvents) {
                        SDKMonitor monitor = (SDKMonitor) this.payload;
                        if (sla != null && !TextUtils.isEmpty("api_all")) {
                            String ip = sla.ip;
                            String traceCode = sla.traceCode;
                            monitor.monitorSLA(sla.duration, sla.sendTime, sla.url, ip, traceCode, sla.status, sla.extra);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return;
            case 10:
            {
                ErrorActivityTask task = (ErrorActivityTask) this.context;
                ActivityState state = task.activityState;
                // Acts only when the activity was never created: logs ErrActNotCreated and, when
                // the config is enabled, marks the error as shown and passes the current process
                // name to the callback.
                if (!state.created) {
                    ActivityTracker.logEvent(state, "", "ErrActNotCreated", "");
                    if (ConfigHolder.get().enabled) {
                        task.activityState.errorShown = true;
                        String processName = ProcessUtils.getProcessName();
                        ((ErrorCallback) this.payload).onError(processName);
                    }
                }
                return;
            }
            case 11:
            {
                ConditionVariable condition = (ConditionVariable) this.context;
                // The condition is opened in finally, so a thread blocked on it is released even
                // when the task throws.
                try {
                    ((CancelableTask) this.payload).run();
                } finally {
                    condition.open();
                }
                return;
            }
            case 12:
            {
                AccountTask task = (AccountTask) this.context;
                try {
                    ConcurrentHashMap cache = task.cache;
                    // Same copying as case 2 but for AccountTask: it needs a nonempty cache and a
                    // manager, errors are only printed, and the cache is cleared only after all
                    // writes finish.
                    if (cache != null && cache.size() > 0 && task.manager != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) task.cache.entrySet()) {
                            if (entry == null) {
                                continue;
                            }
                            task.manager.setUserData((Account) this.payload, (String) entry.getKey(), (String) entry.getValue());
                        }
                        task.cache.clear();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 13:
            {
                AlogUploader.getInstance();
                AlogUploadTask uploadTask = (AlogUploadTask) this.payload;
                String appId = (String) uploadTask.appId;
                String deviceId = (String) uploadTask.deviceId;
                String token = (String) uploadTask.token;
                List files = (List) uploadTask.files;
                boolean uploaded = false;
                // Uploads only when app id, device id and token are all nonempty and at least one
                // file is listed; otherwise uploaded stays false.
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(token) && files != null && files.size() != 0) {
                    try {
                        uploaded = AlogApi.upload(com.apm.insight.g_2.g.getAlogUploadUrl(), appId, deviceId, token, files);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // Logged whether or not the upload ran or succeeded.
                AppLog2.log("upload ALog " + (List) uploadTask.files);
                if (uploaded) {
                    // The context holds the path given to the three-argument constructor; it is
                    // removed from AlogStore only after a successful upload, so a failure leaves
                    // it in place.
                    AlogStore.remove((String) this.context);
                }
                return;
            }
            case 14:
            {
                // Handles one accepted proxy connection: parses the HTTP request from the socket,
                // picks a proxy for the host resolved from the request path and lets it answer on
                // the same socket.
                Socket socket = (Socket) this.payload;
                ProxyUrlProvider provider = (ProxyUrlProvider) this.context;
                try {
                    HttpRequestParser request = HttpRequestParser.parse(socket.getInputStream());
                    request.toString();
                    provider.getProxy(AlogStore.resolveHost(request.path)).handle(request, socket);
                    // Every exit closes the socket and calls release on the provider;
                    // SocketException, ServerException and IOException end the task quietly, while
                    // any other Throwable is rethrown after that cleanup.
                    ProxyUrlProvider.closeSocket(socket);
                    provider.release();
                }
                catch (SocketException ignored) {
                    ProxyUrlProvider.closeSocket(socket);
                    provider.release();
                }
                catch (ServerException e) {
                    new ServerException("Error processing request", e);
                    ProxyUrlProvider.closeSocket(socket);
                    provider.release();
                }
                catch (IOException e) {
                    new ServerException("Error processing request", e);
                    ProxyUrlProvider.closeSocket(socket);
                    provider.release();
                }
                catch (Throwable e) {
                    ProxyUrlProvider.closeSocket(socket);
                    provider.release();
                    throw e;
                }
                return;
            }
            default:
            {
                ((CountDownLatch) this.payload).countDown();
                // The latch is counted down before the first accept, so a thread waiting on it
                // resumes once the loop is about to start.
                ProxyUrlProvider provider = (ProxyUrlProvider) this.context;
                try {
                    // Ends when the thread is interrupted or when accept throws an IOException,
                    // for example once the server socket is closed.
                    while (!Thread.currentThread().isInterrupted()) {
                        Socket socket = provider.serverSocket.accept();
                        Objects.toString(socket);
                        // Built with the four-argument constructor so the provider lands in
                        // context and the socket in payload, the layout case 14 reads; handing it
                        // to the executor sends this thread straight back to accept.
                        provider.executor.submit(new TaskRunnable(provider, socket, 14, false));
                    }
                }
                catch (IOException e) {
                    new ServerException("Error during waiting connection", e);
                }
                return;
            }
        }
    }
}
