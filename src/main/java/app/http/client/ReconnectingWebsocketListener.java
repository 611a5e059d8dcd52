/*
 * Keeps one OkHttp WebSocket to a fixed request alive until disconnect is called. connect clears
 * the retry count and opens a socket. A failure or close of the current socket posts a delayed
 * reconnect on the main thread, which reopens only if disconnect has not been called since. open
 * cancels any previous socket first, and callbacks from sockets that are no longer current are
 * ignored, so only one connection drives reconnects.
 */
package app.http.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.pelnevik.lib.common.utils.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A WebSocket that reconnects after a failure or a close it did not ask for, waiting 2, 4, 8...
 * seconds (at most 60) between tries. Text messages go to the MessageListener on OkHttp's
 * thread.
 */
public class ReconnectingWebsocketListener extends WebSocketListener {
    private static final String TAG = "WebSocket";
    private static final long MAX_DELAY_MS = 60000L;

    public interface MessageListener {
        void onMessageReceived(String text);
    }

    private final Context context;
    private final Request request;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MessageListener messageListener;
    private WebSocket webSocket;
    private boolean closedByUser;
    private int retries;

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            if (!closedByUser) {
                open();
            }
        }
    };

    public ReconnectingWebsocketListener(Context context, Request request) {
        this.context = context == null ? null : context.getApplicationContext();
        this.request = request;
        // A read timeout of 0 means an idle stream is never ended for silence, while a ping every
        // 30 seconds still checks the link.
        this.client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public synchronized void connect() {
        // Cleared so that a connect after disconnect lets reconnects happen again.
        closedByUser = false;
        retries = 0;
        open();
    }

    public synchronized void disconnect() {
        closedByUser = true;
        // Drops any pending retry so it cannot reopen the socket after the user closed it.
        handler.removeCallbacks(reconnect);
        if (webSocket != null) {
            webSocket.close(1000, "bye");
            // Nulling the field makes this socket's later onClosed fail the identity check, so no
            // reconnect is scheduled.
            webSocket = null;
        }
    }

    private synchronized void open() {
        if (webSocket != null) {
            webSocket.cancel();
        }
        webSocket = client.newWebSocket(request, this);
    }

    private synchronized void scheduleReconnect() {
        if (closedByUser) {
            return;
        }
        // retries 0 gives 2000 ms and 3 gives 16000. From 5 on, 2000<<5 = 64000 is capped to
        // 60000, and capping the shift keeps the value from growing further.
        long delay = Math.min(MAX_DELAY_MS, 2000L << Math.min(retries, 5));
        retries++;
        // Removing first keeps at most one reconnect pending.
        handler.removeCallbacks(reconnect);
        handler.postDelayed(reconnect, delay);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // A successful open restarts the back-off at 2 seconds.
        retries = 0;
        Logger.info(TAG, "open " + request.url());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (messageListener != null) {
            messageListener.onMessageReceived(text);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Echoing the server's close completes the handshake, after which onClosed follows and may
        // schedule a reconnect.
        webSocket.close(code, reason);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Logger.info(TAG, "closed " + code + " " + reason);
        // Only the current socket triggers a retry; one replaced by open or dropped by disconnect
        // is ignored.
        if (webSocket == this.webSocket) {
            scheduleReconnect();
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        Logger.error(TAG, "failure " + t);
        if (webSocket == this.webSocket) {
            scheduleReconnect();
        }
    }
}
