/*
 * Gives one class many roles, chosen by the integer kind, with value holding the object each role
 * works on. Every method casts value to the type its role expects, so calling a method that
 * belongs to another role fails with a ClassCastException. The roles are: writing BER-style tag,
 * length and content bytes to an OutputStream; an in-place butterfly pass over arrays of inner
 * matrices; view, focus, keyboard, scroll, inset, pager and menu callbacks; a read-only view of a
 * ContentInfo; Sentry manifest and outbox setup; and Lottie stream parsing with an optional cache
 * file. Each constructor fixes kind, and the role's methods then read value without checking kind
 * first.
 */
package app.animation2;

import app.popup.FocusUtil;
import app.popup.MenuHost;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import app.menubar.Marker;

import com.google.android.material.appbar.AppBarLayout;

import app.dispatch2.PrefChangeAndCacheHandler;

import app.view.InsetsHolder;
import app.view.PagerHost;
import app.view.ScrollHost;
import app.view.ContentHost;
import app.view.FocusRunnable;
import app.view.MenuListener;

import app.accessibility.FocusApi26;
import app.accessibility.FocusHost;
import app.accessibility.FocusLegacy;
import app.accessibility.Track;

import app.encoding.Frame;
import app.encoding.DataWriter;
import app.encoding.ConfigState;
import app.encoding.Encoder;

import io.sentry.ILogger;
import io.sentry.SentryOptions;
import io.sentry.android.core.k0_2;
import io.sentry.android.core.o_2;
import io.sentry.android.core.r0_2;
import io.sentry.b1_2;
import io.sentry.f4;
import io.sentry.g5_2;
import io.sentry.i5_2;
import io.sentry.j3_2;
import io.sentry.o1_2;
import io.sentry.q2_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import app.composition.Holder;
import app.composition.LottieParser;

import app.support.TimeSpan;

import app.matrix.MatrixSpec;
import app.matrix.Transform;

import app.bytes.ByteUtil;

import app.easing.Easing;
import app.easing.Identity;
import app.easing.Interpolator;
import app.easing.InvertedInterpolator;

import app.indicator.Indicator;

import app.clip.ClipHolder;

import app.ui.bridge.ResourceHolder;
import app.ui.bridge.ViewRef;

import app.logging.AnimationLog;

/**
 * Multi-purpose holder; {@code kind} selects the role an instance plays and what {@code value} holds.
 */
public class TypedHolder implements FocusUtil, ScrollHost, ContentHost, FocusHost, PagerHost, o1_2, f4 {
    /**
     * Set by every constructor and never changed afterwards; toString, dispatchMenuUpdate and
     * handleMenuItem branch on it.
     */
    public final int kind;
    /**
     * Left null by the (int, boolean) constructor; every other constructor fills it with the
     * object that kind's methods cast it to.
     */
    public Object value;

    /**
     * Only kinds 16 and 29 build a specific object here; every other kind starts with an empty
     * AtomicReference.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                // The FocusApi26 variant is used from API 26 upward and FocusLegacy below that;
                // both receive this holder.
                this.value = Build.VERSION.SDK_INT >= 26 ? new FocusApi26(this) : new FocusLegacy(this);
                return;
            case 29:
                // checkGrantUriPermission casts value to k0_2, so it needs an instance built with
                // kind 29.
                this.value = new k0_2(q2_2.d);
                return;
            default:
                this.value = new AtomicReference<>(null);
                return;
        }
    }

    /**
     * Size of the length prefix that writeVarint emits. Below 128 it is one byte; otherwise it is
     * one count byte plus one byte per significant 8 bits. For example, 200 gives 2, and 300 gives
     * 3 because 300>>>8 is 1 and 1>>>8 is 0.
     */
    public static int getByteCount(int length) {
        if (length < 128) {
            return 1;
        }
        // Starts at 2 so the count byte is included alongside the first length byte.
        int count = 2;
        while (true) {
            length >>>= 8;
            if (length == 0) {
                return count;
            }
            count++;
        }
    }

    /**
     * Total encoded size: the content length plus its prefix, plus one for the tag byte when
     * withFlag is set. For example, length 5 with the flag gives 5+1+1=7, which matches writeFlag,
     * writeVarint and the 5 content bytes that writeBytesField writes.
     */
    public static int getSizeWithFlag(int length, boolean withFlag) {
        int byteCount = getByteCount(length);
        if (withFlag) {
            byteCount++;
        }
        return length + byteCount;
    }

    /**
     * Size of the identifier that writeHeader emits. Numbers below 31 fit in one byte; otherwise
     * one marker byte is followed by 7-bit groups. For example, 31 gives 2 and 200 gives 3,
     * because 200>>>7 is 1.
     */
    public static int getVarintSize(int tagNumber) {
        if (tagNumber < 31) {
            return 1;
        }
        int count = 2;
        while (true) {
            tagNumber >>>= 7;
            if (tagNumber == 0) {
                return count;
            }
            count++;
        }
    }

    public void hideView(View view) {
        if (view.getParent() != null) {
            // Only a view attached to a parent is hidden, but the indicator state
            // is reset in every case.
            view.setVisibility(View.GONE);
        }
        ((Indicator) this.value).setState(0);
    }

    public boolean performCommand(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    // In-place butterfly transform of every inner matrix's coefficients.
    public void applyTransform() {
        int index = 0;
        while (true) {
            ResourceHolder[] holders = (ResourceHolder[]) this.value;
            if (index >= holders.length) {
                return;
            }
            ResourceHolder resourceHolder = holders[index];
            int[] coefficients = (int[]) resourceHolder.primary;
            int size = ByteUtil.checkedSize(0, coefficients.length);
            int[] result = new int[size];
            int min = Math.min(coefficients.length, size);
            System.arraycopy(coefficients, 0, result, 0, min);
            // Pre-incremented before each read, so twiddleFactors[0] is never used. The 8 layers
            // (lengths 128 down to 1) use 1+2+...+128 = 255 factors, at indices 1 through 255.
            int factorIndex = 0;
            int length = 128;
            while (length > 0) {
                // Each block spans 2*length entries. Entry j is paired with j+length, and the pair
                // is replaced by their sum and difference with the reduced product.
                for (int start = 0; start < 256; start += length + length) {
                    factorIndex++;
                    int factor = Transform.twiddleFactors[factorIndex];
                    for (int j = start; j < start + length; j++) {
                        int partner = j + length;
                        int product = Transform.reduce((long) factor * result[partner]);
                        result[partner] = result[j] - product;
                        result[j] = result[j] + product;
                    }
                }
                length >>>= 1;
            }
            // The coefficients are transformed in a copy and the copy replaces primary, so the
            // original array object is left unmodified.
            resourceHolder.primary = result;
            index++;
        }
    }

    public void onIndexChanged(int index) {
    }

    public void onStateChanged(int state) {
    }

    /**
     * A view in edit mode or a text editor is itself the target and is asked for focus right away.
     * Otherwise the currently focused view in the window is used, falling back to the content
     * root.
     */
    public void requestViewFocus() {
        View view = (View) this.value;
        if (view != null) {
            View findFocus = (view.isInEditMode() || view.onCheckIsTextEditor()) ? view : view.getRootView().findFocus();
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
            }
            if (findFocus == null) {
                findFocus = view.getRootView().findViewById(android.R.id.content);
            }
            // The FocusRunnable is posted only when the window has focus, and it is posted to the
            // target's queue rather than run inline.
            if (findFocus != null && findFocus.hasWindowFocus()) {
                findFocus.post(new FocusRunnable(findFocus, 0));
            }
        }
    }

    public void writeByte(int b) {
        try {
            ((OutputStream) this.value).write(b);
        } catch (IOException e) {
            // Rethrows the IOException unchecked, so the encode chain of writeVarint, writeFrame
            // and the ConfigState/Frame encoders never declares it. The throw keyword is there
            // only to satisfy the compiler, because sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    public void writeBytes(byte[] bytes, int offset, int length) {
        try {
            ((OutputStream) this.value).write(bytes, offset, length);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Length prefix: a single byte below 128, otherwise a count byte followed by the big-endian length.
    public void writeVarint(int length) {
        if (length < 128) {
            writeByte(length);
            return;
        }
        byte[] bytes = new byte[5];
        int pos = 5;
        do {
            pos--;
            bytes[pos] = (byte) length;
            length >>>= 8;
        } while (length != 0);
        // The count byte goes just before the length bytes. For 300, bytes[4]=0x2C and bytes[3]=1,
        // so pos is 3 and bytes[2] becomes 2|128.
        int start = pos - 1;
        bytes[start] = (byte) ((5 - pos) | 128);
        // Writes from the count byte to the end of the array: 6-pos bytes, which is 3 for the 300
        // example.
        writeBytes(bytes, start, 6 - pos);
    }

    public void writeFrames(Frame[] frames) {
        for (Frame frame : frames) {
            frame.toPrimitive().encode(this, true);
        }
    }

    /**
     * Writes the optional tag byte, then the definite-length prefix, then the raw bytes.
     */
    public void writeBytesField(int tag, boolean withTag, byte[] bytes) {
        writeFlag(tag, withTag);
        writeVarint(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    public void writeFrame(boolean withTag, int tag, Frame[] frames) {
        writeFlag(tag, withTag);
        // 128 is the BER indefinite-length marker, so the frame contents are not counted in
        // advance.
        writeByte(128);
        writeFrames(frames);
        // The two zero bytes are the end-of-contents marker that closes the indefinite-length
        // frame opened above.
        writeByte(0);
        writeByte(0);
    }

    // Identifier: tags of 31 and above use the multi-byte form, 7 bits per byte.
    public void writeHeader(int flags, int tagNumber) {
        if (tagNumber < 31) {
            writeByte(flags | tagNumber);
            return;
        }
        // The 7-bit groups are filled from the end backwards. The low group sits in bytes[5]
        // without the high bit, and each earlier group has bit 128 set to signal continuation.
        byte[] bytes = new byte[6];
        int pos = 5;
        bytes[5] = (byte) (tagNumber & 127);
        // For 200: bytes[5]=72, then tagNumber becomes 1 and bytes[4]=129. The loop stops, so
        // bytes[3] gets flags|31 and 3 bytes are written.
        while (tagNumber > 127) {
            tagNumber >>>= 7;
            pos--;
            bytes[pos] = (byte) ((tagNumber | 128) & 255);
        }
        int start = pos - 1;
        // Low bits set to 31 mark the multi-byte form, while the class and constructed bits from
        // flags are kept.
        bytes[start] = (byte) ((flags | 31) & 255);
        writeBytes(bytes, start, 6 - start);
    }

    public void writeFlag(int tag, boolean withTag) {
        if (withTag) {
            writeByte(tag);
        }
    }

    public void writeItem(ConfigState configState) {
        configState.encode(this, true);
    }

    public void writeEntries(ConfigState[] configStates) {
        for (ConfigState configState : configStates) {
            configState.encode(this, true);
        }
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public boolean advancePage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        ViewRef viewRef = (ViewRef) this.value;
        // The next index is one past the g field of the pager passed in. The target pager's d is
        // called only when its r flag is set, yet true is returned in both cases.
        int nextItem = viewPager2.g + 1;
        ViewPager2 target = (ViewPager2) viewRef.target;
        if (target.r) {
            target.d(nextItem);
        }
        return true;
    }

    // Collects SDK package versions from every jar manifest once, then lets the package storage judge them.
    @Override
    public boolean c() {
        // Double-checked creation: the instance is built once, under the lock, and the lock is
        // released on both the normal path and the failing path.
        if (io.sentry.internal.a_2.c == null) {
            io.sentry.s_2 lock = io.sentry.internal.a_2.d.a();
            try {
                if (io.sentry.internal.a_2.c == null) {
                    io.sentry.internal.a_2.c = new io.sentry.internal.a_2();
                }
            } catch (Throwable th) {
                try {
                    lock.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            lock.close();
        }
        io.sentry.internal.a_2 manifestReader = io.sentry.internal.a_2.c;
        // The manifest scan runs at most once. The flag is set in finally, so even a failed
        // getResources call marks the scan as done and it is not retried.
        if (!manifestReader.a) {
            try {
                io.sentry.s_2 readLock = manifestReader.b.a();
                try {
                    if (!manifestReader.a) {
                        Enumeration<URL> resources = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
                        while (resources.hasMoreElements()) {
                            try {
                                InputStream manifestStream = resources.nextElement().openStream();
                                Attributes mainAttributes;
                                try {
                                    mainAttributes = new Manifest(manifestStream).getMainAttributes();
                                } finally {
                                    // Each stream is closed before its attributes are examined. An
                                    // exception from one manifest is swallowed, so the scan
                                    // continues with the next jar.
                                    manifestStream.close();
                                }
                                if (mainAttributes != null) {
                                    String otelSdkName = mainAttributes.getValue("Sentry-Opentelemetry-SDK-Name");
                                    String version = mainAttributes.getValue("Implementation-Version");
                                    String sdkName = mainAttributes.getValue("Sentry-SDK-Name");
                                    String sdkPackageName = mainAttributes.getValue("Sentry-SDK-Package-Name");
                                    // OpenTelemetry entries are recorded only when both the SDK
                                    // name and Implementation-Version are present. The SDK and
                                    // agent versions are each optional on their own.
                                    if (otelSdkName != null && version != null) {
                                        String otelVersion = mainAttributes.getValue("Sentry-Opentelemetry-Version-Name");
                                        if (otelVersion != null) {
                                            g5_2.d().b("maven:io.opentelemetry:opentelemetry-sdk", otelVersion);
                                            g5_2.d().a("OpenTelemetry");
                                        }
                                        String agentVersion = mainAttributes.getValue("Sentry-Opentelemetry-Javaagent-Version-Name");
                                        if (agentVersion != null) {
                                            g5_2.d().b("maven:io.opentelemetry.javaagent:opentelemetry-javaagent", agentVersion);
                                            g5_2.d().a("OpenTelemetry-Agent");
                                        }
                                        if (otelSdkName.equals("sentry.java.opentelemetry.agentless")) {
                                            g5_2.d().a("OpenTelemetry-Agentless");
                                        }
                                        if (otelSdkName.equals("sentry.java.opentelemetry.agentless-spring")) {
                                            g5_2.d().a("OpenTelemetry-Agentless-Spring");
                                        }
                                    }
                                    // Only packages whose SDK name starts with sentry.java, and
                                    // that have a version and a package name, are passed on.
                                    if (sdkName != null && version != null && sdkPackageName != null && sdkName.startsWith("sentry.java")) {
                                        g5_2.d().b(sdkPackageName, version);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } catch (Throwable th3) {
                    try {
                        readLock.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                readLock.close();
            } catch (IOException ignored) {
            } finally {
                manifestReader.a = true;
            }
        }
        // The result comes from g5_2 after the scan, with the options' fatal logger passed in.
        return g5_2.d().c(((SentryOptions) this.value).getFatalLogger());
    }

    @Override
    public boolean scrollVertically(float velocity) {
        // Zero velocity returns false and leaves any running scroll untouched.
        if (velocity == 0.0f) {
            return false;
        }
        // The running animation is aborted first so the new fling starts from the current
        // position. The velocity is truncated, so 0.5 passes 0 but still returns true.
        stopScrolling();
        ((NestedScrollView) this.value).g((int) velocity);
        return true;
    }

    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insetsHolder) {
        AppBarLayout appBarLayout = (AppBarLayout) this.value;
        // When the bar does not fit system windows, the stored insets become null.
        InsetsHolder newInsets = appBarLayout.getFitsSystemWindows() ? insetsHolder : null;
        // Layout and the draw flag are refreshed only when the stored insets actually change. The
        // incoming insets are returned unconsumed.
        if (!Objects.equals(appBarLayout.j, newInsets)) {
            appBarLayout.j = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.y != null && appBarLayout.e() > 0));
            appBarLayout.requestLayout();
        }
        return insetsHolder;
    }

    @Override
    public void dispatchMenuUpdate(MenuHost menuHost) {
        switch (this.kind) {
            // Kind 4 wraps an ActionMenuView and forwards to its y delegate when one is set.
            case 4:
                FocusUtil focusUtil = ((ActionMenuView) this.value).y;
                if (focusUtil != null) {
                    focusUtil.dispatchMenuUpdate(menuHost);
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) this.value;
                Marker marker = toolbar.d.w;
                // Listeners are told to prepare the menu unless the marker reports a pending show.
                // The R callback is then invoked in every case.
                if (marker == null || !marker.isShowPending()) {
                    Iterator<?> it = ((CopyOnWriteArrayList<?>) toolbar.J.listeners).iterator();
                    while (it.hasNext()) {
                        ((MenuListener) it.next()).onPrepareMenu(menuHost);
                    }
                }
                io.sentry.clientreport.a_2 menuCallback = toolbar.R;
                if (menuCallback != null) {
                    menuCallback.f(menuHost);
                    return;
                }
                return;
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public float getScrollOffset() {
        return -((NestedScrollView) this.value).m();
    }

    @Override
    public void stopScrolling() {
        ((NestedScrollView) this.value).g.abortAnimation();
    }

    public void onViewEvent(int id, Track track, String key, Bundle extras) {
    }

    @Override
    public PrefChangeAndCacheHandler n(b1_2 scopes, SentryOptions sentryOptions) {
        // Both arguments are checked before the outbox path is read.
        io.sentry.config.a_2.L("Scopes are required", scopes);
        io.sentry.config.a_2.L("SentryOptions is required", sentryOptions);
        String outboxPath = ((o_2) this.value).e.getOutboxPath();
        // The handler is built only when a path exists and f4.k accepts it. Otherwise an error is
        // logged and null is returned.
        if (outboxPath != null && f4.k(sentryOptions.getLogger(), outboxPath)) {
            j3_2 envelopeSender = new j3_2(scopes, sentryOptions.getEnvelopeReader(), sentryOptions.getSerializer(), sentryOptions.getLogger(), sentryOptions.getFlushTimeoutMillis(), sentryOptions.getMaxQueueSize());
            ILogger logger = sentryOptions.getLogger();
            File file = new File(outboxPath);
            return new PrefChangeAndCacheHandler(logger, outboxPath, envelopeSender, file);
        }
        sentryOptions.getLogger().d(i5_2.ERROR, "No outbox dir path is defined in options.");
        return null;
    }

    @Override
    public boolean handleMenuItem(MenuHost menuHost, MenuItem menuItem) {
        switch (this.kind) {
            case 4:
                HandlerHolder handlerHolder = ((ActionMenuView) this.value).D;
                if (handlerHolder != null) {
                    boolean handled = false;
                    Toolbar toolbar = (Toolbar) handlerHolder.value;
                    Iterator<?> it = ((CopyOnWriteArrayList<?>) toolbar.J.listeners).iterator();
                    // Stops at the first listener that reports the item as handled. Only when none
                    // does is the L time span's callback asked, with feature id 0.
                    while (true) {
                        if (it.hasNext()) {
                            if (((MenuListener) it.next()).onItemSelected(menuItem)) {
                                handled = true;
                                break;
                            }
                        } else {
                            TimeSpan timeSpan = toolbar.L;
                            if (timeSpan != null && timeSpan.owner.callback.onMenuItemSelected(0, menuItem)) {
                                handled = true;
                            }
                            break;
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
                return false;
            default:
                // Kinds other than 4 never handle menu items.
                return false;
        }
    }

    public Interpolator wrapInverted(Interpolator interpolator) {
        // An Identity interpolator is returned unchanged. Any other is wrapped with the negated
        // easing offset.
        return interpolator instanceof Identity ? interpolator : new InvertedInterpolator(-((Easing) this.value).getOffset(), interpolator);
    }

    public void checkGrantUriPermission(r0_2 provider) {
        k0_2 securityChecker = (k0_2) this.value;
        securityChecker.getClass();
        // The check applies only on API 26 through 28, and on other levels nothing is thrown.
        // Within that range, a null calling package or one that differs from the provider's own
        // package throws SecurityException.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 28) {
            String callingPackage = provider.getCallingPackage();
            String packageName = provider.getContext().getPackageName();
            if (callingPackage == null || !callingPackage.equals(packageName)) {
                throw new SecurityException("Provider does not allow for granting of Uri permissions");
            }
        }
    }

    public Track getTrack(int id) {
        return null;
    }

    public Track getCurrentTrack(int id) {
        return null;
    }

    // Picks the parser by content type or URL suffix; with a cache key the stream goes through a temp
    // cache file, which is renamed to its final name once parsing produced a result.
    public Holder parseAnimation(Context context, String url, InputStream inputStream, String contentType, String cacheKey) throws IOException {
        HandlerHolder handlerHolder = (HandlerHolder) this.value;
        // A missing content type is treated as JSON, so the URL suffix alone then decides between
        // zip, gzip and plain JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        FileType fileType;
        Holder result;
        // Zip is tested first, then gzip; the suffix is checked on the part before any query
        // string. For example, anim.lottie?v=2 splits to anim.lottie and is parsed as ZIP, and
        // anim.tgs is parsed as GZIP.
        if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip")
                && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
                    && !url.split("\\?")[0].endsWith(".tgs")) {
                AnimationLog.debug();
                fileType = FileType.JSON;
                // With a cache key, the stream is first written to a temp file and parsing reads
                // that file back, passing url as the key. Without one, the original stream is
                // parsed with a null key.
                if (cacheKey != null) {
                    File file = handlerHolder.writeTempFile(url, inputStream, fileType);
                    result = LottieParser.fromJsonStream(new FileInputStream(file.getAbsolutePath()), url);
                } else {
                    result = LottieParser.fromJsonStream(inputStream, null);
                }
            } else {
                AnimationLog.debug();
                fileType = FileType.GZIP;
                if (cacheKey != null) {
                    File file = handlerHolder.writeTempFile(url, inputStream, fileType);
                    result = LottieParser.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), url);
                } else {
                    result = LottieParser.fromJsonStream(new GZIPInputStream(inputStream), null);
                }
            }
        } else {
            AnimationLog.debug();
            fileType = FileType.ZIP;
            if (cacheKey != null) {
                File file = handlerHolder.writeTempFile(url, inputStream, fileType);
                result = LottieParser.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), url);
            } else {
                result = LottieParser.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        }
        // The temp file is renamed only when parsing produced a value, so a failed parse leaves it
        // under its temp name.
        if (cacheKey != null && result.value != null) {
            String fileName = HandlerHolder.cacheFileName(url, fileType, true);
            File file = new File(handlerHolder.getCacheDir(), fileName);
            // The final name is the temp path with ".temp" removed.
            String finalPath = file.getAbsolutePath().replace(".temp", "");
            File file2 = new File(finalPath);
            boolean renameTo = file.renameTo(file2);
            file2.toString();
            AnimationLog.debug();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renameTo) {
                AnimationLog.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Kind 11 prints the wrapped ContentInfo, and kind 24 lists each inner matrix on its own
        // line. Every other kind uses Object.toString.
        switch (this.kind) {
            case 11:
                return "ContentInfoCompat{" + this.value + "}";
            case 24:
                ResourceHolder[] resourceHolderArr = (ResourceHolder[]) this.value;
                String str = "\n[";
                for (int i = 0; i < resourceHolderArr.length; i++) {
                    str = str + "Inner Matrix " + i + " " + resourceHolderArr[i].toString();
                    if (i != resourceHolderArr.length - 1) {
                        str = str.concat(",\n");
                    }
                }
                return str.concat("]");
            default:
                return super.toString();
        }
    }

    public Encoder newEncoder() {
        return new Encoder(23, (OutputStream) this.value);
    }

    public DataWriter newDataWriter() {
        return new DataWriter(23, (OutputStream) this.value);
    }

    public void hideKeyboard() {
        View view = (View) this.value;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Sets only kind, so value stays null until it is assigned directly.
     */
    public TypedHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Builds kind 24 with one inner matrix per spec count, each constructed from the same spec;
     * this is the form applyTransform and toString expect.
     */
    public TypedHolder(MatrixSpec matrixSpec) {
        this.kind = 24;
        int count = matrixSpec.count;
        this.value = new ResourceHolder[count];
        for (int i = 0; i < count; i++) {
            ((ResourceHolder[]) this.value)[i] = new ResourceHolder(matrixSpec);
        }
    }

    public TypedHolder(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Kind 0 stores the handler holder, which parseAnimation reads back as value.
     */
    public TypedHolder(HandlerHolder handlerHolder, io.sentry.hints.j_2 hint) {
        this.kind = 0;
        this.value = handlerHolder;
    }

    /**
     * Kind 10 keeps the clipboard system service.
     */
    public TypedHolder(Context context) {
        this.kind = 10;
        this.value = (ClipboardManager) context.getSystemService("clipboard");
    }

    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 20;
        // From API 25 the values are kept in a ClipHolder; below that they go into a
        // ResourceHolder built with the same three values.
        this.value = Build.VERSION.SDK_INT >= 25 ? new ClipHolder(uri, clipDescription, uri2) : new ResourceHolder(uri, clipDescription, uri2, 10);
    }

    public TypedHolder(ContentInfo info) {
        this.kind = 11;
        // Rejects a null ContentInfo at construction, so the kind 11 getters never see a null
        // value.
        Objects.requireNonNull(info);
        this.value = info;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the checked exception propagates as is
        // without being wrapped.
        throw (T) thrown;
    }
}
