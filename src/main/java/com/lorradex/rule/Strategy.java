/*
 * Mutable bean that keeps its lists as passed; getRules returns that same list. StrategyParser
 * sets rules and functions only, so parsed strategies have a null name.
 */
package com.lorradex.rule;

import java.util.List;

// A named set of rules and functions.
public class Strategy {
    private String name;
    private List<Rule> rules;
    private List<RuleFunction> functions;

    public void setName(String name) {
        this.name = name;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public void setFunctions(List<RuleFunction> functions) {
        this.functions = functions;
    }

    public String getName() {
        return name;
    }

    public List<Rule> getRules() {
        return rules;
    }
}
