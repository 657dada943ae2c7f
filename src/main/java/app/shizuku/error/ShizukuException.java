/*
 * Abstract checked exception with no members, used only through its subclasses.
 */
package app.shizuku.error;

public abstract class ShizukuException extends Exception {
}
