/*
 * Routes every overridden PTransform method through a map from method-name strings to Clojure
 * functions, and falls back to the superclass when the name is absent. __initClojureFnMappings
 * installs the map and __updateClojureFnMappings layers more entries onto it. Each override reads
 * the current map, looks up its own name, and calls the function it finds with this instance first
 * and the method's arguments after. The map lives in one volatile field that is read on every
 * call, so replacing it changes the behaviour of an instance that already exists. Until a map is
 * installed, lookups find nothing and every method behaves as in PTransform.
 */
package prividex.core.proxy$com.google.cloud.dataflow.sdk.transforms;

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
	 * Keys are plain method-name strings such as "apply"; a key mapped to something other than an
	 * IFn makes the override throw ClassCastException.
	 */
	private volatile IPersistentMap __clojureFnMap;

	public PTransform$ff19274a() {
		super();
	}

	public PTransform$ff19274a(String string) {
		super(string);
	}

	public void __initClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = m;
	}

	public void __updateClojureFnMappings(IPersistentMap m) {
		// Requires a prior __initClojureFnMappings call, since cons on a null field throws;
		// conjoining a map merges its entries, so a new "apply" entry replaces the old one while
		// the other keys stay.
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	public String toString() {
		Object fnObj = RT.get(__clojureFnMap, "toString");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return (String) fn.invoke(this);
		}
		return super.toString();
	}

	public void validate(PInput input) {
		Object fnObj = RT.get(__clojureFnMap, "validate");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			fn.invoke(this, input);
			return;
		}
		super.validate(input);
	}

	public int hashCode() {
		Object fnObj = RT.get(__clojureFnMap, "hashCode");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			// Any Number is accepted and narrowed by intValue, so a Long of 4294967297 becomes 1.
			return ((Number) fn.invoke(this)).intValue();
		}
		return super.hashCode();
	}

	public String getKindString() {
		Object fnObj = RT.get(__clojureFnMap, "getKindString");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return (String) fn.invoke(this);
		}
		return super.getKindString();
	}

	public Coder getDefaultOutputCoder() throws CannotProvideCoderException {
		Object fnObj = RT.get(__clojureFnMap, "getDefaultOutputCoder");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return (Coder) fn.invoke(this);
		}
		return super.getDefaultOutputCoder();
	}

	/**
	 * All three getDefaultOutputCoder overloads share one key, so the mapped function must accept
	 * one, two and three arguments (this, input, value) for every overload that is called.
	 */
	public Coder getDefaultOutputCoder(PInput input) throws CannotProvideCoderException {
		Object fnObj = RT.get(__clojureFnMap, "getDefaultOutputCoder");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return (Coder) fn.invoke(this, input);
		}
		return super.getDefaultOutputCoder(input);
	}

	public void populateDisplayData(DisplayData.Builder builder) {
		Object fnObj = RT.get(__clojureFnMap, "populateDisplayData");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			fn.invoke(this, builder);
			return;
		}
		super.populateDisplayData(builder);
	}

	public Coder getDefaultOutputCoder(PInput input, TypedPValue value) throws CannotProvideCoderException {
		Object fnObj = RT.get(__clojureFnMap, "getDefaultOutputCoder");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return (Coder) fn.invoke(this, input, value);
		}
		return super.getDefaultOutputCoder(input, value);
	}

	public Object clone() throws CloneNotSupportedException {
		Object fnObj = RT.get(__clojureFnMap, "clone");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return fn.invoke(this);
		}
		return super.clone();
	}

	public String getName() {
		Object fnObj = RT.get(__clojureFnMap, "getName");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return (String) fn.invoke(this);
		}
		return super.getName();
	}

	public POutput apply(PInput input) {
		Object fnObj = RT.get(__clojureFnMap, "apply");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return (POutput) fn.invoke(this, input);
		}
		return super.apply(input);
	}

	public boolean equals(Object other) {
		Object fnObj = RT.get(__clojureFnMap, "equals");
		if (fnObj != null) {
			IFn fn = (IFn) fnObj;
			return ((Boolean) fn.invoke(this, other)).booleanValue();
		}
		return super.equals(other);
	}
}
