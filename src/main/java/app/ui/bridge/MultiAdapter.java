/*
 * Gives one class several roles, picked by an integer kind tag and two untyped slots, primary and
 * secondary. Kind 11 acts as a value pair: equality, hash and text come from both slots, while
 * other kinds keep Object's identity behavior. As a Sentry ILogger, it forwards to the logger in
 * secondary only when the options in primary have debug on and the level reaches the diagnostic
 * level. Other methods read primary as a lazily loaded byte array or as a Room database. The
 * caller must build it with slots matching the methods it calls, or the casts fail.
 */
package app.ui.bridge;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class MultiAdapter
implements ILogger
{
	public int kind;
	public Object primary;
	public Object secondary;

	@Override
	public boolean equals(Object other)
	{
		switch (this.kind)
		{
			case 11:
				if (this == other)
				{
					return true;
				}
				// Requiring kind 11 on both sides keeps equality symmetric, since any other kind
				// compares by identity.
				if (!(other instanceof MultiAdapter) || ((MultiAdapter)other).kind != 11)
				{
					return false;
				}
				MultiAdapter that = (MultiAdapter)other;
				return Objects.equals(this.primary, that.primary) && Objects.equals(this.secondary, that.secondary);
		}
		return super.equals(other);
	}

	@Override
	public int hashCode()
	{
		switch (this.kind)
		{
			// kind 11 holds a pair of strings
			case 11:
				String first = (String)this.primary;
				int hash = (first == null) ? 0 : first.hashCode();
				String second = (String)this.secondary;
				// Null strings count as 0; equal strings cancel, so ("a","a") hashes to 0.
				return hash ^ ((second != null) ? second.hashCode() : 0);
		}
		return super.hashCode();
	}

	@Override
	public String toString()
	{
		switch (this.kind)
		{
			case 11:
				return (("Pair{" + (String)this.primary) + " ") + (String)this.secondary + "}";
		}
		return super.toString();
	}


	public MultiAdapter(int kind, Object secondary)
	{
		this.kind = kind;
		this.secondary = secondary;
	}

	@Override
	public void log(SentryLevel level, String message, Object[] args)
	{
		ILogger logger = (ILogger)this.secondary;
		if (logger != null && isEnabled(level))
		{
			logger.log(level, message, args);
		}
	}

	@Override
	public void log(SentryLevel level, Throwable error, String message, Object[] args)
	{
		ILogger logger = (ILogger)this.secondary;
		if (logger != null && isEnabled(level))
		{
			logger.log(level, error, message, args);
		}
	}

	@Override
	public void log(SentryLevel level, String message, Throwable error)
	{
		ILogger logger = (ILogger)this.secondary;
		if (logger != null && isEnabled(level))
		{
			logger.log(level, message, error);
		}
	}

	@Override
	public boolean isEnabled(SentryLevel level)
	{
		SentryOptions options = (SentryOptions)this.primary;
		SentryLevel diagnosticLevel = options.getDiagnosticLevel();
		// A null level returns false before its ordinal is read, but primary must hold non-null
		// options.
		return level != null && options.isDebug() && level.ordinal() >= diagnosticLevel.ordinal();
	}

	public byte[] getOrLoadBytes() throws Exception {
        byte[] bytes;
        // Loads once per non-null result; a null result leaves primary null, so the next call runs
        // the callable again and returns an empty array meanwhile.
        if (((byte[]) this.primary) == null) {
            this.primary = (byte[]) ((Callable) this.secondary).call();
        }
        bytes = (byte[]) this.primary;
        if (bytes != null) {
            return bytes;
        }
        return new byte[0];
	}

	public Long getLongPreference(String string)
	{
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
		query.bindString(1, string);
		RoomDatabase database = (RoomDatabase)this.primary;
		database.assertNotSuspendingTransaction();
		Long result = null;
		Cursor cursor = database.query(query, null);
		try
		{
			// Null is returned both when no row has the key and when long_value is SQL NULL.
			if (cursor.moveToFirst() && !cursor.isNull(0))
			{
				long value = cursor.getLong(0);
				result = Long.valueOf(value);
			}
			return result;
		}
		finally
		{
			// Runs even if reading throws, so the cursor is closed and the query is returned to
			// Room's pool.
			cursor.close();
			query.release();
		}
	}

	public MultiAdapter(int kind, Object primary, Object secondary)
	{
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
	}

	public MultiAdapter(int kind, Object secondary, Object primary, boolean swapped)
	{
		this.kind = kind;
		this.secondary = secondary;
		this.primary = primary;
	}

	public MultiAdapter(int kind)
	{
		this.kind = kind;
	}

	public MultiAdapter(float[] scratch)
	{
		this.kind = 2;
		this.primary = scratch;
		this.secondary = new int[2];
	}

}
