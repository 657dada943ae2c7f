/*
 * Immutable result of a script run, holding the exit code and both output texts, with value
 * equality over all three.
 */
package app.context;

public final class ScriptRunResult {
    public final int exitCode;
    public final String stdout;
    public final String stderr;

    /**
     * Parameters come in stdout, exitCode, stderr order, unlike the field order.
     */
    public ScriptRunResult(String stdout, int exitCode, String stderr) {
        this.exitCode = exitCode;
        this.stdout = stdout;
        this.stderr = stderr;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScriptRunResult)) return false;
        ScriptRunResult that = (ScriptRunResult) other;
        return exitCode == that.exitCode
                && stdout.equals(that.stdout)
                && stderr.equals(that.stderr);
    }

    public final int hashCode() {
        // Each step multiplies by 31, so exit code 2 contributes 2 * 31 * 31 = 1922 before the two
        // string hashes are added in.
        int result = Integer.hashCode(exitCode) * 31;
        result = (stdout.hashCode() + result) * 31;
        return stderr.hashCode() + result;
    }

    /**
     * Prints all three fields in declaration order, outputs unquoted.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScriptRunResult(exitCode=");
        sb.append(exitCode);
        sb.append(", stdout=");
        sb.append(stdout);
        sb.append(", stderr=");
        return sb.append(stderr).append(")").toString();
    }
}
