(ns prividex.examples
  "Example pipelines, started by the main class prividex.examples."
  (:require [prividex.core :as p]))

(def ^:private usage
  "usage: prividex.examples word-count --input=FILE_OR_GLOB --output=PREFIX [pipeline options]")

(defn- flag
  "The value of --name= in args."
  [args name]
  (some #(second (re-matches (re-pattern (str "--" name "=(.*)")) %)) args))

(defn- words [line]
  (re-seq #"\p{L}+" line))

(defn- count-words [lines]
  (.apply lines (p/ptransform "count-words" [input]
                  (p/frequencies (p/mapcat words input)))))

(defn- format-count [[word n]]
  (str word ": " n))

(defn- word-count [args]
  (let [pipeline (p/make-pipeline args)]
    (->> (p/read-text-file pipeline (flag args "input"))
         count-words
         (p/map format-count)
         (p/write-text-file (flag args "output")))
    (p/run-pipeline pipeline)))

(defn -main [& [example & args]]
  (if (= "word-count" example)
    (word-count args)
    (println usage)))
