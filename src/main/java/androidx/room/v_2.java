/*
 * Works in one of two modes, chosen by the constructor. Given a RoomDatabase, d is the database, e
 * is an in-use flag and f_3 is a lazily compiled statement; a hands that statement to one caller
 * at a time and f frees it. Given a root object, e is a stack of parent nodes and f_3 is the
 * current node; down and up move through the stack and clear resets it.
 */
package androidx.room;

import androidx.compose.runtime.Applier;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Serves either as a cached statement holder or as a node stack, depending on the constructor used.
public abstract class v_2 implements Applier {
    public final Object d;
    public final Serializable e;
    public Object f_3;

    public v_2(RoomDatabase database) {
        this.d = database;
        this.e = new AtomicBoolean(false);
        // c() runs only on the first access to the lazy value, not during construction.
        Function0<SupportSQLiteStatement> initializer = () -> database.compileStatement(c());
        this.f_3 = LazyKt.lazy(initializer);
    }

    @Override
    public Object getCurrent() {
        return this.f_3;
    }

    public SupportSQLiteStatement a() {
        RoomDatabase database = (RoomDatabase) this.d;
        database.assertNotMainThread();
        if (((AtomicBoolean) this.e).compareAndSet(false, true)) {
            return (SupportSQLiteStatement) ((Lazy) this.f_3).getValue();
        }
        // While the shared statement is taken, each further call compiles a separate statement.
        return database.compileStatement(c());
    }

    public void clear() {
        ((ArrayList) this.e).clear();
        this.f_3 = this.d;
        d();
    }

    @Override
    public void up() {
        ArrayList stack = (ArrayList) this.e;
        // On an empty stack, remove(-1) throws IndexOutOfBoundsException.
        this.f_3 = stack.remove(stack.size() - 1);
    }

    public void f(SupportSQLiteStatement statement) {
        if (statement == (SupportSQLiteStatement) ((Lazy) this.f_3).getValue()) {
            ((AtomicBoolean) this.e).set(false);
        }
    }

    @Override
    public void down(Object node) {
        ((ArrayList) this.e).add(this.f_3);
        this.f_3 = node;
    }

    public v_2(Object root) {
        this.d = root;
        this.e = new ArrayList<>();
        this.f_3 = root;
    }

    public abstract String c();

    public abstract void d();
}
