/*
 * Routes each event to the shared static rule list, running every rule whose matches returns true.
 */
package app.automation;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

import util.ByteUtils;

public abstract class AutomationEngine {
    public static final CopyOnWriteArrayList<Rule> rules = new CopyOnWriteArrayList<>();

    public static void dispatch(ByteUtils event, Context context) {
        Timber.Forest.tag("AutomationEngine");
        Timber.Forest.d("Dispatching event: " + event);
        CopyOnWriteArrayList<Rule> matchingRules = rules;
        // The list's iterator walks a snapshot, so a concurrent add or remove cannot break this
        // loop.
        for (Rule rule : matchingRules) {
            // A throw from matches or execute is logged and the loop moves on to the next rule.
            try {
                if (rule.matches(event)) {
                    Timber.Forest.tag("AutomationEngine");
                    Timber.Forest.i("Executing rule: " + rule.getName());
                    rule.execute();
                }
            } catch (Exception e) {
                Timber.Forest.tag("AutomationEngine");
                Timber.Forest.e(e, "Error evaluating/executing rule: ".concat(rule.getName()));
            }
        }
    }
}
