package core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The app's settings (the "settings" SharedPreferences file) as JSON and back: used by the
 * settings backup export/restore and by the force update, which exports them before the app's
 * data is removed and restores them at the next start.
 */
public final class SettingsBackup {
  private SettingsBackup() {}

  /** The "settings" file in device-protected storage, where the app keeps it (AppPreferences). */
  private static SharedPreferences preferences(Context context) {
    return context.createDeviceProtectedStorageContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  /** Every setting as {"key": {"type": ..., "value": ...}}. */
  public static String exportJson(Context context) throws JSONException {
    JSONObject json = new JSONObject();
    for (Map.Entry<String, ?> entry : preferences(context).getAll().entrySet()) {
      Object value = entry.getValue();
      JSONObject item = new JSONObject();
      if (value instanceof Boolean) {
        item.put("type", "boolean");
      } else if (value instanceof Integer) {
        item.put("type", "int");
      } else if (value instanceof Long) {
        item.put("type", "long");
      } else if (value instanceof Float) {
        item.put("type", "float");
      } else if (value instanceof Set) {
        item.put("type", "string_set");
        value = new JSONArray((Set<?>) value);
      } else {
        item.put("type", "string");
      }
      item.put("value", value);
      json.put(entry.getKey(), item);
    }
    return json.toString();
  }

  /**
   * Replaces the settings with those of json; false when json is not such an export, and then
   * the settings are left as they were.
   */
  public static boolean restore(Context context, String json) {
    SharedPreferences.Editor editor = preferences(context).edit().clear();
    try {
      JSONObject settings = new JSONObject(json);
      for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
        String key = keys.next();
        JSONObject item = settings.getJSONObject(key);
        switch (item.getString("type")) {
          case "boolean":
            editor.putBoolean(key, item.getBoolean("value"));
            break;
          case "int":
            editor.putInt(key, item.getInt("value"));
            break;
          case "long":
            editor.putLong(key, item.getLong("value"));
            break;
          case "float":
            editor.putFloat(key, (float) item.getDouble("value"));
            break;
          case "string_set":
            JSONArray array = item.getJSONArray("value");
            Set<String> set = new HashSet<>();
            for (int i = 0; i < array.length(); i++) {
              set.add(array.getString(i));
            }
            editor.putStringSet(key, set);
            break;
          case "string":
            editor.putString(key, item.getString("value"));
            break;
          default:
            return false;
        }
      }
    } catch (JSONException e) {
      return false;
    }
    return editor.commit();
  }
}
