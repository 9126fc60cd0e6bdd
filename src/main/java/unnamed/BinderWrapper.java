/*
 * Immutable holder: the binder is set once and exposed as a public final field.
 */
package unnamed;

import android.os.IBinder;

/**
 * Holds a binder read from a Parcel. The binder may be null.
 */
public final class BinderWrapper {

    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }
}
