/*
 * Lets Clojure code supply PTransform behaviour one method at a time. Each override fetches an IFn
 * from the volatile __clojureFnMap under the method's name; when one is found it invokes it with
 * this instance followed by the original arguments, and otherwise it delegates to PTransform. The
 * map is set whole by __initClojureFnMappings and extended by __updateClojureFnMappings. Since
 * every call reads the field again, a later update takes effect on the next call without
 * rebuilding the object. Return values are cast to each method's declared type, so the functions
 * must return objects of matching types.
 */
package prividex.examples.proxy$com.google.cloud.dataflow.sdk.transforms;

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
		// Only valid after __initClojureFnMappings; the cons merges m into the current map and m's
		// entries win on duplicate keys, so a new "getName" function replaces the old one.
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	public String toString() {
		// A function that returns nil yields a null string here rather than falling back to
		// super.toString().
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "toString");
		return fn != null ? (String) fn.invoke((Object) this) : super.toString();
	}

	public void validate(PInput pInput) {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "validate");
		if (fn != null) {
			// Any result the function returns is discarded; rejecting pInput has to be done by
			// throwing.
			fn.invoke((Object) this, (Object) pInput);
		} else {
			super.validate(pInput);
		}
	}

	public int hashCode() {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "hashCode");
		return fn != null ? ((Number) fn.invoke((Object) this))
				.intValue() : super.hashCode();
	}

	public String getKindString() {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "getKindString");
		return fn != null ? (String) fn.invoke((Object) this) : super.getKindString();
	}

	public Coder getDefaultOutputCoder() throws CannotProvideCoderException {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap,
				(Object) "getDefaultOutputCoder");
		return fn != null ? (Coder) fn.invoke((Object) this) : super.getDefaultOutputCoder();
	}

	/**
	 * This overload and the other two look up the same "getDefaultOutputCoder" key, so one
	 * function serves all three and receives two arguments here: this and pInput.
	 */
	public Coder getDefaultOutputCoder(PInput pInput) throws CannotProvideCoderException {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap,
				(Object) "getDefaultOutputCoder");
		return fn != null ? (Coder) fn.invoke((Object) this, (Object) pInput) : super.getDefaultOutputCoder(pInput);
	}

	public void populateDisplayData(DisplayData.Builder builder) {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap,
				(Object) "populateDisplayData");
		if (fn != null) {
			fn.invoke((Object) this, (Object) builder);
		} else {
			super.populateDisplayData(builder);
		}
	}

	public Coder getDefaultOutputCoder(PInput pInput, TypedPValue typedPValue) throws CannotProvideCoderException {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap,
				(Object) "getDefaultOutputCoder");
		return fn != null ? (Coder) fn.invoke((Object) this, (Object) pInput,
				(Object) typedPValue) : super.getDefaultOutputCoder(pInput, typedPValue);
	}

	public Object clone() throws CloneNotSupportedException {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "clone");
		// The result of clone is returned without a cast, so the function may return any object
		// and the caller's own cast decides whether it fits.
		return fn != null ? fn.invoke((Object) this) : super.clone();
	}

	public String getName() {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "getName");
		return fn != null ? (String) fn.invoke((Object) this) : super.getName();
	}

	public POutput apply(PInput pInput) {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "apply");
		return fn != null ? (POutput) fn.invoke((Object) this, (Object) pInput) : super.apply(pInput);
	}

	public boolean equals(Object object) {
		IFn fn = (IFn) RT.get((Object) this.__clojureFnMap, (Object) "equals");
		// A null from the mapped function throws NullPointerException here.
		return fn != null ? ((Boolean) fn.invoke(this, object)).booleanValue() : super.equals(object);
	}
}
