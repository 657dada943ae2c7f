package app.activityresult;

/**
 * result is whatever a contract's parseResult returned, or a value held as pending.
 */
public interface ActivityResultCallback {
    /**
     * Called when an activity result has been delivered.
     *
     * @param result the parsed result
     */
    void onResult(Object result);
}
