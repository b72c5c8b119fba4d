/*
 * Fetches named strategy documents, keeps them in a key-value store and registers their parsed
 * strategies. For each enabled config entry that has a name, url and md5, loadStrategies first
 * tries the copy stored under csj_strategy_rule_<name>_<md5>, and downloads over HTTP only when
 * that copy is missing or fails to apply. Applying unwraps an envelope, parses the strategys
 * array, stamps each strategy with the entry's name and registers the list under that name.
 * cleanupExpiredRules removes stored prefixed keys that contain none of the given valid strings.
 */
package com.lorradex.telemetry;

import android.text.TextUtils;

import com.lorradex.log.Logger;
import com.lorradex.net.HttpCallback;
import com.lorradex.net.HttpRequest;
import com.lorradex.net.HttpResponse;
import com.lorradex.rule.Strategy;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@com.lorradex.meta.Marker(value = {0, 1, 157, 19})
public class StrategyUtils {

    // Throws JSONException when the input or the unwrapped text is not a JSON object. An empty
    // unwrap result is logged and nothing is registered.
    private static void applyStrategyJson(String name, String json) throws JSONException {
        String processedJson = com.lorradex.envelope.EnvelopeParser.unwrap(new JSONObject(json), false);
        if (TextUtils.isEmpty(processedJson)) {
            Logger.logInfo("Tmee_TTStrategyUtils", "parseAndInject skip, envelope invalid, name:" + name);
            return;
        }
        JSONObject datas = new JSONObject(processedJson);
        // 解析策略规则
        List<Strategy> strategies = StrategyParser.parseStrategies(datas.optJSONArray("strategys"));
        if (strategies != null) {
            for (Strategy strategy : strategies) {
                if (strategy != null) {
                    strategy.setName(name);
                }
            }
        }

        // The list is registered even when it is null, for example when the strategys array is
        // absent.
        com.lorradex.features.StrategyRegistry.getInstance().register(name, strategies);
    }

    private static com.lorradex.kv.KvStore openStrategyStore(String name) {
        return com.lorradex.storage.KvStoreFactory.open(name, "strategy_data");
    }

    public static void applyStrategy(String name, String json) throws JSONException {
        applyStrategyJson(name, json);
    }

    public static com.lorradex.kv.KvStore getStrategyStore(String name) {
        return openStrategyStore(name);
    }

    public static String getRuleKey(String name, String md5) {
        return buildRuleKey(name, md5);
    }

    // A stored copy with the same name and md5 is used without any request, so a changed md5 in
    // the config is what leads to a new download.
    private static void downloadStrategy(final String name, final String md5, final String url, final String storeName) {
        if (loadLocalStrategy(name, md5, storeName)) {
            return;
        }

        HttpRequest request = com.lorradex.network.RequestFactory.createRequest(url);
        if (request == null) {
            return;
        }

        request.enqueue(new HttpCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                try {
                    // A null or unsuccessful response leaves storage and the registry unchanged,
                    // and onFailure only logs, so neither path retries.
                    if (response == null || !response.isSuccessful()) {
                        return;
                    }

                    // The body is decoded with the platform default charset and stored before it
                    // is applied, so it stays stored even if applying throws. On the next load,
                    // loadLocalStrategy then returns false and the strategy is downloaded again.
                    String strategy = new String(response.getBody());
                    getStrategyStore(storeName).put(getRuleKey(name, md5), strategy);

                    applyStrategy(name, strategy);
                } catch (Throwable tr) {
                    Logger.logException("Tmee_TTStrategyUtils", "download strategy error, md5:" + md5, tr);
                }
            }

            @Override
            public void onFailure(int code, String message, Throwable throwable) {
                Logger.logError("Tmee_TTStrategyUtils", "download strategy failed error");
            }
        });

    }

    /**
     * 扫描 csj_strategy_rule_ 全部 key，对不在有效策略集合中的执行删除。
     */
    public static void cleanupExpiredRules(Set<String> validStrategies, String storeName) {
        try {
            // Matching is by substring. For example, a valid set {"splash"} keeps
            // csj_strategy_rule_splash_ab12 and removes csj_strategy_rule_feed_cd34.
            com.lorradex.kv.Kv kv = openStrategyStore(storeName);
            Map<String, ?> all = kv.getAll();
            if (all == null || all.isEmpty()) {
                return;
            }
            for (String key : all.keySet()) {
                if (TextUtils.isEmpty(key) || !key.startsWith("csj_strategy_rule_")) {
                    continue;
                }
                // With a null or empty valid set, every key with the prefix is removed.
                if (isExpiredRule(key, validStrategies)) {
                    kv.remove(key);
                }
            }
        } catch (Throwable t) {
            Logger.logException("Tmee_TTStrategyUtils", "cleanupExpiredKv error", t);
        }
    }

    public static void loadStrategies(JSONArray strategiesArray, String storeName) {

        if (strategiesArray == null || strategiesArray.length() == 0) {
            return;
        }
        int len = strategiesArray.length();
        for (int i = 0; i < len; ++i) {
            JSONObject object = strategiesArray.optJSONObject(i);
            if (object != null) {
                String name = object.optString("name");
                String url = object.optString("url");
                String md5 = object.optString("md5");
                // enable defaults to true, so only an explicit false skips an entry. Entries
                // missing a url, md5 or name are skipped silently.
                boolean isOpen = object.optBoolean("enable", true);

                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(name) && isOpen) {
                    downloadStrategy(name, md5, url, storeName);
                }
            }
        }
    }

    // Returns true only when a stored body exists and applies without throwing. Any exception is
    // logged and gives false, which makes downloadStrategy fetch again.
    private static boolean loadLocalStrategy(String name, String md5, String storeName) {
        if (TextUtils.isEmpty(md5)) {
            return false;
        }

        try {
            String localStrategy = openStrategyStore(storeName).get(buildRuleKey(name, md5), "");
            if (!TextUtils.isEmpty(localStrategy)) {
                applyStrategyJson(name, localStrategy);
                return true;
            }
        } catch (Throwable t) {
            Logger.logError("Tmee_TTStrategyUtils", "get strategy from local error :" + t.toString());
        }

        return false;
    }

    private static boolean isExpiredRule(String key, Set<String> validStrategies) {
        // 无有效策略时全部视为过期
        if (validStrategies == null || validStrategies.isEmpty()) {
            return true;
        }
        // An empty key is kept. Any other key is kept when some non-empty valid string appears
        // anywhere in it.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        for (String valid : validStrategies) {
            if (!TextUtils.isEmpty(valid) && key.contains(valid)) {
                return false;
            }
        }

        return true;
    }

    // Example: name splash and md5 ab12 give csj_strategy_rule_splash_ab12, which carries the
    // prefix that cleanupExpiredRules scans for.
    private static String buildRuleKey(String name, String md5) {
        return "csj_strategy_rule_" + name + "_" + md5;
    }
}
