/*
 * List that delegates to an optional mBase and announces each insertion. add stores the element in
 * mBase when one is present and always posts onAddElement to mExecutor, which defaults to
 * UiThreadHandler.executor; subclasses may replace either field.
 */
package com.topjohnwu.superuser;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.Executor;

import com.topjohnwu.superuser.internal.UiThreadHandler;

public abstract class a_2 extends AbstractList<Object> {

    protected Executor mExecutor;
    protected List<Object> mBase;

    public a_2() {
        mExecutor = UiThreadHandler.executor;
        mBase = null;
    }

    public abstract void onAddElement(Object element);

    @Override
    public void add(int index, Object element) {
        // With mBase null, size is 0, so AbstractList's add(e) becomes add(0, e): nothing is
        // stored, but onAddElement still runs.
        if (mBase != null)
            mBase.add(index, element);
        // The element is also handed to the executor for asynchronous handling
        mExecutor.execute(() -> onAddElement(element));
    }

    @Override
    public Object get(int index) {
        // Without mBase, get, remove and set return null for any index instead of throwing.
        if (mBase == null)
            return null;
        return mBase.get(index);
    }

    @Override
    public Object remove(int index) {
        if (mBase == null)
            return null;
        return mBase.remove(index);
    }

    @Override
    public Object set(int index, Object element) {
        if (mBase == null)
            return null;
        return mBase.set(index, element);
    }

    @Override
    public int size() {
        if (mBase == null)
            return 0;
        return mBase.size();
    }
}
