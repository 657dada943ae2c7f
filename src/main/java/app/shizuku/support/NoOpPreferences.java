/*
 * A SharedPreferences that holds no data. Each getter returns the caller's default, contains is
 * false, and getAll gives a new empty map. edit hands out a NoOpEditor whose writes are dropped,
 * so reads never see them.
 */
package app.shizuku.support;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NoOpPreferences implements android.content.SharedPreferences {
	@Override
	public final Map<String, ?> getAll() {
		// A new map on each call, so a caller that changes it affects nothing else.
		return new HashMap<>();
	}

	@Override
	public final String getString(String key, String defValue) {
		return defValue;
	}

	@Override
	public final Set<String> getStringSet(String key, Set<String> defValues) {
		return defValues;
	}

	@Override
	public final int getInt(String key, int defValue) {
		return defValue;
	}

	@Override
	public final long getLong(String key, long defValue) {
		return defValue;
	}

	@Override
	public final float getFloat(String key, float defValue) {
		return defValue;
	}

	@Override
	public final boolean getBoolean(String key, boolean defValue) {
		return defValue;
	}

	@Override
	public final boolean contains(String key) {
		return false;
	}

	@Override
	public final android.content.SharedPreferences.Editor edit() {
		return new NoOpEditor();
	}

	/**
	 * Listeners are not kept, since no stored value can ever change.
	 */
	@Override
	public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listenerObj) {
	}

	@Override
	public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listenerObj) {
	}
}
