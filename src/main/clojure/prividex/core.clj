(ns prividex.core
  "Clojure on the Google Cloud Dataflow SDK: composite transforms, a coder for Clojure values,
  pipelines, text files and element-wise transforms."
  (:refer-clojure :exclude [map mapcat frequencies])
  (:require [clojure.edn :as edn])
  (:import [com.google.cloud.dataflow.sdk Pipeline]
           [com.google.cloud.dataflow.sdk.coders CustomCoder StringUtf8Coder]
           [com.google.cloud.dataflow.sdk.io TextIO$Read TextIO$Write]
           [com.google.cloud.dataflow.sdk.options PipelineOptionsFactory]
           [com.google.cloud.dataflow.sdk.transforms Count FlatMapElements MapElements PTransform
            SerializableFunction]
           [com.google.cloud.dataflow.sdk.values KV TypeDescriptor]))

(defmacro ptransform
  "A composite transform named `name`: its apply binds `input` and returns what `body` returns.
  The proxy is expanded in the caller's namespace."
  [name [input] & body]
  `(proxy [PTransform] [~name]
     (~'apply [~input] ~@body)))

(defn clj-coder
  "A coder for any value that pr-str prints and clojure.edn reads back."
  []
  (proxy [CustomCoder] []
    (encode [value out context]
      (.encode (StringUtf8Coder/of) (pr-str value) out context))
    (decode [in context]
      (edn/read-string (.decode (StringUtf8Coder/of) in context)))
    (verifyDeterministic [])))

(defn make-pipeline
  "A Pipeline from command-line strings. The runner is the SDK's default, the local
  DirectPipelineRunner, unless --runner= says otherwise; other flags such as --input are let by."
  [args]
  (-> (PipelineOptionsFactory/fromArgs (into-array String args))
      (.withoutStrictParsing)
      (.create)
      (Pipeline/create)))

(defn read-text-file [pipeline path]
  (.apply pipeline (TextIO$Read/from path)))

(defn write-text-file [path pcoll]
  (.apply pcoll (TextIO$Write/to path)))

(defn- apply-fn
  "Applies the transform that `via` makes of `f`; its elements are coded with clj-coder."
  [via f pcoll]
  (-> (.apply pcoll (.withOutputType (via (reify SerializableFunction (apply [_ x] (f x))))
                                     (TypeDescriptor/of Object)))
      (.setCoder (clj-coder))))

(defn map
  "f on each element of pcoll."
  [f pcoll]
  (apply-fn #(MapElements/via %) f pcoll))

(defn mapcat
  "f on each element of pcoll; each item of what f returns is an element."
  [f pcoll]
  (apply-fn #(FlatMapElements/via %) (comp sequence f) pcoll))

(defn- kv->vector [^KV kv]
  [(.getKey kv) (.getValue kv)])

(defn frequencies
  "Each distinct element of pcoll with its count, as [element count] vectors."
  [pcoll]
  (.apply pcoll (ptransform "frequencies" [input]
                  (map kv->vector (.apply input (Count/perElement))))))

(defn run-pipeline
  "Runs the pipeline and returns the runner's result."
  [pipeline]
  (.run pipeline))
