/*
 * A SharedPreferences.Editor that stores nothing. Each put, remove and clear discards its input
 * and returns the same editor, so chained calls still work. apply does nothing, and commit reports
 * success, so callers treat the write as done.
 */
package app.shizuku.support;

import java.util.Set;

public final class NoOpEditor implements android.content.SharedPreferences.Editor {
	@Override
	public final android.content.SharedPreferences.Editor clear() {
		return this;
	}

	@Override
	public final boolean commit() {
		// True tells callers the write succeeded, although nothing was saved.
		return true;
	}

	@Override
	public final void apply() {
	}

	@Override
	public final android.content.SharedPreferences.Editor putBoolean(String key, boolean value) {
		return this;
	}

	@Override
	public final android.content.SharedPreferences.Editor putFloat(String key, float value) {
		return this;
	}

	@Override
	public final android.content.SharedPreferences.Editor putInt(String key, int value) {
		return this;
	}

	@Override
	public final android.content.SharedPreferences.Editor putLong(String key, long value) {
		return this;
	}

	@Override
	public final android.content.SharedPreferences.Editor putString(String key, String value) {
		return this;
	}

	@Override
	public final android.content.SharedPreferences.Editor putStringSet(String key, Set<String> values) {
		return this;
	}

	@Override
	public final android.content.SharedPreferences.Editor remove(String key) {
		return this;
	}
}
