/*
 * Routes the equality, string, hash, clone and entry-point methods to Clojure functions held in
 * private vars of the prividex.examples namespace, which is loaded when the class initializes.
 * Each method reads its var and calls the function when it is bound to a non-null value, casting
 * the result; otherwise it falls back to Object's behavior, except main, which throws instead.
 */
package prividex;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * This class is used to host methods defined in Clojure code.
 */
public class examples {
    private static final Var mainVar = Var.internPrivate("prividex.examples", "-main");
    private static final Var equalsVar = Var.internPrivate("prividex.examples", "-equals");
    private static final Var toStringVar = Var.internPrivate("prividex.examples", "-toString");
    private static final Var hashCodeVar = Var.internPrivate("prividex.examples", "-hashCode");
    private static final Var cloneVar = Var.internPrivate("prividex.examples", "-clone");

    // The namespace is loaded after the vars are interned, so its definitions keep their own metadata.
    static {
        try {
            Util.loadWithClass("/prividex/examples", examples.class);
        } catch (Exception e) {
            // Lets a checked exception from loading escape the static initializer without wrapping
            // it.
            throw rethrow(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        Object fn = equalsVar.isBound() ? equalsVar.get() : null;
        if (fn != null) return ((Boolean) ((IFn) fn).invoke(this, obj)).booleanValue();
        return super.equals(obj);
    }

    @Override
    public String toString() {
        Object fn = toStringVar.isBound() ? toStringVar.get() : null;
        if (fn != null) return (String) ((IFn) fn).invoke(this);
        return super.toString();
    }

    @Override
    public int hashCode() {
        Object fn = hashCodeVar.isBound() ? hashCodeVar.get() : null;
        // Any Number result is narrowed, so a Long 4294967297 yields 1.
        if (fn != null) return ((Number) ((IFn) fn).invoke(this)).intValue();
        return super.hashCode();
    }

    @Override
    public Object clone() {
        try {
            Object fn = cloneVar.isBound() ? cloneVar.get() : null;
            if (fn != null) return ((IFn) fn).invoke(this);
            return super.clone();
        } catch (Throwable e) {
            // Passes CloneNotSupportedException or anything the function throws up unwrapped,
            // though clone declares no checked exceptions.
            throw rethrow(e);
        }
    }

    public static void main(String[] args) {
        Object fn = mainVar.isBound() ? mainVar.get() : null;
        if (fn != null) {
            ((IFn) fn).applyTo(RT.seq(args));
            return;
        } else {
            throw new UnsupportedOperationException("prividex.examples/-main not defined");
        }
    }

    /**
     * The polymorphic function that can throw checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged.
        throw (T)e;
    }


}
