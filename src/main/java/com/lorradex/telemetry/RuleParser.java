/*
 * Turns JSON rule configuration into Rule, Aggregate, TimeWindow, Trigger, Output, AggregateParam
 * and RuleFunction objects. parseRules and parseFunctionList walk their arrays, skip entries that
 * are not objects, and delegate each element; parseRule then reads a nested config object and
 * builds its window, aggregate, post-aggregate and output parts through the other helpers. Missing
 * keys take the org.json opt defaults (empty string, 0, false) unless a fallback is given. The two
 * public list parsers return null, not an empty list, for null or empty input and whenever
 * anything throws.
 */
package com.lorradex.telemetry;

import android.text.TextUtils;

import com.lorradex.rule.Aggregate;
import com.lorradex.rule.AggregateParam;
import com.lorradex.rule.Output;
import com.lorradex.rule.Rule;
import com.lorradex.rule.RuleFunction;
import com.lorradex.rule.TimeWindow;
import com.lorradex.rule.Trigger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@com.lorradex.meta.Marker(value = {0, 1, 157, 69})
public class RuleParser {
    // Missing keys become empty strings, quantile becomes 0.0 and orderAsc becomes true. The
    // trigger is set only when a trigger object exists.
    private static Aggregate parseAggregateItem(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        Aggregate aggregate = new Aggregate();
        aggregate.setFunction(jo.optString("function"));
        aggregate.setFunctionEL(jo.optString("functionEL"));
        aggregate.setAs(jo.optString("as"));
        aggregate.setFilter(jo.optString("filter"));
        aggregate.setCompleteEvent(jo.optString("completeEvent"));
        aggregate.setField(jo.optString("field"));
        aggregate.setPattern(jo.optString("pattern"));
        aggregate.setQuantile(jo.optDouble("quantile", 0.0d));
        aggregate.setOrderValue(jo.optString("orderValue"));
        aggregate.setOrderAsc(jo.optBoolean("orderAsc", true));
        JSONObject joTrigger = jo.optJSONObject("trigger");
        if (joTrigger != null) {
            aggregate.setTrigger(parseTrigger(joTrigger));
        }
        // The param is attached only when parseParam returns one and it does not report itself
        // empty, so a missing or key-less param object leaves it unset.
        AggregateParam param = parseParam(jo.optJSONObject("param"));
        if (param != null && !param.isEmpty()) {
            aggregate.setParam(param);
        }
        return aggregate;
    }

    // Missing or non-numeric time, bucketSize and updateTime become 0, and a missing type becomes
    // an empty string.
    public static TimeWindow parseWindow(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        TimeWindow win = new TimeWindow();
        win.setType(jo.optString("type"));
        win.setTime(jo.optLong("time"));
        win.setBucketSize(jo.optLong("bucketSize"));
        win.setUpdateTime(jo.optLong("updateTime"));
        return win;
    }

    // Non-object entries are dropped, so an array holding only non-objects gives an empty list
    // rather than null. A throw anywhere discards the items parsed so far and returns null.
    public static List<RuleFunction> parseFunctionList(JSONArray jsonArrayFunctions) {
        RuleFunction func;
        if (jsonArrayFunctions == null || jsonArrayFunctions.length() == 0) {
            return null;
        }
        try {
            List<RuleFunction> list = new ArrayList<>();
            for (int i = 0; i < jsonArrayFunctions.length(); i++) {
                JSONObject jsonObject = jsonArrayFunctions.optJSONObject(i);
                if (jsonObject != null && (func = parseFunction(jsonObject)) != null) {
                    list.add(func);
                }
            }
            return list;
        } catch (Throwable e) {
            return null;
        }
    }

    public static Trigger parseTrigger(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        Trigger trigger = new Trigger();
        trigger.setType(jo.optString("type"));
        trigger.setEvent(jo.optString("event"));
        return trigger;
    }

    // parseRule returns a Rule for every non-null object, so each object entry yields one Rule
    // even if it has no fields.
    public static List<Rule> parseRules(JSONArray jsonArrayRules) {
        Rule rule;
        if (jsonArrayRules == null || jsonArrayRules.length() == 0) {
            return null;
        }
        try {
            List<Rule> rules = new ArrayList<>();
            for (int i = 0; i < jsonArrayRules.length(); i++) {
                JSONObject jsonObject = jsonArrayRules.optJSONObject(i);
                if (jsonObject != null && (rule = parseRule(jsonObject)) != null) {
                    rules.add(rule);
                }
            }
            return rules;
        } catch (Throwable e) {
            return null;
        }
    }

    public static Output parseOutput(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        Output output = new Output();
        output.setValue(jo.optString("value"));
        output.setAs(jo.optString("as"));
        return output;
    }

    // Unlike the other list parsers, this also returns null when no usable string remains. For
    // example, ["", ""] gives null, while ["a", ""] gives [a].
    private static List<String> parseStringList(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            String string = jsonArray.optString(i, null);
            if (!TextUtils.isEmpty(string)) {
                list.add(string);
            }
        }
        if (list.isEmpty()) {
            return null;
        }
        return list;
    }

    // ruleId, getAds and rate are always read; filter, groupBy, window, aggregates, postAggregates
    // and outputs are read only when a config object exists.
    private static Rule parseRule(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        Rule telemetryRule = new Rule();
        telemetryRule.setRuleId(jo.optString("ruleId"));
        telemetryRule.setGetAds(jo.optBoolean("getAds"));
        // optDouble is called without a fallback, so a missing rate reaches the setter as NaN
        // after the float cast.
        telemetryRule.setRate((float) jo.optDouble("rate"));
        JSONObject config = jo.optJSONObject("config");
        if (config != null) {
            telemetryRule.setFilter(config.optString("filter"));
            telemetryRule.setGroupBy(config.optString("groupBy"));
            JSONObject windowObj = config.optJSONObject("window");
            if (windowObj != null) {
                telemetryRule.setWindow(parseWindow(windowObj));
            }
            JSONArray aggregateArray = config.optJSONArray("aggregate");
            // The list is set only when the JSON array is non-empty. Because entries that are not
            // objects are dropped, an array such as [1, 2] still sets an empty list.
            if (aggregateArray != null && aggregateArray.length() > 0) {
                List<Aggregate> aggregates = new ArrayList<>();
                for (int i = 0; i < aggregateArray.length(); i++) {
                    JSONObject aggObj = aggregateArray.optJSONObject(i);
                    if (aggObj != null) {
                        Aggregate agg = parseAggregateItem(aggObj);
                        if (agg != null) {
                            aggregates.add(agg);
                        }
                    }
                }
                telemetryRule.setAggregates(aggregates);
            }
            // Post-aggregates are parsed by the same item parser as aggregates and follow the same
            // empty-array and non-object rules.
            JSONArray postAggArray = config.optJSONArray("postAggregate");
            if (postAggArray != null && postAggArray.length() > 0) {
                List<Aggregate> postAggregates = new ArrayList<>();
                for (int i = 0; i < postAggArray.length(); i++) {
                    JSONObject postAggObj = postAggArray.optJSONObject(i);
                    if (postAggObj != null) {
                        Aggregate postAgg = parseAggregateItem(postAggObj);
                        if (postAgg != null) {
                            postAggregates.add(postAgg);
                        }
                    }
                }
                telemetryRule.setPostAggregates(postAggregates);
            }
            JSONArray outputArray = config.optJSONArray("outputs");
            // Outputs follow the same rule: a non-empty array always sets a list, even if every
            // entry is dropped.
            if (outputArray != null && outputArray.length() > 0) {
                List<Output> outputs = new ArrayList<>();
                for (int i = 0; i < outputArray.length(); i++) {
                    JSONObject outObj = outputArray.optJSONObject(i);
                    if (outObj != null) {
                        Output outDef = parseOutput(outObj);
                        if (outDef != null) {
                            outputs.add(outDef);
                        }
                    }
                }
                telemetryRule.setOutputs(outputs);
            }
        }
        return telemetryRule;
    }

    // The separator defaults to a comma and getAds to false. fields and ruleIds stay null when
    // they are missing or hold no usable strings.
    private static RuleFunction parseFunction(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        RuleFunction func = new RuleFunction();
        func.setFunction(jo.optString("function"));
        func.setAs(jo.optString("as"));
        func.setFields(parseStringList(jo.optJSONArray("fields")));
        func.setRuleIds(parseStringList(jo.optJSONArray("ruleIds")));
        func.setGetAds(jo.optBoolean("getAds", false));
        func.setSeparator(jo.optString("separator", ","));
        return func;
    }

    private static AggregateParam parseParam(JSONObject jo) {
        // A missing or key-less object gives null, which tells parseAggregateItem to leave the
        // param unset. start and end default to empty strings.
        if (jo == null || jo.length() == 0) {
            return null;
        }
        AggregateParam param = new AggregateParam();
        param.setStart(jo.optString("start"));
        param.setEnd(jo.optString("end"));
        return param;
    }
}
