/*
 * Routes each overridden PTransform method through a map of Clojure functions keyed by method
 * name. Every override looks up its own name with RT.get. If a function is found, it is invoked
 * with this as the first argument, followed by the method's own arguments. Otherwise the inherited
 * PTransform behaviour runs. The map is installed by __initClojureFnMappings and can later be
 * extended by __updateClojureFnMappings. No override keeps any state of its own besides this map.
 */
package prividex.bq.proxy$com.google.cloud.dataflow.sdk.transforms;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import com.google.cloud.dataflow.sdk.coders.CannotProvideCoderException;
import com.google.cloud.dataflow.sdk.coders.Coder;
import com.google.cloud.dataflow.sdk.transforms.PTransform;
import com.google.cloud.dataflow.sdk.transforms.display.DisplayData;
import com.google.cloud.dataflow.sdk.values.PInput;
import com.google.cloud.dataflow.sdk.values.POutput;
import com.google.cloud.dataflow.sdk.values.TypedPValue;

public class PTransform$ff19274a extends PTransform implements IProxy {
    /**
     * Keys are method-name Strings and values are IFn. The field stays null until
     * __initClojureFnMappings runs, and RT.get on a null map yields null, so until then every
     * override falls back to super. The field is volatile so that a map swapped in on one thread
     * is seen by the others.
     */
    private volatile IPersistentMap __clojureFnMap;

    public PTransform$ff19274a() {
    }

    public PTransform$ff19274a(String name) {
        super(name);
    }

    public void __initClojureFnMappings(IPersistentMap map) {
        this.__clojureFnMap = map;
    }

    public void __updateClojureFnMappings(IPersistentMap map) {
        // cons merges the given map into the current one, and entries from the argument replace
        // those with the same key. If this runs before __initClojureFnMappings, the field is still
        // null and the call throws a NullPointerException.
        this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(map);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public String toString() {
        Object fn = RT.get(this.__clojureFnMap, "toString");
        return fn != null?(String)((IFn)fn).invoke(this):super.toString();
    }

    public void validate(PInput input) {
        Object fn = RT.get(this.__clojureFnMap, "validate");
        if(fn != null) {
            ((IFn)fn).invoke(this, input);
        } else {
            super.validate(input);
        }

    }

    public int hashCode() {
        Object fn = RT.get(this.__clojureFnMap, "hashCode");
        // The function's result is cast to Number and truncated with intValue. A result of nil or
        // of a non-numeric type throws instead of falling back.
        return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
    }

    public String getKindString() {
        Object fn = RT.get(this.__clojureFnMap, "getKindString");
        return fn != null?(String)((IFn)fn).invoke(this):super.getKindString();
    }

    public Coder getDefaultOutputCoder() throws CannotProvideCoderException {
        Object fn = RT.get(this.__clojureFnMap, "getDefaultOutputCoder");
        // All three getDefaultOutputCoder overloads share one key. The single function stored
        // there must therefore accept one, two or three arguments: this, plus input, plus value.
        return fn != null?(Coder)((IFn)fn).invoke(this):super.getDefaultOutputCoder();
    }

    public Coder getDefaultOutputCoder(PInput input) throws CannotProvideCoderException {
        Object fn = RT.get(this.__clojureFnMap, "getDefaultOutputCoder");
        return fn != null?(Coder)((IFn)fn).invoke(this, input):super.getDefaultOutputCoder(input);
    }

    public void populateDisplayData(DisplayData.Builder builder) {
        Object fn = RT.get(this.__clojureFnMap, "populateDisplayData");
        if(fn != null) {
            ((IFn)fn).invoke(this, builder);
        } else {
            super.populateDisplayData(builder);
        }

    }

    public Coder getDefaultOutputCoder(PInput input, TypedPValue value) throws CannotProvideCoderException {
        Object fn = RT.get(this.__clojureFnMap, "getDefaultOutputCoder");
        return fn != null?(Coder)((IFn)fn).invoke(this, input, value):super.getDefaultOutputCoder(input, value);
    }

    public Object clone() throws CloneNotSupportedException {
        Object fn = RT.get(this.__clojureFnMap, "clone");
        return fn != null?((IFn)fn).invoke(this):super.clone();
    }

    public String getName() {
        Object fn = RT.get(this.__clojureFnMap, "getName");
        return fn != null?(String)((IFn)fn).invoke(this):super.getName();
    }

    public POutput apply(PInput input) {
        Object fn = RT.get(this.__clojureFnMap, "apply");
        return fn != null?(POutput)((IFn)fn).invoke(this, input):super.apply(input);
    }

    public boolean equals(Object other) {
        Object fn = RT.get(this.__clojureFnMap, "equals");
        // The result is unboxed from Boolean, so the function must return true or false. Returning
        // nil throws a NullPointerException.
        return fn != null?((Boolean)((IFn)fn).invoke(this, other)).booleanValue():super.equals(other);
    }
}
