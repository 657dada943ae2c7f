/*
 * Holds the throwable for the failure variant of the home state. Two failures are equal only when
 * their errors are equal, and equals, hashCode and toString all dereference the error, so it must
 * not be null.
 */
package af.shizuku.manager.home;

public final class HomeFailure extends HomeStateBase {
    public final Throwable error;

    public HomeFailure(Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HomeFailure)) {
                return false;
            }
            return this.error.equals(((HomeFailure) other).error);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
