package com.lorradex.telemetry;

import com.lorradex.rule.Strategy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Maps strategy JSON ({"rules": [...], "functions": [...]}) to Strategy objects.
public class StrategyParser {
    // Null for a null or empty array; entries that are not objects are skipped.
    public static List<Strategy> parseStrategies(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        List<Strategy> strategies = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jo = array.optJSONObject(i);
            if (jo != null) {
                Strategy strategy = new Strategy();
                strategy.setRules(RuleParser.parseRules(jo.optJSONArray("rules")));
                strategy.setFunctions(RuleParser.parseFunctionList(jo.optJSONArray("functions")));
                strategies.add(strategy);
            }
        }
        return strategies;
    }
}
