package app.automation;

import timber.log.Timber;

import util.ByteUtils;

import wb.w_2;

public final class NetworkFirewallRule implements Rule {
    public boolean needsEvaluation;

    @Override // app.automation.Rule
    public final void execute() {
        if (this.needsEvaluation) {
            Timber.a.f("Safe network detected, disabling Binder Firewall");
        } else {
            Timber.a.f("Untrusted network detected, enabling Binder Firewall");
        }
    }

    @Override // app.automation.Rule
    public final String getName() {
        return "Network Firewall Rule";
    }

    @Override // app.automation.Rule
    public final boolean matches(ByteUtils event) {
        if (!(event instanceof NetworkEvent)) {
            return false;
        }
        w_2.r0(new String[]{"HomeWiFi", "WorkNetwork"});
        if (!this.needsEvaluation) {
            return false;
        }
        this.needsEvaluation = false;
        return true;
    }
}
