/*
 * Builds a signed multipart POST that carries detection parameters and an image, sends it to the
 * gateway URL held by TopCommonHelper, and returns the response text. doPost calls GenerateQuery,
 * which fills params from this object's fields and the helper's key, then signs them with
 * signTopRequest. doPostWithFile then writes each param as a text part, followed by img_data as a
 * file part. method and version are copied from the helper when the object is constructed, so
 * setTopEntry must run before construction. The key, secret, URL and environment are read from the
 * helper at request time.
 */
package com.alibaba.ailabs.ar.request;

import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.HttpClientSslHelper;
import com.alibaba.ailabs.ar.utils.WebUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class DetectRequest implements ArHttpRequest {

    public static String TAG = DetectRequest.class.getSimpleName();

    /**
     * Sent as the "tel" member of device_info. When null, device_info is sent as an empty JSON
     * object.
     */
    public String phoneNum = "phone_number";

    /**
     * Added to params only when non-null and non-empty, so it is signed and sent only in that
     * case.
     */
    public String cached_targets;

    /**
     * Written raw as the body of the file part. It must be set before doPost or WriteOut, because
     * writing a null array to the stream throws NullPointerException.
     */
    public byte[] img_data;

    /**
     * Rebuilt from scratch by GenerateQuery on each call. doPost sends its entries in HashMap
     * order, which is unspecified; the server check does not depend on that order, because the
     * signature is built from the sorted keys.
     */
    public  Map<String, String> params = new HashMap<>();
        /**
         * Copied once, when the object is constructed. A later setTopEntry call does not change
         * this request's method or version.
         */
        public String method = TopCommonHelper.getInstance().getApiName();
        public String sign;
        public String sign_method = "hmac";
        public String format = "json";
        public String v = "2.0";
        public Integer num = 1;
        public Boolean simplify;
        public String version = TopCommonHelper.getInstance().getTopVersion();
        public Float threshold = 0.5f;
        public Integer topK = 1;

        /**
         * Masks each byte with 255 so negative bytes map to 0..255, then pads to two uppercase hex
         * digits, so the result is always twice the array length. For example, byte -1 becomes
         * 255, then "ff", then "FF", and byte 10 becomes "a", then "0A".
         */
        public static String byte2hex(byte[] b) {
            StringBuilder hs = new StringBuilder();

            String stmp;
            for (int n = 0; n < b.length; n++) {
                stmp = Integer.toHexString(b[n] & 255);
                if (stmp.length() == 1) {
                    hs.append("0");
                }

                hs.append(stmp.toUpperCase(Locale.ROOT));
            }

            return hs.toString();
        }

        /**
         * Uses the UTF-8 bytes of secret as an HmacMD5 key over the UTF-8 bytes of data, which
         * gives a 16-byte digest. Provider or key errors are rethrown as IOException, so callers
         * handle a single exception type.
         */
        public static byte[] encryptHMAC(String data, String secret) throws IOException {
            byte[] bytes = null;

            try {
                String secret_key = secret ;
                SecretKey secretKey = new SecretKeySpec(secret_key.getBytes("UTF-8"), "HmacMD5");
                Mac mac = Mac.getInstance(secretKey.getAlgorithm());
                mac.init(secretKey);
                bytes = mac.doFinal(data.getBytes("UTF-8"));
            } catch (GeneralSecurityException e) {
                throw new IOException(e.toString());
            }

            return bytes;
        }

        /**
         * A plain openConnection is used only when the helper's environment equals "online",
         * ignoring case. Any other value goes through HttpClientSslHelper. Entries in headerMap
         * are applied after the defaults, so a header of the same name replaces them.
         */
        private static HttpURLConnection getConnection(URL url, String method, String ctype, Map<String, String> headerMap) throws IOException {
            HttpURLConnection conn = null;
            if ("online".equalsIgnoreCase(TopCommonHelper.getInstance().topEnv)) {
                conn = (HttpURLConnection) url.openConnection();
            } else {
                conn = HttpClientSslHelper.getHttpsURLConnection(url, method);
                }
            conn.setRequestMethod(method);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Host", url.getHost());
            conn.setRequestProperty("Accept", "text/xml,text/javascript");
            conn.setRequestProperty("User-Agent", "top-sdk-java");
            conn.setRequestProperty("Content-Type", ctype);
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            return conn;
        }

        /**
         * Returns only the part header, ending with the blank line. The caller must write the file
         * bytes right after it.
         */
        private static byte[] getFileEntry(String fieldName, String fileName, String mimeType, String encoding) throws UnsupportedEncodingException {
            StringBuilder sb = new StringBuilder();
            sb.append("Content-Disposition:form-data;name=\"");
            sb.append(fieldName);
            sb.append("\";filename=\"");
            sb.append(fileName);
            sb.append("\"\r\n");
            sb.append("Content-Type:");
            sb.append(mimeType);
            sb.append("\r\n\r\n");
            return sb.toString().getBytes(encoding);
        }

        /**
         * Returns the part header together with the value, encoded in the given charset. The
         * caller writes the boundary line before it.
         */
        protected static byte[] getTextEntry(String fieldName, String fieldValue, String encoding) throws UnsupportedEncodingException {
            StringBuilder entry = new StringBuilder();
            entry.append("Content-Disposition:form-data;name=\"");
            entry.append(fieldName);
            entry.append("\"\r\nContent-Type:text/plain\r\n\r\n");
            entry.append(fieldValue);
            return entry.toString().getBytes(encoding);
        }

        /**
         * Sorts the keys in natural String order and concatenates key and value with no
         * separators, skipping pairs that WebUtils reports as empty. The result is then signed
         * with HMAC and hex-encoded. For example, {v=2.0, format=json} gives the string
         * "formatjsonv2.0".
         */
        public static String signTopRequest(Map<String, String> params, String secret) throws IOException {
            String[] keys = params.keySet().toArray(new String[0]);
            Arrays.sort(keys);
            StringBuilder query = new StringBuilder();

            for (String key : keys) {
                String value = params.get(key);
                if (WebUtils.areNotEmpty(key, value)) {
                    query.append(key).append(value);
                }
            }

            ArLog.d(TAG, "query = " + query);

            byte[] bytes = encryptHMAC(query.toString(), secret);
            return byte2hex(bytes);
        }

        /**
         * A new timestamp is taken on each call, so the signature changes every time. Any
         * exception is printed and swallowed, which can leave params without a "sign" entry.
         */
        public void GenerateQuery(){
            try {
                // Clearing first keeps a "sign" from an earlier call out of the string that is
                // signed now.
                params.clear();
                params.put("method", method);
                params.put("v", v);
                params.put("app_key", TopCommonHelper.getInstance().getTopKey());
                params.put("timestamp", WebUtils.formatDateTime(new Date(System.currentTimeMillis())));
                params.put("format", format);
                params.put("sign_method", sign_method);
                params.put("partner_id", "top-sdk-java-20161228");
                params.put("num", num.toString());
                params.put("version", version);
                if (phoneNum != null) {
                    // phoneNum is inserted into the JSON text as it stands, between the quotes.
                    String device_info = "{\"tel\":\"" + phoneNum +"\"}";
                    params.put("device_info", device_info);
                } else {
                    params.put("device_info", "{}");
                }
                if (cached_targets != null && cached_targets.length() > 0) {
                    params.put("cached_targets", cached_targets);
                }
                String sign = signTopRequest(params, TopCommonHelper.getInstance().getTopSecret());
                // Added after signing, so the signature never covers itself.
                params.put("sign", sign);
                ArLog.d(TAG, "sign=" + params.get("sign"));

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public String GetUrl(){
            return TopCommonHelper.getInstance().KEY_TOP_URL;
        }

        /**
         * Writes the same part layout as doPostWithFile to a stream supplied by the caller, using
         * file name "1.jpg". Each part is preceded by CRLF, "--", the boundary and CRLF, and the
         * body closes with CRLF, "--", the boundary and "--". The stream is not closed here.
         */
        public void WriteOut(OutputStream accesser, String charSet) throws IOException {
            String boundary = String.valueOf(System.nanoTime());
            String CONTENT_TYPE;
            CONTENT_TYPE = "multipart/form-data;charset=" + charSet + ";boundary=" + boundary;
            StringBuilder sb = new StringBuilder();
            String param = "\r\n--";
            String end = "\r\n--";
            sb.append(param);
            sb.append(boundary);
            sb.append("\r\n");
            param = sb.toString();
            for(Map.Entry<String, String> entry: params.entrySet()){
                byte[] text = getTextEntry(entry.getKey(), entry.getValue(), charSet);
                accesser.write(param.getBytes(charSet));
                accesser.write(text);
            }
            String fileField = "img_data";
            String fileName = "1.jpg";
            String mimeType = "application/octet-stream";

            byte[] fileHeader = getFileEntry(fileField, fileName, mimeType, charSet);
            accesser.write(param.getBytes(charSet));
            accesser.write(fileHeader);
            accesser.write(img_data);

            end += boundary;
            end = end + "--\r\n";
            accesser.write(end.getBytes(charSet));
        }

        @Override
        public String doPost() throws IOException {
            // Runs first so that params holds a fresh timestamp and signature before the body is
            // written.
            GenerateQuery();
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("Accept-Encoding", "gzip");
            // Uses UTF-8 and a 5000 ms connect timeout and a 5000 ms read timeout.
            return this.doPostWithFile(TopCommonHelper.getInstance().KEY_TOP_URL, params, "UTF-8", 5000, 5000, headerMap);
        }

        public String doPostWithFile(String url, Map<String, String> params, String charset,
                                     int connectTimeout, int readTimeout, Map<String, String> headerMap)
                throws IOException {
            String boundary = String.valueOf(System.nanoTime()); // 随机分隔线

            HttpURLConnection conn = null;
            OutputStream output = null;

            try {
                String CONTENT_TYPE;
                // The same boundary string goes into this header and into every delimiter written
                // below; if they differed, the server could not split the parts.
                CONTENT_TYPE = "multipart/form-data;charset=" + charset + ";boundary=" + boundary;

                String ctype = CONTENT_TYPE;

                conn = getConnection(new URL(url), "POST", ctype, headerMap);

                conn.setConnectTimeout(connectTimeout);
                conn.setReadTimeout(readTimeout);

                output = conn.getOutputStream();

                StringBuilder sb = new StringBuilder();
                String param = "\r\n--";
                String end = "\r\n--";
                sb.append(param);
                sb.append(boundary);
                sb.append("\r\n");
                param = sb.toString();

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    byte[] text = getTextEntry(entry.getKey(), entry.getValue(), charset);
                    output.write(param.getBytes(charset));
                    output.write(text);
                }

                String fileField = "img_data";
                String fileName = "image.jpg";
                String mimeType = "application/octet-stream";
                byte[] fileHeader = getFileEntry(fileField, fileName, mimeType, charset);
                output.write(param.getBytes(charset));
                output.write(fileHeader);
                output.write(img_data);

                end += boundary;
                end = end + "--\r\n";
                output.write(end.getBytes(charset));

                ArLog.d(TAG, "doPostWithFile: " + this.method + ", " + TopCommonHelper.getInstance().getTopKey());
                ArLog.d(TAG, "doPostWithFile: " + params);

                // The response is read before the finally block closes the stream and disconnects.
                // Those two steps run even when writing or reading throws.
                return WebUtils.getResponseAsString(conn);
            } finally {
                if (output != null) {
                    output.close();
                }

                if (conn != null) {
                    conn.disconnect();
                }

            }

        }

    public DetectRequest(){}

}
