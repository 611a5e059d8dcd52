// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a local aar no registry serves. Pay
// stand-ins answer unpaid: payV2 returns the SDK's "user cancelled" result (resultStatus 6001) and
// no payment is made.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "unpaid");
        return result;
    }
}
