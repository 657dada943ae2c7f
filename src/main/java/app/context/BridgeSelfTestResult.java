/*
 * Immutable pair of a pass flag and a report text, with value equality over both fields.
 */
package app.context;

public final class BridgeSelfTestResult {
    public final boolean ok;
    public final String report;

    /**
     * Takes report first, the reverse of the field order.
     */
    public BridgeSelfTestResult(String report, boolean ok) {
        this.ok = ok;
        this.report = report;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BridgeSelfTestResult)) return false;
        BridgeSelfTestResult that = (BridgeSelfTestResult) other;
        return ok == that.ok && report.equals(that.report);
    }

    public final int hashCode() {
        // For ok true the result is 1231 * 31 plus the report's hash; for false it starts from
        // 1237.
        int result = Boolean.hashCode(ok);
        return result * 31 + report.hashCode();
    }

    public final String toString() {
        return "BridgeSelfTest(ok=" + ok + ", report=" + report + ")";
    }
}
