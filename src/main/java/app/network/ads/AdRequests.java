/*
 * Sends two GET requests through OkHttpUtils to one service host and hands the response text to
 * the caller's StringCallback. The ad-list request has fixed parameters plus a caller tag, which
 * OkHttpUtils can cancel by. The shield-country request takes the application id and channel from
 * the caller and has no tag.
 */
package app.network.ads;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class AdRequests {
    private static final String BASE_URL = "http://www.appservice.example/";
    private static final String AD_LIST_URL = BASE_URL + "appAdList?";
    private static final String SHIELD_COUNTRY_URL = BASE_URL + "common/shieldcountry?";

    public static void fetchAdList(String tag, StringCallback callback) {
        OkHttpUtils.get()
                .url(AD_LIST_URL)
                .addParams("applicationId", "all")
                .addParams("channel", "G_GooglePlay_recovery")
                .addParams("type", "3")
                .tag(tag)
                .build().execute(callback);
    }

    public static void fetchShieldCountry(String pgkName, String channelName, StringCallback callback) {
        OkHttpUtils.get()
                .url(SHIELD_COUNTRY_URL)
                .addParams("applicationId", pgkName)
                .addParams("channel", channelName)
                .build().execute(callback);
    }
}
