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
        Uri build = null;
        try {
            build = new Uri.Builder().encodedQuery(query).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return build;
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
                        ServerSocket serverSocket1 = getServerSocket();
                        while (serverSocket1 == null) {
                            try {
                                Thread.sleep(600);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            serverSocket1 = getServerSocket();
                        }
                        final Socket accept = serverSocket1.accept();
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(accept.getInputStream()));
                                    String temp = null;
                                    StringBuffer stringBuffer = new StringBuffer();
                                    if ((temp = bufferedReader.readLine()) != null) {
                                        stringBuffer.append(temp);
                                    }
                                    accept.getOutputStream().write("200".getBytes());
                                    accept.getOutputStream().flush();
                                    accept.getOutputStream().close();
                                    bufferedReader.close();
                                    Log.e("MonitorService", stringBuffer.toString());
                                    if (stringBuffer.toString().toLowerCase().contains("http")) {
                                        String temp1 = stringBuffer.toString().toLowerCase();
                                        int start = temp1.indexOf("?");
                                        int end = temp1.lastIndexOf(" http");
                                        if (start > 0 && end > start) {
                                            String substring = stringBuffer.substring(start + 1, end);
                                            if (!TextUtils.isEmpty(substring)) {
                                                Uri build = buildUri(substring);
                                                if (build != null) {
                                                    DeepLinkRouter.openDeepLink(MonitorService.this, build);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {

                                    try {
                                        accept.close();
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
