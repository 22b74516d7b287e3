/*
 * Performs one blocking HTTP exchange and routes its outcome to a report uploader. connect opens
 * the connection with the configured timeouts, method code and redirect flag, copies request
 * properties, streams a body through the uploader's serializer when the method code matches 3,
 * records the response code and headers, and for codes 2 and 3 reads the reply through the
 * uploader's deserializer into its responseBody. dispatchResult then reads that uploader state and
 * queues result, success, failure or flush tasks on the report's reporter. The listener and its
 * uploader fields are the state both paths share.
 */
package app.core;

import android.net.TrafficStats;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpRequestTask extends BaseTask {
    public final MultiValueMap<String, String> requestProperties = new MultiValueMap<>();
    public final MultiValueMap<String, String> responseHeaders = new MultiValueMap<>();
    public final Object lock = new Object();
    /**
     * Connect and read timeouts are in milliseconds, as HttpURLConnection expects: 10 and 15
     * seconds by default.
     */
    public int connectTimeout = 10000;
    public HttpURLConnection connection;
    public boolean disconnected;
    public boolean followRedirects = true;
    public int readTimeout = 15000;
    public RequestCallback listener;
    /**
     * Method code passed to the name lookup and to util.HttpMethod.matches; codes 2 and 3 read a
     * response body, code 3 also sends one.
     */
    public int requestMethod;
    /**
     * Stays -1 until a response code is read, so an exchange that fails earlier keeps -1.
     */
    public int responseCode = -1;
    public TimerHolder timerHolder = new TimerHolder(this);
    public String url;

    public interface RequestCallback {
    }

    public final void dispatchResult() {
        // Nothing happens without a listener; a listener that is not a ReportUploaderCallback
        // fails the cast below.
        if (this.listener == null) {
            return;
        }
        synchronized (this.lock) {
        }
        ReportUploader reportUploader = ((ReportUploaderCallback) this.listener).uploader;
        // Only acts when the uploader holds a pending report.
        if (reportUploader.pendingReport != null) {
            synchronized (reportUploader.lock) {
            }
            ReportSendTask reportSendTask = reportUploader.pendingReport;
            Object body = reportUploader.responseBody;
            reportSendTask.getClass();
            String response = (String) body;
            int statusCode = reportUploader.statusCode;
            // Any code other than 200 queues a response task with the code and body text, even
            // when the branch below treats it as delivered.
            if (statusCode != 200) {
                reportSendTask.reporter.submit(new ReportResponseTask(reportSendTask, statusCode, response));
            }
            // 2xx and 400 count as delivered. Traced: 200 queues success then flush; 204 or 400
            // queue a response task, success and flush; 500 queues a response task and a failure
            // task.
            if ((statusCode >= 200 && statusCode < 300) || statusCode == 400) {
                String sentTag = reportSendTask.reporter.tag;
                StringBuilder message = new StringBuilder("Analytics report sent to ");
                message.append(reportSendTask.reportName);
                com.google.gson.internal.FileIconHelper.logChunked(5, message.toString());
                String responseTag = reportSendTask.reporter.tag;
                AnalyticsReporter.logResponse(response);
                if (response != null) {
                    String logTag = reportSendTask.reporter.tag;
                    "HTTP response: ".concat(response);
                }
                AnalyticsReporter analyticsReporter = reportSendTask.reporter;
                analyticsReporter.submit(new ReportSuccessTask(analyticsReporter, statusCode, reportSendTask.sessionId, reportSendTask.payload));
                AnalyticsReporter flushReporter = reportSendTask.reporter;
                flushReporter.getClass();
                flushReporter.submit(new ReportFlushTask(flushReporter));
                return;
            }
            // Any other code, such as 3xx or 5xx, is logged as an error and reported as a failure
            // for the session.
            String errorTag = reportSendTask.reporter.tag;
            StringBuilder errorMessage = new StringBuilder("Analytics report sent with error ");
            errorMessage.append(reportSendTask.reportName);
            com.google.gson.internal.FileIconHelper.logChunked(5, errorMessage.toString());
            AnalyticsReporter failureReporter = reportSendTask.reporter;
            failureReporter.submit(new ReportFailureTask(failureReporter, reportSendTask.sessionId));
        }
    }

    public final void connect() throws Exception {
        String rawUrl = this.url;
        // A non-empty address without a scheme gets the http scheme prepended; an empty or null
        // one passes through unchanged.
        this.url = !TextUtils.isEmpty(rawUrl) && Uri.parse(rawUrl).getScheme() == null ? "http://".concat(String.valueOf(rawUrl)) : rawUrl;
        // Built outside the try, so a malformed address throws to the caller and disconnect is not
        // reached.
        URL requestUrl = new URL(this.url);
        try {
            this.connection = (HttpURLConnection) requestUrl.openConnection();
            this.connection.setConnectTimeout(this.connectTimeout);
            this.connection.setReadTimeout(this.readTimeout);
            this.connection.setRequestMethod(com.applovin.impl.mediation.ads.TimeFormatter.getMethodName(this.requestMethod));
            this.connection.setInstanceFollowRedirects(this.followRedirects);
            this.connection.setDoOutput(util.HttpMethod.matches(3, this.requestMethod));
            this.connection.setDoInput(true);
            // Tags this thread's network traffic for TrafficStats accounting.
            TrafficStats.setThreadStatsTag(1234);
            Iterator iterator = this.requestProperties.entries().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                this.connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            // For method codes other than 2 and 3, an empty Accept-Encoding overrides any value
            // copied from the request properties above.
            if (!util.HttpMethod.matches(2, this.requestMethod) && !util.HttpMethod.matches(3, this.requestMethod)) {
                this.connection.setRequestProperty("Accept-Encoding", "");
            }
            if (util.HttpMethod.matches(3, this.requestMethod)) {
                OutputStream outputStream = null;
                BufferedOutputStream bufferedOutput = null;
                try {
                    outputStream = this.connection.getOutputStream();
                    bufferedOutput = new BufferedOutputStream(outputStream);
                    // The body is written only when a listener, a request body and a serializer
                    // are all present; otherwise the output stream is opened and closed empty.
                    if (this.listener != null) {
                        synchronized (this.lock) {
                        }
                        ReportUploader reportUploader = ((ReportUploaderCallback) this.listener).uploader;
                        byte[] requestBody = reportUploader.requestBody;
                        if (requestBody != null) {
                            ContextFileSerializer serializer = reportUploader.serializer;
                            if (serializer != null) {
                                serializer.serialize(bufferedOutput, requestBody);
                            }
                        }
                    }
                } finally {
                    // The buffered stream is closed before the raw one, on success or failure.
                    IoUtils.closeQuietly(bufferedOutput);
                    IoUtils.closeQuietly(outputStream);
                }
            }
            // The timer is cancelled only once a response code has arrived.
            this.responseCode = this.connection.getResponseCode();
            this.timerHolder.cancelTimer();
            for (Map.Entry<String, List<String>> header : this.connection.getHeaderFields().entrySet()) {
                for (String value : header.getValue()) {
                    String key = header.getKey();
                    // the status line comes with a null key and is not kept
                    if (key == null) {
                        continue;
                    }
                    // Values of a repeated header accumulate in arrival order under one key.
                    List values = (List) this.responseHeaders.map.get(key);
                    if (values == null) {
                        values = new ArrayList<>();
                        this.responseHeaders.map.put(key, values);
                    }
                    values.add(value);
                }
            }
            // Only method codes 2 and 3 read a body; the finally still disconnects on this early
            // return.
            if (!util.HttpMethod.matches(2, this.requestMethod) && !util.HttpMethod.matches(3, this.requestMethod)) {
                return;
            }
            InputStream inputStream = null;
            BufferedInputStream bufferedInput = null;
            try {
                // Non-200 replies are read from the error stream so error bodies still reach the
                // deserializer.
                if (this.responseCode == 200) {
                    inputStream = this.connection.getInputStream();
                } else {
                    inputStream = this.connection.getErrorStream();
                }
                bufferedInput = new BufferedInputStream(inputStream);
                if (this.listener != null) {
                    synchronized (this.lock) {
                    }
                    ReportUploader reportUploader = ((ReportUploaderCallback) this.listener).uploader;
                    StreamDeserializer deserializer = reportUploader.deserializer;
                    if (deserializer != null) {
                        // Stored on the uploader for dispatchResult to pick up.
                        reportUploader.responseBody = deserializer.deserialize(bufferedInput);
                    }
                }
            } finally {
                IoUtils.closeQuietly(bufferedInput);
                IoUtils.closeQuietly(inputStream);
            }
        } catch (Exception e) {
            // Any failure while connecting or reading is swallowed here; callers see it only
            // through responseCode and the uploader's state.
            e.getLocalizedMessage();
        } finally {
            // Runs on every path out of the try, so each connect ends with the connection
            // released.
            disconnect();
        }
    }

    public final void disconnect() {
        // The flag makes disconnect idempotent: a second call, or one after connect's finally,
        // does nothing.
        if (!this.disconnected) {
            this.disconnected = true;
            HttpURLConnection httpURLConnection = this.connection;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
