(ns prividex.bq
  "BigQuery tables as Clojure maps. Needs a Google Cloud project with BigQuery, --project= and a
  gs:// --tempLocation=."
  (:require [prividex.core :as p])
  (:import [com.google.api.services.bigquery.model TableFieldSchema TableRow TableSchema]
           [com.google.cloud.dataflow.sdk.coders TableRowJsonCoder]
           [com.google.cloud.dataflow.sdk.io BigQueryIO$Read BigQueryIO$Write]))

(defn- row->map
  "A TableRow as a map with keyword keys."
  [row]
  (update-keys (into {} row) keyword))

(defn- map->row
  "A map as a TableRow, its key names as column names."
  [m]
  (reduce-kv (fn [^TableRow row k v] (.set row (name k) v)) (TableRow.) m))

(defn- table-schema
  "A TableSchema of [column type] pairs."
  [schema]
  (.setFields (TableSchema.)
              (for [[column type] schema]
                (-> (TableFieldSchema.) (.setName (name column)) (.setType type)))))

(defn read-bq-table
  "The rows of the table `table-spec` as maps with keyword keys."
  [pipeline table-spec]
  (.apply pipeline (p/ptransform "read-bq-table" [input]
                     (p/map row->map (.apply input (BigQueryIO$Read/from table-spec))))))

(defn write-bq-table
  "Writes the maps of pcoll to the table `table-spec`, whose schema is given as [column type]
  pairs such as [[:word \"STRING\"] [:n \"INTEGER\"]]."
  [table-spec schema pcoll]
  (.apply pcoll (p/ptransform "write-bq-table" [input]
                  (-> (p/map map->row input)
                      (.setCoder (TableRowJsonCoder/of))
                      (.apply (.withSchema (BigQueryIO$Write/to table-spec)
                                           (table-schema schema)))))))
