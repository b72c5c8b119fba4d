/*
 * Checks the telemetry helpers under Robolectric. RuleParser turns lenient JSON into rules and
 * functions, and FeatureDataReporter passes events through the settings allow list into
 * FeatureEventCollector. StrategyUtils downloads strategies from a local HttpServer, caches them
 * in a key-value store and drops stale entries. EnvJson reflects SdkConfig's mediation flag. The
 * collector, registry, settings and SdkConfig are process-wide singletons that the tests write to
 * directly.
 */
package com.lorradex.telemetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import com.lorradex.ad.AdModel;
import com.lorradex.appstats.UsageStats;
import com.lorradex.core.SdkConfig;
import com.lorradex.features.FeatureEventCollector;
import com.lorradex.features.StrategyRegistry;
import com.lorradex.rule.Aggregate;
import com.lorradex.rule.Rule;
import com.lorradex.rule.RuleFunction;
import com.lorradex.settings.SdkSettings;
import com.lorradex.settings.SettingsManager;
import com.lorradex.storage.KvStoreFactory;
import com.sdk.util.concurrent.runner.TaskRunner;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TelemetryTest {
    @org.junit.Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void parsesRules() throws Exception {
        // Entries that are not objects, the 7 here and the aggregate 3, are skipped, leaving two
        // rules and two aggregates.
        List<Rule> rules = RuleParser.parseRules(new JSONArray("[{ruleId:'r1',config:{filter:'f',window:{time:60},"
                + "aggregate:[{function:'count',trigger:{event:'click'},param:{start:'s'}},{param:{x:1}},3],"
                + "outputs:[{as:'o'}]}},7,{ruleId:'r2'}]"));
        assertEquals(2, rules.size());
        Rule r = rules.get(0);
        assertEquals("f", r.getFilter());
        assertEquals(60, r.getWindow().getTime());
        assertEquals(2, r.getAggregates().size());
        Aggregate a = r.getAggregates().get(0);
        assertEquals("click", a.getTrigger().getEvent());
        assertEquals("s", a.getParam().getStart());
        // The first aggregate gives no order, and ascending is expected.
        assertTrue(a.isOrderAsc());
        // An aggregate param without a start field parses to null.
        assertNull(r.getAggregates().get(1).getParam());
        assertEquals("o", r.getOutputs().get(0).getAs());
        // The bare rule r2 gets NaN for its rate and no window.
        assertTrue(Float.isNaN(rules.get(1).getRate()));
        assertNull(rules.get(1).getWindow());
        // An empty array yields null, not an empty list.
        assertNull(RuleParser.parseRules(new JSONArray()));
        RuleFunction f = RuleParser.parseFunctionList(new JSONArray("[{fields:['a','']},1]")).get(0);
        // Empty field names are dropped, missing ruleIds stay null, and the separator defaults to
        // a comma.
        assertEquals(Collections.singletonList("a"), f.getFields());
        assertNull(f.getRuleIds());
        assertEquals(",", f.getSeparator());
    }

    @Test
    public void reportsEventsThroughAllowList() throws Exception {
        List<JSONObject> events = FeatureEventCollector.getInstance().getEvents();
        // With only "show" allowed, the click below is dropped, and the show event is kept with
        // ad_info taken from its extra JSON. The custom event is kept as well.
        SettingsManager.setSettings(new SdkSettings(new JSONArray("['show']")));
        FeatureDataReporter.reportAdEvent("click", "r0", null);
        FeatureDataReporter.reportAdEvent("show", "", "{req_id:'r1',ad_slot_type:3}");
        FeatureDataReporter.reportCustomEvent("custom", new JSONObject("{type:'over',k:1}"));
        // "*" lets the next click through; the settings are then cleared.
        SettingsManager.setSettings(new SdkSettings(new JSONArray("['*']")));
        FeatureDataReporter.reportAdEvent("click", "r2", "{req_id:'x'}");
        SettingsManager.setSettings(null);
        FeatureDataReporter.reportAdEvent("click", "r3", null);
        // Reports are posted to the telemetry thread's handler, and idling its looper runs them
        // before the events are read.
        shadowOf(TelemetryThread.getHandler().getLooper()).idle();
        UsageStats.appUse7Duration = 300;
        UsageStats.appIdle7Duration = 1200;
        // App use of 300 and idle time of 1200 add up to the 1500 reported as
        // app_total_7_duration; req_type 2 comes from the argument.
        FeatureDataReporter.reportRuntimeSnapshot(new AdModel("k"), 2);
        // Five events arrive in order: show, custom, click r2, one carrying the device model, and
        // the runtime snapshot.
        assertEquals(5, events.size());
        JSONObject ad = events.get(0).getJSONObject("ad_info");
        assertEquals("show", events.get(0).getString("type"));
        assertEquals("r1", ad.getString("req_id"));
        assertEquals(3, ad.getInt("ad_slot_type"));
        assertEquals("over", events.get(1).getString("type"));
        assertEquals(1, events.get(1).getInt("k"));
        assertEquals("r2", events.get(2).getJSONObject("ad_info").getString("req_id"));
        assertEquals(Build.MODEL, events.get(3).getJSONObject("device").getString("model"));
        JSONObject rt = events.get(4).getJSONObject("runtime");
        assertEquals(1500, rt.getLong("app_total_7_duration"));
        assertEquals(2, rt.getInt("req_type"));
        assertTrue(rt.getLong("show_time") > 0);
    }

    @Test
    public void downloadsCachesAndCleansStrategies() throws Exception {
        // Points the key-value stores at a temporary folder, so cached strategies start empty.
        KvStoreFactory.dir = tmp.getRoot();
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Counts requests and answers each one with a single strategy holding rule r1.
        server.createContext("/s", ex -> {
            hits.incrementAndGet();
            byte[] b = "{data:{strategys:[{rules:[{ruleId:'r1'}]}]}}".getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        JSONArray list = new JSONArray().put(new JSONObject().put("name", "feed").put("md5", "9f")
                .put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/s"));
        StrategyUtils.loadStrategies(list, "st");
        // Waits on a no-op task submitted to TaskRunner after the load before reading the
        // registry.
        TaskRunner.submit(() -> null).get();
        StrategyRegistry registry = StrategyRegistry.getInstance();
        assertEquals("feed", registry.get("feed").get(0).getName());
        assertEquals("r1", registry.get("feed").get(0).getRules().get(0).getRuleId());
        // The cache holds one entry, keyed by the strategy name and its md5.
        assertEquals(Collections.singleton("csj_strategy_rule_feed_9f"), StrategyUtils.getStrategyStore("st").getAll().keySet());
        // Clearing the registry and loading again refills it from the cache, so the server's hit
        // count stays at 1.
        registry.register("feed", null);
        StrategyUtils.loadStrategies(list, "st");
        server.stop(0);
        assertEquals(1, hits.get());
        assertEquals("r1", registry.get("feed").get(0).getRules().get(0).getRuleId());
        // Cleanup keeps entries whose name is in the given set and removes the rest.
        StrategyUtils.cleanupExpiredRules(Collections.singleton("feed"), "st");
        assertEquals(1, StrategyUtils.getStrategyStore("st").getAll().size());
        StrategyUtils.cleanupExpiredRules(Collections.singleton("other"), "st");
        assertTrue(StrategyUtils.getStrategyStore("st").getAll().isEmpty());
    }

    @Test
    public void envJsonReportsMediation() throws Exception {
        SdkConfig.getInstance().setUseMediation(true);
        assertTrue(EnvJson.getEnvJson().getBoolean("use_mediation"));
        SdkConfig.getInstance().setUseMediation(false);
        assertFalse(EnvJson.getEnvJson().getBoolean("use_mediation"));
    }
}
