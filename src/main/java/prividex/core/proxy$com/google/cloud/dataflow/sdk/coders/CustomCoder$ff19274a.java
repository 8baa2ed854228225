/*
 * Backs a Dataflow CustomCoder with Clojure functions looked up by method name in a shared map,
 * each invoked with this followed by the method's arguments. For every method except encode and
 * decode, a missing function falls back to the CustomCoder implementation. encode and decode have
 * no fallback and throw UnsupportedOperationException unless the map supplies them. A usable coder
 * therefore needs __initClojureFnMappings called with at least "encode" and "decode" entries
 * before any element is written or read. __updateClojureFnMappings can add or replace entries
 * later.
 */
package prividex.core.proxy$com.google.cloud.dataflow.sdk.coders;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import com.google.cloud.dataflow.sdk.coders.Coder;
import com.google.cloud.dataflow.sdk.coders.CustomCoder;
import com.google.cloud.dataflow.sdk.util.CloudObject;
import com.google.cloud.dataflow.sdk.util.common.ElementByteSizeObserver;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

public class CustomCoder$ff19274a extends CustomCoder implements IProxy {
    /**
     * The field is null until __initClojureFnMappings runs. Because RT.get on null returns null,
     * calls made before then take the fallback path, and encode and decode throw.
     */
    private volatile IPersistentMap __clojureFnMap;

    public void __initClojureFnMappings(IPersistentMap map) {
        this.__clojureFnMap = map;
    }

    public void __updateClojureFnMappings(IPersistentMap map) {
        // Entries in the argument override existing ones under the same key. Calling this before
        // __initClojureFnMappings throws a NullPointerException, because cons is invoked on a null
        // field.
        this.__clojureFnMap = (IPersistentMap)this.__clojureFnMap.cons(map);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    public void verifyDeterministic(String message, Coder[] coders) throws Coder.NonDeterministicException {
        // All three verifyDeterministic overloads read the same "verifyDeterministic" key. The
        // function must handle arity one and arity three. For arity three, its last argument may
        // be either a Coder array or an Iterable, depending on which overload was called.
        Object fn = RT.get(this.__clojureFnMap, "verifyDeterministic");
        if(fn != null) {
            ((IFn)fn).invoke(this, message, coders);
        } else {
            super.verifyDeterministic(message, coders);
        }

    }

    public void registerByteSizeObserver(Object value, ElementByteSizeObserver observer, Coder.Context context) throws Exception {
        Object fn = RT.get(this.__clojureFnMap, "registerByteSizeObserver");
        if(fn != null) {
            ((IFn)fn).invoke(this, value, observer, context);
        } else {
            super.registerByteSizeObserver(value, observer, context);
        }

    }

    public List getCoderArguments() {
        Object fn = RT.get(this.__clojureFnMap, "getCoderArguments");
        return fn != null?(List)((IFn)fn).invoke(this):super.getCoderArguments();
    }

    public Object structuralValue(Object value) throws Exception {
        Object fn = RT.get(this.__clojureFnMap, "structuralValue");
        return fn != null?((IFn)fn).invoke(this, value):super.structuralValue(value);
    }

    public String toString() {
        Object fn = RT.get(this.__clojureFnMap, "toString");
        return fn != null?(String)((IFn)fn).invoke(this):super.toString();
    }

    public int hashCode() {
        Object fn = RT.get(this.__clojureFnMap, "hashCode");
        return fn != null?((Number)((IFn)fn).invoke(this)).intValue():super.hashCode();
    }

    public boolean isRegisterByteSizeObserverCheap(Object value, Coder.Context context) {
        Object fn = RT.get(this.__clojureFnMap, "isRegisterByteSizeObserverCheap");
        // The function must return a Boolean; nil throws a NullPointerException, and other types
        // throw a ClassCastException.
        return fn != null?((Boolean)((IFn)fn).invoke(this, value, context)).booleanValue():super.isRegisterByteSizeObserverCheap(value, context);
    }

    public void verifyDeterministic(String message, Iterable coders) throws Coder.NonDeterministicException {
        Object fn = RT.get(this.__clojureFnMap, "verifyDeterministic");
        if(fn != null) {
            ((IFn)fn).invoke(this, message, coders);
        } else {
            super.verifyDeterministic(message, coders);
        }

    }

    public void verifyDeterministic() throws Coder.NonDeterministicException {
        Object fn = RT.get(this.__clojureFnMap, "verifyDeterministic");
        if(fn != null) {
            ((IFn)fn).invoke(this);
        } else {
            super.verifyDeterministic();
        }

    }

    public boolean consistentWithEquals() {
        Object fn = RT.get(this.__clojureFnMap, "consistentWithEquals");
        return fn != null?((Boolean)((IFn)fn).invoke(this)).booleanValue():super.consistentWithEquals();
    }

    public CloudObject asCloudObject() {
        Object fn = RT.get(this.__clojureFnMap, "asCloudObject");
        return fn != null?(CloudObject)((IFn)fn).invoke(this):super.asCloudObject();
    }

    public List getComponents() {
        Object fn = RT.get(this.__clojureFnMap, "getComponents");
        return fn != null?(List)((IFn)fn).invoke(this):super.getComponents();
    }

    public Object clone() throws CloneNotSupportedException {
        Object fn = RT.get(this.__clojureFnMap, "clone");
        return fn != null?((IFn)fn).invoke(this):super.clone();
    }

    public long getEncodedElementByteSize(Object value, Coder.Context context) throws Exception {
        Object fn = RT.get(this.__clojureFnMap, "getEncodedElementByteSize");
        // Any Number the function returns is accepted and narrowed with longValue; for example, a
        // returned Integer 12 becomes 12L.
        return fn != null?((Number)((IFn)fn).invoke(this, value, context)).longValue():super.getEncodedElementByteSize(value, context);
    }

    public String getEncodingId() {
        Object fn = RT.get(this.__clojureFnMap, "getEncodingId");
        return fn != null?(String)((IFn)fn).invoke(this):super.getEncodingId();
    }

    public boolean equals(Object other) {
        Object fn = RT.get(this.__clojureFnMap, "equals");
        return fn != null?((Boolean)((IFn)fn).invoke(this, other)).booleanValue():super.equals(other);
    }

    public Collection getAllowedEncodings() {
        Object fn = RT.get(this.__clojureFnMap, "getAllowedEncodings");
        return fn != null?(Collection)((IFn)fn).invoke(this):super.getAllowedEncodings();
    }

    public Object decode(InputStream stream, Coder.Context context) {
        Object fn = RT.get(this.__clojureFnMap, "decode");
        // The decoded element is whatever the function returns, passed back without any cast.
        if(fn != null) {
            return ((IFn)fn).invoke(this, stream, context);
        } else {
            // There is no super call here. A coder whose map lacks "decode" fails on every read,
            // and the exception message names the missing key.
            throw new UnsupportedOperationException("decode");
        }
    }

    public void encode(Object value, OutputStream stream, Coder.Context context) {
        Object fn = RT.get(this.__clojureFnMap, "encode");
        if(fn != null) {
            ((IFn)fn).invoke(this, value, stream, context);
        } else {
            // As with decode, an absent "encode" function fails immediately instead of writing
            // anything to the stream.
            throw new UnsupportedOperationException("encode");
        }
    }
}
