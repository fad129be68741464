/*
 * Wraps a one-argument function as an androidx Observer and forwards each changed value to it.
 * Equality and hashing follow the wrapped function, so two wrappers around the same function
 * compare equal. The index is stored per instance, but in all four switches every branch, default
 * included, does the same thing, so the index never changes behaviour. A maintainer can treat each
 * method as acting on the delegate alone.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// Adapts a function to an Observer.
public final class DelegatingCallback implements Observer, pe.e {
    /**
     * Set by the caller and not checked. Negative values and values above 27 go to the default
     * branch, which acts exactly like each numbered case.
     */
    public final int index;
    /**
     * The only input to equals, hashCode, a() and onChanged. If it is null, hashCode, equals and
     * onChanged throw NullPointerException when they dereference it.
     */
    public final Function1 delegate;

    /**
     * Stores both arguments as given, with no validation.
     */
    public DelegatingCallback(Function1 function1, int i) {
        this.index = i;
        this.delegate = function1;
    }

    /**
     * Two objects are equal when the other is both an Observer and a pe.e and its a() result
     * equals this delegate, so equality depends on the wrapped function, not the index. For
     * example, new DelegatingCallback(f, 3).equals(new DelegatingCallback(f, 0)) is true. The
     * comparison uses the function's own equals, so a function without an overriding equals only
     * matches the identical instance.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        // Every case below, default included, runs the same check, so the result depends only on
        // obj and the delegate.
        switch (this.index) {
            case 0:
                // Something that is only an Observer, or only a pe.e, is never equal. Null is
                // never equal either, since instanceof is false for null.
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 5:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 6:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 7:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 8:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 9:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 10:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 11:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 12:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 13:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 14:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 15:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 16:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 17:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 18:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 19:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 20:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 21:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 22:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 23:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 24:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 25:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 26:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            case 27:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
            // Reached for any index not listed above and behaves the same as the numbered cases.
            default:
                if ((obj instanceof Observer) && (obj instanceof pe.e)) {
                    equals = this.delegate.equals(((pe.e) obj).a());
                } else {
                    equals = false;
                }
                return equals;
        }
    }

    /**
     * Exposes the wrapped function. equals calls this on the other object, so any other pe.e
     * implementation takes part in the comparison through what its own a() returns.
     */
    @Override
    public final Function1 a() {
        // Every case returns the same field, so the index does not affect the result.
        switch (this.index) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return this.delegate;
            case 8:
                return this.delegate;
            case 9:
                return this.delegate;
            case 10:
                return this.delegate;
            case 11:
                return this.delegate;
            case 12:
                return this.delegate;
            case 13:
                return this.delegate;
            case 14:
                return this.delegate;
            case 15:
                return this.delegate;
            case 16:
                return this.delegate;
            case 17:
                return this.delegate;
            case 18:
                return this.delegate;
            case 19:
                return this.delegate;
            case 20:
                return this.delegate;
            case 21:
                return this.delegate;
            case 22:
                return this.delegate;
            case 23:
                return this.delegate;
            case 24:
                return this.delegate;
            case 25:
                return this.delegate;
            case 26:
                return this.delegate;
            case 27:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    /**
     * Returns the delegate's hash so that it agrees with equals: two wrappers around one function
     * f, whatever their indices, both return f.hashCode(). This keeps them consistent as keys in
     * hash-based collections.
     */
    @Override
    public final int hashCode() {
        // As in equals, each case makes the same call, so only the delegate matters.
        switch (this.index) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            case 9:
                return this.delegate.hashCode();
            case 10:
                return this.delegate.hashCode();
            case 11:
                return this.delegate.hashCode();
            case 12:
                return this.delegate.hashCode();
            case 13:
                return this.delegate.hashCode();
            case 14:
                return this.delegate.hashCode();
            case 15:
                return this.delegate.hashCode();
            case 16:
                return this.delegate.hashCode();
            case 17:
                return this.delegate.hashCode();
            case 18:
                return this.delegate.hashCode();
            case 19:
                return this.delegate.hashCode();
            case 20:
                return this.delegate.hashCode();
            case 21:
                return this.delegate.hashCode();
            case 22:
                return this.delegate.hashCode();
            case 23:
                return this.delegate.hashCode();
            case 24:
                return this.delegate.hashCode();
            case 25:
                return this.delegate.hashCode();
            case 26:
                return this.delegate.hashCode();
            case 27:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }

    /**
     * Passes the changed value straight to the function, including null. The function's return
     * value is discarded, and any exception it throws reaches whoever called onChanged.
     */
    @Override
    public final void onChanged(Object obj) {
        // The switch is kept, but every branch invokes the same delegate with the same argument.
        switch (this.index) {
            case 0:
                this.delegate.invoke(obj);
                return;
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            case 3:
                this.delegate.invoke(obj);
                return;
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            case 6:
                this.delegate.invoke(obj);
                return;
            case 7:
                this.delegate.invoke(obj);
                return;
            case 8:
                this.delegate.invoke(obj);
                return;
            case 9:
                this.delegate.invoke(obj);
                return;
            case 10:
                this.delegate.invoke(obj);
                return;
            case 11:
                this.delegate.invoke(obj);
                return;
            case 12:
                this.delegate.invoke(obj);
                return;
            case 13:
                this.delegate.invoke(obj);
                return;
            case 14:
                this.delegate.invoke(obj);
                return;
            case 15:
                this.delegate.invoke(obj);
                return;
            case 16:
                this.delegate.invoke(obj);
                return;
            case 17:
                this.delegate.invoke(obj);
                return;
            case 18:
                this.delegate.invoke(obj);
                return;
            case 19:
                this.delegate.invoke(obj);
                return;
            case 20:
                this.delegate.invoke(obj);
                return;
            case 21:
                this.delegate.invoke(obj);
                return;
            case 22:
                this.delegate.invoke(obj);
                return;
            case 23:
                this.delegate.invoke(obj);
                return;
            case 24:
                this.delegate.invoke(obj);
                return;
            case 25:
                this.delegate.invoke(obj);
                return;
            case 26:
                this.delegate.invoke(obj);
                return;
            case 27:
                this.delegate.invoke(obj);
                return;
            default:
                this.delegate.invoke(obj);
                return;
        }
    }
}
