/*
 * Downloads one Request into a temp file under its cache path, resuming with an HTTP Range header
 * when the request allows it. It then checks the size and MD5 and renames the temp file to the
 * request's name. performRequest runs the attempt loop: it prepares the directory and temp file,
 * calls getConnection to open and check the response and set the expected lengths, and calls
 * saveData to append body bytes while reporting progress. shouldStop is checked before each
 * attempt and between reads, so a pause, a cancel, or a Wi-Fi-only request on mobile ends the work
 * without an error. Failures become a LoaderException carrying a negative code or the HTTP status.
 */
package com.taobao.downloader.loader;

import android.text.TextUtils;

import com.taobao.downloader.api.ReqQueueReceiver;
import com.taobao.downloader.api.Request;
import com.taobao.downloader.impl.DefaultHurlNetConnection;
import com.taobao.downloader.impl.DownloadResponse;
import com.taobao.downloader.inner.INetConnection;
import com.taobao.downloader.util.DLog;
import com.taobao.downloader.util.FileUtils;
import com.taobao.downloader.util.LoaderException;
import com.taobao.downloader.util.LoaderUtil;
import com.taobao.downloader.util.Md5Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * This class just receive one request task to download
 * who to process and throw LoaderException when fail
 */
public class RequestLoader {

    /**
     * Read buffer size in bytes (32 KiB). The field is static and mutable, so a change affects
     * every loader.
     */
    public static int bufferSize = 0x8000;

    /**
     * Assigned by performRequest at the start of each attempt. getConnection and the checks after
     * saveData read it, so it must be set before getConnection is called.
     */
    private File tempFile;

    RequestLoader() {
    }

    /**
     * Appends bytes from the connection to the temp file until the stream ends or shouldStop
     * returns true. A stop keeps the partial data so a later Range request can resume from it.
     */
    private void saveData(Request req, INetConnection conn, RandomAccessFile rafTemp) throws LoaderException {

        FileChannel channel = null;
        try {

            channel = rafTemp.getChannel();
            // Moving to the current end of the file makes resumed bytes follow the ones already on
            // disk.
            channel.position(rafTemp.length());

            byte[] data = new byte[bufferSize];

            while (!shouldStop(req)) {

                int len = conn.read(data);

                // A read of zero or fewer bytes is treated as the end of the body and returns
                // without the "saveData break" log.
                if (len <= 0) {
                    return;
                }

                channel.write(ByteBuffer.wrap(data, 0, len));

                // Progress is counted only when the total is known. With totalLength <= 0,
                // downloadedLength stays unchanged and onProgress never fires.
                if (req.getResponse().totalLength > 0) {
                    req.getResponse().downloadedLength += len;

                    req.listener.onProgress(req.getResponse().downloadedLength, req.getResponse().totalLength);
                }

            }

            DLog.w("LoaderEngine", "saveData break", req.getSeq());

        } catch (IOException e) {
            // Read and write failures during the body transfer become code -7.
            throw new LoaderException(-7, e);
        } finally {

            LoaderUtil.close(channel);
        }
    }

    private INetConnection getConnection(Request req) throws LoaderException {

        INetConnection conn = null;
        try {

            // A factory that throws or returns null falls back to DefaultHurlNetConnection instead
            // of failing the request.
            conn = req.netConnection.newInstance();

            if (conn == null) {
                DLog.w("LoaderEngine", "getConnection", req.getSeq(), "use default HurlNetConnection");
                conn = new DefaultHurlNetConnection();
            }

        } catch (Throwable t) {
            DLog.w("LoaderEngine", "getConnection", req.getSeq(), t);
            DLog.w("LoaderEngine", "getConnection", req.getSeq(), "use default HurlNetConnection");
            conn = new DefaultHurlNetConnection();
        }

        if (DLog.isPrintLog(0)) {
            DLog.v("LoaderEngine", "getConnection", req.getSeq(), "connection.type", conn.getClass().getSimpleName());
        }

        try {

            // A null method means GET. Timeouts and the redirect setting come from the request.
            conn.openConnection(req.method == null ? Request.Method.GET.name() : req.method.name(), req.url, req.retryPolicy.getConnectTimeout(), req.retryPolicy.getReadTimeout(), req.followRedirects);

        } catch (IOException e) {
            throw new LoaderException(-4, e);
        }

        if (req.isSupportRange()) {

            long rangeBegin = 0;
            // The resume offset is the temp file's length. Example: 3,000 bytes on disk with
            // req.size 10,000 sends "bytes=3000-". If the file already holds 10,000 bytes or more,
            // it is deleted and the download restarts at 0. A req.size of 0 skips this check.
            if (tempFile.exists()) {
                rangeBegin = tempFile.length();
                if (req.size != 0 && rangeBegin >= req.size) {
                    tempFile.delete();
                    rangeBegin = 0;
                }
            }

            req.getResponse().downloadedLength = rangeBegin;

            String rangeRequest = "bytes=" + rangeBegin + "-";

            if (DLog.isPrintLog(2)) {
                DLog.i("LoaderEngine", "getConnection", req.getSeq(), "Range", rangeRequest);
            }

            conn.addRequestProperty("Range", rangeRequest);
        } else {
            DLog.w("LoaderEngine", "getConnection", req.getSeq(), "not support Range download");
            // Partial data cannot be reused without Range support, so it is discarded.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }

        if (req.headers != null) {
            for (String key : req.headers.keySet()) {
                // Null or empty header names are skipped.
                if (TextUtils.isEmpty(key)) continue;
                conn.addRequestProperty(key, req.headers.get(key));
            }
        }

        try {
            conn.setBody(req.bodyContentType, req.body);
        } catch (IOException e) {
            throw new LoaderException(-5, e);
        }

        try {
            conn.connect();
        } catch (IOException e) {
            throw new LoaderException(-6, e);
        }

        int responseCode = 0;
        try {
            responseCode = conn.getResponseCode();
        } catch (IOException e) {
            throw new LoaderException(-2, e);
        }

        if (DLog.isPrintLog(1)) {
            DLog.d("LoaderEngine", "getConnection", req.getSeq(), "responseCode", responseCode);
        }

        // 206 means the server honoured the Range header. A 200 means the whole body is coming, so
        // the temp file is dropped and range support is switched off on the request, which
        // persists into later retries. A 416 also drops the temp file before throwing, so a retry
        // can start from zero. Any other status is thrown with the status itself as the error
        // code.
        if (responseCode != 206) {

            if (responseCode == 200) {

                if (tempFile.exists()) {
                    tempFile.delete();
                }

                // check support Range download
                req.getResponse().downloadedLength = 0;
                req.setSupportRange(false);

                DLog.w("LoaderEngine", "getConnection", req.getSeq(), "not support Range download");

            } else {

                if (responseCode == 416 && tempFile.exists()) {
                    tempFile.delete();
                }

                throw new LoaderException(responseCode, "connection responseCode error:" + responseCode);

            }

        }

        long fileContentLen = -1;

        String contentLengthValue = conn.getHeaderField("Content-Length");
        // An empty value or one with a sign or other non-digits leaves -1. A digit string too
        // large for a long is caught below and also leaves -1.
        if (!TextUtils.isEmpty(contentLengthValue) && TextUtils.isDigitsOnly(contentLengthValue)) {
            try {
                fileContentLen = Long.valueOf(contentLengthValue);
            } catch (Exception e) {
                // value does not fit in a long
            }
        }
        req.getResponse().contentLength = fileContentLen;

        String contentRangeValue = conn.getHeaderField("Content-Range");

        if (DLog.isPrintLog(1)) {
            DLog.d("LoaderEngine", "getConnection", req.getSeq(), "isSupportRange", req.isSupportRange(), "Content-Length", contentLengthValue, "Content-Range", contentRangeValue);
        }

        if ("gzip".equals(conn.getHeaderField("Content-Encoding"))) {
            DLog.w("LoaderEngine", "getConnection", req.getSeq(), "final zip file as Content-Encoding=gzip");
        }

        // With an unknown length the free-space check is skipped. totalLength then ends up <= 0
        // when nothing was resumed, which suppresses progress callbacks.
        if (fileContentLen <= 0) {
            String transferValue = conn.getHeaderField("Transfer-Encoding");
            String contentEncodeValue = conn.getHeaderField("Content-Encoding");
            if (DLog.isPrintLog(1)) {
                DLog.d("LoaderEngine", "getConnection perhaps already auto handle gzip, no onProgress callback.", req.getSeq(), "Transfer-Encoding", transferValue, "Content-Encoding", contentEncodeValue);
            }
        } else {
            // check free space
            long freeSize = FileUtils.getFreeSpaceBytes(req.cachePath);
            // Code -12 is never retried by performRequest.
            if (fileContentLen > freeSize) {
                throw new LoaderException(-12, "connection Content-Length:" + fileContentLen);
            }
        }

        DownloadResponse response = req.getResponse();
        if (req.isSupportRange()) {
            // Example: resuming at 3,000 bytes with a Content-Length of 7,000 gives a totalLength
            // of 10,000.
            response.totalLength = response.downloadedLength + fileContentLen;
        } else {
            response.totalLength = fileContentLen;
        }

        return conn;
    }

    /**
     * This has a side effect: a Wi-Fi-only request seen on a mobile network is marked
     * network-limited and set to PAUSED, which checkIsPauseOrCancel then reports as a stop.
     */
    private boolean shouldStop(Request req) {

        if (req.network == Request.Network.WIFI) {
            if (ReqQueueReceiver.curNetwork == Request.Network.MOBILE) {
                DLog.w("LoaderEngine", "checkReqStopOrCancel", req.getSeq(), "as not permit in mobile network");
                req.setIsNetworkLimit(true);
                req.setStatus(Request.Status.PAUSED);
            }
        }

        return req.checkIsPauseOrCancel();
    }

    void performRequest(Request req) throws LoaderException {

        int retryCount = 0;
        while (true) {
            LoaderException error;
            try {

                // check is stop or cancel
                if (shouldStop(req)) {
                    DLog.w("LoaderEngine", "performRequest break", req.getSeq());
                    return;
                }

                // Any existing target file is removed first, so the result comes only from this
                // download.
                File fileCache = new File(req.cachePath, req.name);
                if (fileCache.exists()) {
                    fileCache.delete();
                }

                // check cachePath
                File dir = new File(req.cachePath);
                if (!dir.exists()) {
                    // another request may have made it meanwhile
                    if (!dir.mkdirs() && !dir.isDirectory()) {
                        DLog.w("LoaderEngine", "performRequest break", req.getSeq(), "reason", "cachePath mkdirs fail");
                        throw new LoaderException(-13, "cachePath mkdirs fail");
                    }
                } else {
                    if (!dir.isDirectory()) {
                        DLog.w("LoaderEngine", "performRequest break", req.getSeq(), "reason", "cachePath is not directory");
                        throw new LoaderException(-13, "cachePath is not directory");
                    }
                }

                // The temp name comes from the MD5 of the request's unique key, so the same
                // request finds the same partial file across attempts.
                tempFile = new File(dir, Md5Util.getMd5(req.getUniqueKey()) + ".temp");

                // A failure here is only logged. Opening the RandomAccessFile in "rw" mode later
                // either creates the file or fails with -10.
                if (!tempFile.exists()) {
                    try {
                        tempFile.createNewFile();
                    } catch (IOException e) {
                        DLog.w("LoaderEngine", "performRequest", "fail create tempFile");
                    }
                }

                INetConnection conn = null;
                RandomAccessFile rafTemp = null;
                try {

                    if (DLog.isPrintLog(2)) {
                        DLog.i("LoaderEngine", "performRequest start", req.getSeq(), "curRetryCount", retryCount);
                    }

                    conn = getConnection(req);

                    // getConnection may have deleted the temp file, for example on a 200 response,
                    // so it is created again before being opened.
                    if (!tempFile.exists()) {
                        try {
                            tempFile.createNewFile();
                        } catch (IOException e) {
                            DLog.w("LoaderEngine", "performRequest", "fail create tempFile");
                        }
                    }

                    try {
                        rafTemp = new RandomAccessFile(tempFile, "rw");
                    } catch (FileNotFoundException e) {
                        throw new LoaderException(-10, e);
                    }

                    saveData(req, conn, rafTemp);

                    // save break
                    if (req.checkIsPauseOrCancel()) {
                        return;
                    }

                    String md5Value = Md5Util.getFileMd5(tempFile);
                    long tempFileLen = tempFile.length();

                    // Verification: an empty file gives -8. A size mismatch (when req.size is set)
                    // or an MD5 mismatch (when req.md5 is given, compared case-insensitively)
                    // gives -11. Both delete the temp file, so a retry downloads from the start.
                    if (!tempFile.exists() || tempFile.length() <= 0) {
                        DLog.w("LoaderEngine", "performRequest fail", req.getSeq(), "reason", "download file is empty.");
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        throw new LoaderException(-8, "download file is empty");
                    } else if ((req.size != 0 && tempFileLen != req.size) || (!TextUtils.isEmpty(req.md5) && !req.md5.equalsIgnoreCase(md5Value))) {
                        DLog.w("LoaderEngine", "performRequest fail", req.getSeq(), "reason", "md5/size not match.", "req.md5", req.md5, "res.md5", md5Value, "req.size", req.size, "res.size", tempFileLen);
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        throw new LoaderException(-11, "download file size or md5 not match");
                    }

                    DownloadResponse response = req.getResponse();
                    // After verification the response reports the file's real length as both
                    // downloaded and total length.
                    response.downloadedLength = tempFileLen;
                    response.totalLength = tempFileLen;
                    response.md5 = md5Value;
                    response.fromCache = false;

                    if (DLog.isPrintLog(2)) {
                        DLog.i("LoaderEngine", "performRequest success", req.getSeq(), "response", response);
                    }
                    // A failed rename deletes the temp file and throws -9, which is retried like
                    // other codes.
                    if (!tempFile.renameTo(fileCache)) {
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        throw new LoaderException(-9, "temp file rename to target file");
                    }

                    return; // Got downloaded file

                } catch (LoaderException e) {
                    DLog.w("LoaderEngine", "performRequest fail", req.getSeq(), e);
                    throw e;
                } catch (Throwable t) {
                    DLog.w("LoaderEngine", "performRequest fail", req.getSeq(), t);
                    throw new LoaderException(-1, t);
                } finally {
                    LoaderUtil.close(rafTemp);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            } catch (LoaderException e) {
                // Every path out of the inner try either returns or throws a LoaderException, so
                // error is always set when execution reaches the checks below.
                error = e;
            }

            // free space and cache directory errors are not retried
            if (error.getErrorCode() == -12 || error.getErrorCode() == -13) {
                throw error;
            }

            // Example: with getRetryCount() returning 2, attempts run at retryCount 0, 1 and 2,
            // which is three in total, and then the last error is thrown.
            if (retryCount >= req.retryPolicy.getRetryCount()) {
                throw error;
            }

            // The response is reset before the next attempt. The temp file survives unless it was
            // deleted above, so a Range-capable retry resumes from it.
            req.getResponse().reset();

            // wait before the next attempt
            try {
                // An interrupt only cuts the wait short; the loop still continues.
                Thread.sleep(500);
            } catch (InterruptedException ie) {
            }

            retryCount++;
        }
    }

}
