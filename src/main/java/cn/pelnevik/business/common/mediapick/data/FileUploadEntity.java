/*
 * Holds upload settings read through Gson: a host, lists named tokens, urls and img_urls, and a
 * nested ObsEntity. The ObsEntity carries ak, sk, a security token, an endpoint, a bucket name and
 * a list of keys. The @SerializedName annotations let the nested class accept either camel-case or
 * lower-case/underscore JSON keys. Both classes are Serializable, so whole instances can be stored
 * or passed with Java serialization.
 */
package cn.pelnevik.business.common.mediapick.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FileUploadEntity implements Serializable {
    private String host;
    private ObsEntity obs;
    private List<String> tokens;
    private List<String> urls;
    private List<String> img_urls;

    public String getHost(){ return host; }
    /**
     * img_urls has a getter but no setter in this class, so only deserialization fills it.
     */
    public List<String> getImg_urls(){ return img_urls; }
    public ObsEntity getObs(){ return obs; }
    public List<String> getTokens(){ return tokens; }
    public List<String> getUrls(){ return urls; }

    public void setHost(String dt){ host = dt; }
    public void setObs(ObsEntity dt){ obs = dt; }
    public void setTokens(List<String> dt){ tokens = dt; }
    public void setUrls(List<String> dt){ urls = dt; }


    public static class ObsEntity implements Serializable {
        private String ak;
        /**
         * Gson reads either "bucketName" or "bucketname" into this field, and writes it back under
         * "bucketName".
         */
        @SerializedName(value = "bucketName", alternate = {"bucketname"})
        private String bucketName;
        /**
         * Accepts "endPoint" or "end_point" on input and writes "endPoint".
         */
        @SerializedName(value = "endPoint", alternate = {"end_point"})
        private String endPoint;
        private List<String> keys;
        /**
         * Accepts "securityToken" or "security_token" on input and writes "securityToken".
         */
        @SerializedName(value = "securityToken", alternate = {"security_token"})
        private String securityToken;
        private String sk;

        public String getAk() {
            return ak;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public List<String> getKeys() {
            return keys;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getSk() {
            return sk;
    }

        public void setAk(String dt) {
            ak = dt;
        }

        public void setBucketName(String dt) {
            bucketName = dt;
        }

        public void setEndPoint(String dt) {
            endPoint = dt;
        }

        public void setKeys(List<String> dt) {
            keys = dt;
        }

        public void setSecurityToken(String dt) {
            securityToken = dt;
        }

        public void setSk(String dt) {
            sk = dt;
        }
    }
}
