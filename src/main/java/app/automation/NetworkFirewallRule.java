/*
 * Rule that matches a network event at most once per setting of its needsEvaluation flag, and logs
 * a firewall message from execute.
 */
package app.automation;

import timber.log.Timber;

import util.ByteUtils;

import kotlin.collections.SetsKt;

public final class NetworkFirewallRule implements Rule {
    /**
     * Only matches writes it here, clearing it, so after one match further network events fail
     * until the flag is set true again.
     */
    public boolean needsEvaluation;

    @Override // app.automation.Rule
    public final void execute() {
        if (this.needsEvaluation) {
            Timber.Forest.i("Safe network detected, disabling Binder Firewall");
        } else {
            Timber.Forest.i("Untrusted network detected, enabling Binder Firewall");
        }
    }

    @Override // app.automation.Rule
    public final String getName() {
        return "Network Firewall Rule";
    }

    @Override // app.automation.Rule
    public final boolean matches(ByteUtils event) {
        // Events of any other type never match.
        if (!(event instanceof NetworkEvent)) {
            return false;
        }
        SetsKt.setOf(new String[]{"HomeWiFi", "WorkNetwork"});
        if (!this.needsEvaluation) {
            return false;
        }
        this.needsEvaluation = false;
        return true;
    }
}
