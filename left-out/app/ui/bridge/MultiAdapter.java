// From app/ui/bridge/MultiAdapter.java (its imports, "Interceptor, PreferenceClickListener, SpanApplier" of its implements clause, and the members below): R8-merged library code that cannot compile: coil3's request service and hardware decoders (the Source constructor, isHardwareAllowed, findLifecycle, createRequest, withDefaultConfig over request.*/hardware.*/options.*: coil3 3.0.4's own are internal or of another shape), RecyclerView's ViewInfoStore (the no-argument constructor, clearPreFlag, setPostValue, removeAndRecycle, takeFlagged: package-private ViewInfoStore/InfoRecord under recycler.*), AppCompatDelegateImpl's action-mode wrapper (destroyActionMode, prepareActionMode: its package-private fields), Compose UI's matrix-to-window (mapToWindow, mapToRoot: the internal CalculateMatrixToWindow, Matrix value-class members Java cannot name), emoji2's span callback (getResult, applySpan: package-private EmojiProcessor callback), androidx.preference's expand button (onPreferenceClick: PreferenceGroupAdapter's private handler/sync runnable), WorkManager's PreferenceDao (the WorkDatabase constructor and insertPreference: its insertion adapter, absent as AdbConnection) and an args handler (the String[] constructor: ArgumentsHandler absent). The Pair members (equals, hashCode, toString), Sentry's DiagnosticLogger (log x3, isEnabled), getOrLoadBytes, getLongPreference and the float[] constructor are back in the class.

import popup.MenuWrapper;
import popup.Modifiers;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;

import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;

import args.ArgumentsHandler;

import arrays.ArrayUtils;

import bitmaps.BitmapUtils;

import collection.ObjectMap;
import collection.ObjectPool;
import collection.SparseArraySupport;

import compat.CompatCallback;
import compat.CompatDelegate;

import graphics.MatrixConverter;
import graphics.MatrixUtils;

import hardware.ConfigSet;
import hardware.Decoder;
import hardware.Flags;
import hardware.LegacyDecoder;
import hardware.ModernDecoder;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import maps.Maps;

import matrix.Interceptor;
import matrix.MatrixMath;

import options.Options;
import options.ParameterMap;
import options.Source;

import prefs.Holder;
import prefs.PreferenceClickListener;

import recycler.BaseViewHolder;
import recycler.ViewState;

import request.ImageRequest;
import request.RequestDefaults;
import request.ResolvedRequest;
import request.TransformKeys;

import scaling.Scale;

import size.Size;

import spans.AdbConnector;
import spans.SpanApplier;
import spans.SpanHolder;
import spans.SpannedText;

import target.ViewTarget;

import textfield.TextPostValue;

import validation.Checks;

import viewsupport.ViewCompat;
import viewsupport.ViewCompatHelper;
import viewsupport.ViewPropertyAnimator;

implements Interceptor, PreferenceClickListener, SpanApplier
	
	/**
	 * Decoder choice: SDK 26 or 27 gets ModernDecoder, 28 and above get LegacyDecoder(true), and
	 * anything below 26 or with Flags.blocked set gets LegacyDecoder(false).
	 */
	public MultiAdapter(Source source)
	{
		this.kind = 3;
		this.primary = source;
		int sdk = Build.VERSION.SDK_INT;
		Object decoder;
		if (sdk >= 26)
		{
			if (!Flags.blocked)
			{
				decoder = sdk != 26 && sdk != 27 ? new LegacyDecoder(true) : new ModernDecoder();
				this.secondary = decoder;
				return;
			}
		}
		else
		{
			boolean blocked = Flags.blocked;
		}
		decoder = new LegacyDecoder(false);
		this.secondary = decoder;
	}

    /**
     * Non-hardware configs always pass. A hardware config needs ALLOW_HARDWARE, and is refused
     * only for a view target that is attached to a window without hardware acceleration. A
     * detached view still passes.
     */
    public static boolean isHardwareAllowed(ImageRequest request, Bitmap.Config config)
	{
        if (!BitmapUtils.isHardware(config)) {
            return true;
        }
        if (((Boolean) Options.requestValue(request, RequestDefaults.ALLOW_HARDWARE)).booleanValue()) {
            ViewTarget viewTarget = request.target;
            if (viewTarget instanceof ViewTarget) {
                View view = viewTarget.view;
                if (view.isAttachedToWindow() && !view.isHardwareAccelerated()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

	public MultiAdapter(WorkDatabase database)
	{
		this.kind = 0;
		this.primary = database;
		this.secondary = new AdbConnection(database, 1);
	}

	/**
	 * Walks the ContextWrapper chain to the first LifecycleOwner. Returns null if the chain ends
	 * at a context that is neither.
	 */
	public static Lifecycle findLifecycle(ImageRequest request)
	{
        ViewTarget viewTarget = request.target;
        Context context;
        if (viewTarget instanceof ViewTarget) {
            context = viewTarget.view.getContext();
        } else {
            context = request.context;
        }
        while (!(context instanceof LifecycleOwner)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((LifecycleOwner) context).getLifecycle();
	}
	
	public ResolvedRequest createRequest(ImageRequest request, Size size) {
        boolean booleanValue;
        boolean z;
        Context context = request.context;
        int i = request.sizeMode;
        int i2 = request.precision;
        Scale scale = request.scale;
        int i3 = request.memoryPolicy;
        int i4 = request.diskPolicy;
        int i5 = request.networkPolicy;
        Bitmap.Config config = (Bitmap.Config) Options.requestValue(request, RequestDefaults.BITMAP_CONFIG);
        boolean booleanValue2 = ((Boolean) Options.requestValue(request, RequestDefaults.ALLOW_RGB565)).booleanValue();
        // The requested config survives only if there are no transformations or it is one of
        // ConfigSet.CONFIGS.
        if (((List) Options.requestValue(request, TransformKeys.TRANSFORMATIONS)).isEmpty() || ArrayUtils.contains(ConfigSet.CONFIGS, (Bitmap.Config) Options.requestValue(request, RequestDefaults.BITMAP_CONFIG))) {
            booleanValue = true;
        } else {
            booleanValue = false;
        }
        // A hardware config is also dropped when hardware is not allowed for this target, or the
        // decoder rejects this size.
        if (BitmapUtils.isHardware((Bitmap.Config) Options.requestValue(request, RequestDefaults.BITMAP_CONFIG)) && (!isHardwareAllowed(request, (Bitmap.Config) Options.requestValue(request, RequestDefaults.BITMAP_CONFIG)) || !((Decoder) secondary).allowsSize(size))) {
            z = false;
        } else {
            z = true;
        }
        // Any rejection falls back to ARGB_8888. For example, a hardware config aimed at an
        // attached view without acceleration resolves to ARGB_8888.
        if (!booleanValue || !z) {
            config = Bitmap.Config.ARGB_8888;
        }
        // RGB565 stays allowed only when requested, with no transformations, and never for
        // ALPHA_8.
        if (booleanValue2 && ((List) Options.requestValue(request, TransformKeys.TRANSFORMATIONS)).isEmpty() && config != Bitmap.Config.ALPHA_8) {
            z = true;
        } else {
            z = false;
        }
        // Defaults go in first and request parameters second, so request values override defaults
        // while insertion order is kept.
        Map linkedHashMap = new LinkedHashMap(request.defaults.parameters.map);
        linkedHashMap.putAll(request.parameters.map);
        Map map = new LinkedHashMap(linkedHashMap);
        // Only values that differ from what the request already resolves to are written into the
        // map.
        if (config != Options.requestValue(request, RequestDefaults.BITMAP_CONFIG)) {
            if (config != null) {
                map.put(RequestDefaults.BITMAP_CONFIG, config);
            } else {
                map.remove(RequestDefaults.BITMAP_CONFIG);
            }
        }
        if (z != ((Boolean) Options.requestValue(request, RequestDefaults.ALLOW_RGB565)).booleanValue()) {
            map.put(RequestDefaults.ALLOW_RGB565, Boolean.valueOf(z));
        }
        return new ResolvedRequest(context, size, i, i2, null, scale, i3, i4, i5, new ParameterMap(Maps.toImmutableMap(map)));
    }
	
    public void clearPreFlag(BaseViewHolder holder)
	{
        ViewState viewState = (ViewState) ((ObjectMap) primary).get(holder);
        if (viewState == null) {
            return;
        }
		// -2 clears only bit 1 and keeps the rest. For example, flags 13 become 12.
		viewState.flags &= -2;
	}
	
	public void destroyActionMode(SupportActionMode mode)
	{
		ViewModelHolder holder = (ViewModelHolder)this.primary;
		((ActionMode.Callback)holder.callback).onDestroyActionMode(holder.wrap(mode));
		CompatDelegate delegate = (CompatDelegate)this.secondary;
		if (delegate.actionModePopup != null)
		{
			// Cancels a popup show that may still be pending, so it cannot appear after the mode
			// ends.
			delegate.window.getDecorView().removeCallbacks(delegate.showPopupRunnable);
		}
		if (delegate.actionModeView != null)
		{
			// A running fade is cancelled before a new one starts, so fadeAnimation always refers
			// to the only live animator.
			ViewPropertyAnimator running = delegate.fadeAnimation;
			if (running != null)
			{
				running.cancel();
			}
			ViewPropertyAnimator fade = ViewCompat.animate(delegate.actionModeView);
			fade.alpha(0.0f);
			delegate.fadeAnimation = fade;
			fade.setListener(new CompatCallback(2, this));
		}
		delegate.actionMode = null;
		ViewGroup subDecor = delegate.subDecor;
		WeakHashMap animators = ViewCompat.animatorMap;
		ViewCompatHelper.refresh(subDecor);
		delegate.onActionModeEnded();
	}
	
	public boolean prepareActionMode(SupportActionMode mode, Menu menu)
	{
		ViewGroup subDecor = ((CompatDelegate)this.secondary).subDecor;
		WeakHashMap animators = ViewCompat.animatorMap;
		ViewCompatHelper.refresh(subDecor);
		ViewModelHolder holder = (ViewModelHolder)this.primary;
		ActionMode.Callback callback = (ActionMode.Callback)holder.callback;
		ActionModeWrapper wrapper = holder.wrap(mode);
		ObjectMap menus = (ObjectMap)holder.menus;
		// Each Menu is wrapped once and cached, so repeated prepare calls pass the callback the
		// same wrapper.
		Menu wrapped = (Menu)menus.get(menu);
		if (wrapped == null)
		{
			wrapped = new Modifiers((Context)holder.context, (MenuWrapper)menu);
			menus.put(menu, wrapped);
		}
		return callback.onPrepareActionMode(wrapper, wrapped);
	}
	
	@Override
	public void mapToWindow(View view, float[] transform)
	{
		// Starts from identity; mapToRoot only multiplies onto what is already there.
		MatrixUtils.reset(transform);
		mapToRoot(view, transform);
	}

	/**
	 * Recursion reaches the root before this level touches scratch, so one scratch buffer can
	 * serve every level. Calls on one instance must not overlap.
	 */
	public void mapToRoot(View view, float[] transform)
	{
		float[] scratch = (float[])this.primary;
		ViewParent parent = view.getParent();
		if (parent instanceof View)
		{
			mapToRoot((View)parent, transform);
			float f = -(float)view.getScrollX();
			float f2 = -(float)view.getScrollY();
			MatrixUtils.reset(scratch);
			MatrixUtils.translate(scratch, f, f2);
			MatrixMath.multiply(transform, scratch);
			float f3 = (float)view.getLeft();
			float f4 = (float)view.getTop();
			MatrixUtils.reset(scratch);
			MatrixUtils.translate(scratch, f3, f4);
			MatrixMath.multiply(transform, scratch);
		}
		else
		{
			// The root has no View parent, so its window position comes from getLocationInWindow
			// rather than left and top.
			int[] location = (int[])this.secondary;
			view.getLocationInWindow(location);
			float f5 = -(float)view.getScrollX();
			float f6 = -(float)view.getScrollY();
			MatrixUtils.reset(scratch);
			MatrixUtils.translate(scratch, f5, f6);
			MatrixMath.multiply(transform, scratch);
			float f7 = (float)location[0];
			float f8 = (float)location[1];
			MatrixUtils.reset(scratch);
			MatrixUtils.translate(scratch, f7, f8);
			MatrixMath.multiply(transform, scratch);
		}
		Matrix viewMatrix = view.getMatrix();
		// Multiplying by an identity matrix would change nothing, so it is skipped.
		if (!viewMatrix.isIdentity())
		{
			MatrixConverter.setFrom(viewMatrix, scratch);
			MatrixMath.multiply(transform, scratch);
		}
	}

	@Override
	public Object getResult()
	{
		return (SpannedText)this.primary;
	}

	
	public ResolvedRequest withDefaultConfig(ResolvedRequest request)
	{
		boolean z;
		ParameterMap parameters = request.parameters;
		// Rebuilds only when a hardware config is requested and the decoder reports it
		// unavailable. Otherwise the same instance is returned unchanged.
		if (BitmapUtils.isHardware((Bitmap.Config)Options.optionsValue(request, RequestDefaults.BITMAP_CONFIG)) && !((Decoder)this.secondary).isAvailable())
		{
			Map map = parameters.map;
			LinkedHashMap copy = new LinkedHashMap(map);
			Bitmap.Config config = Bitmap.Config.ARGB_8888;
			if (config != null)
			{
				copy.put(RequestDefaults.BITMAP_CONFIG, config);
			}
			else
			{
				copy.remove(RequestDefaults.BITMAP_CONFIG);
			}
			parameters = new ParameterMap(Maps.toImmutableMap(copy));
			z = true;
		}
		else
		{
			z = false;
		}
		if (z)
		{
			Context context = request.context;
			Size size = request.size;
			int sizeMode = request.sizeMode;
			int precision = request.precision;
			String cacheKey = request.cacheKey;
			Scale scale = request.scale;
			int memoryPolicy = request.memoryPolicy;
			int diskPolicy = request.diskPolicy;
			int networkPolicy = request.networkPolicy;
			// Everything except parameters, including cacheKey, is carried over.
			return new ResolvedRequest(context, size, sizeMode, precision, cacheKey, scale, memoryPolicy, diskPolicy, networkPolicy, parameters);
		}
		return request;
	}
	
	
	@Override
	public boolean applySpan(CharSequence text, int start, int end, SpanHolder span)
	{
		// Spans with flag 4 are skipped but still return true.
		if ((span.flags & 4) > 0)
		{
			return true;
		}
		SpannedText spanned;
		spanned = (SpannedText)this.primary;
		// The text is wrapped once, on the first span, and later spans go onto that same wrapper.
		if (spanned == null)
		{
			spanned = new SpannedText(!(text instanceof Spannable) ? new SpannableString(text) : (Spannable)text);
			this.primary = spanned;
		}
		AdbConnector connector = new AdbConnector(span);
		((SpannedText)this.primary).setSpan(connector, start, end, 33);
		return true;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		((PreferenceGroup)this.primary).W = Integer.MAX_VALUE;
		Holder holder = (Holder)this.secondary;
		Handler handler = holder.handler;
		c0_2 syncRunnable = holder.syncRunnable;
		// Removing before posting leaves at most one sync runnable queued.
		handler.removeCallbacks(syncRunnable);
		handler.post(syncRunnable);
		return true;
	}
	
	public void setPostValue(BaseViewHolder holder, TextPostValue info)
	{
		ViewState state = (ViewState)((ObjectMap)this.primary).get(holder);
		if (state == null)
		{
			// A ViewState is taken from the pool only when the holder has none yet.
			state = ViewState.obtain();
			((ObjectMap)this.primary).put(holder, state);
		}
		state.postInfo = info;
		// Bit 8 marks postInfo as present for takeFlagged.
		state.flags = state.flags | 8;
	}
	
	public void removeAndRecycle(BaseViewHolder holder)
	{
		ObjectPool pool = (ObjectPool)this.secondary;
		int index = pool.size() - 1;
		// Searches from the end and stops at the first match. The slot is marked DELETED and
		// flagged as garbage instead of being compacted at once.
		while (index >= 0)
		{
			if (holder != pool.valueAt(index))
			{
				index--;
				continue;
			}
			Object[] values = pool.values;
			Object value = values[index];
			Object deleted = SparseArraySupport.DELETED;
			if (value != deleted)
			{
				values[index] = deleted;
				pool.garbage = true;
			}
			break;
		}
		ViewState state = (ViewState)((ObjectMap)this.primary).remove(holder);
		if (state != null)
		{
			// The state is reset before release, so pooled objects hold no stale info.
			state.flags = 0;
			state.preInfo = null;
			state.postInfo = null;
			ViewState.pool.release(state);
		}
	}
	
	
	public TextPostValue takeFlagged(BaseViewHolder holder, int flag)
	{
		ObjectMap map = (ObjectMap)this.primary;
		int position = map.indexOfKey(holder);
		if (position >= 0)
		{
			ViewState state = (ViewState)map.valueAt(position);
			if (state != null)
			{
				int flags = state.flags;
				if ((flags & flag) != 0)
				{
					int remaining = state.flags = flags & ~flag;
					TextPostValue info;
					// Only 4 (pre) and 8 (post) are accepted. Any other flag that is set goes to
					// Checks.throwIllegalArgument.
					if (flag == 4)
					{
						info = state.preInfo;
					}
					else
					{
						if (flag != 8)
						{
							Checks.throwIllegalArgument("Must provide flag PRE or POST");
							return null;
						}
						info = state.postInfo;
					}
					// The entry lives while bit 4 or 8 remains. For example, flags 12 taking 4
					// leave 8 and keep it, and then taking 8 leaves 0, so it is removed and
					// recycled. Bit 1 alone does not keep it.
					if ((remaining & 12) == 0)
					{
						map.removeAt(position);
						state.flags = 0;
						state.preInfo = null;
						state.postInfo = null;
						ViewState.pool.release(state);
					}
					return info;
				}
			}
		}
		return null;
	}
	
	public void insertPreference(androidx.work.impl.model.Preference preference)
	{
		RoomDatabase database = (RoomDatabase)this.primary;
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try
		{
			((AdbConnection)this.secondary).insert(preference);
			database.setTransactionSuccessful();
		}
		finally
		{
			// In Room, ending the transaction without setTransactionSuccessful rolls it back, so a
			// failed insert leaves nothing written.
			database.endTransaction();
		}
	}
	
	public MultiAdapter()
	{
		// Kind 7 tracks ViewState per holder, with primary as the map and secondary as the pool.
		this.kind = 7;
		this.primary = new ObjectMap(0);
		this.secondary = new ObjectPool(null);
	}

	public MultiAdapter(String[] args, ArgumentsHandler handler)
	{
		this.kind = 1;
		this.secondary = handler;
		this.kind = 1;
		this.primary = args;
	}
