/*
 * Value holder pairing a warning id with its message; equality, hashing and text all use both
 * fields.
 */
package app.dispatch2;

public final class WarningItem {
    public final String warningId;
    public final String warningMessage;

    public WarningItem(String warningId, String warningMessage) {
        this.warningId = warningId;
        this.warningMessage = warningMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WarningItem) {
                WarningItem that = (WarningItem) other;
                // Both fields must be non-null here, since equals and hashCode call methods on
                // them and a null id or message throws NullPointerException.
                return this.warningId.equals(that.warningId) && this.warningMessage.equals(that.warningMessage);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern so equal items hash equally; an id hash of 1 and a
        // message hash of 2 give 2 + 31 = 33.
        return this.warningMessage.hashCode() + (this.warningId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WarningItem(id=" + this.warningId + ", message=" + this.warningMessage + ")";
    }
}
