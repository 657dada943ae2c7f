/*
 * Five states a service can be in, from starting to stopped or crashed.
 */
package app.shizuku.support;

public enum ServiceState {
    STARTING,
    RUNNING,
    STOPPING,
    STOPPED,
    CRASHED
}
