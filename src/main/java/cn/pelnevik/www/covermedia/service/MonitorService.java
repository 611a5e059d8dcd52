package cn.pelnevik.www.covermedia.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.util.DeepLinkRouter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class MonitorService extends Service {
    ServerSocket serverSocket;

    private synchronized ServerSocket getServerSocket() {
        if (serverSocket == null) {
            try {
                serverSocket = new ServerSocket(22124, 50, InetAddress.getLoopbackAddress());
                serverSocket.setReuseAddress(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return serverSocket;
    }

    public Uri buildUri(String query) {
        Uri uri = null;
        try {
            uri = new Uri.Builder().encodedQuery(query).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int startCommand = super.onStartCommand(intent, flags, startId);
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        ServerSocket server = getServerSocket();
                        while (server == null) {
                            try {
                                Thread.sleep(600);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            server = getServerSocket();
                        }
                        final Socket client = server.accept();
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(client.getInputStream()));
                                    String line = null;
                                    StringBuffer stringBuffer = new StringBuffer();
                                    if ((line = bufferedReader.readLine()) != null) {
                                        stringBuffer.append(line);
                                    }
                                    client.getOutputStream().write("200".getBytes());
                                    client.getOutputStream().flush();
                                    client.getOutputStream().close();
                                    bufferedReader.close();
                                    Log.e("MonitorService", stringBuffer.toString());
                                    if (stringBuffer.toString().toLowerCase().contains("http")) {
                                        String lowerText = stringBuffer.toString().toLowerCase();
                                        int start = lowerText.indexOf("?");
                                        int end = lowerText.lastIndexOf(" http");
                                        if (start > 0 && end > start) {
                                            String query = stringBuffer.substring(start + 1, end);
                                            if (!TextUtils.isEmpty(query)) {
                                                Uri uri = buildUri(query);
                                                if (uri != null) {
                                                    DeepLinkRouter.openDeepLink(MonitorService.this, uri);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {

                                    try {
                                        client.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        Thread.sleep(600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return startCommand;
    }
}
