package util;

/** The base of the automation engine's events (app.automation): AutomationEngine.dispatch takes one, Rule.matches reads it. */
public abstract class ByteUtils {
}
