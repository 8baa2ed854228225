(ns prividex.examples-test
  (:require [clojure.java.io :as io]
            [clojure.string :as str]
            [clojure.test :refer [deftest is]])
  (:import [java.nio.file Files]
           [java.nio.file.attribute FileAttribute]
           [prividex examples]))

(deftest word-count-through-the-main-class
  (let [dir (.toFile (Files/createTempDirectory "word-count" (make-array FileAttribute 0)))
        input (io/file dir "in.txt")]
    (spit input "The cat and the hat.\nthe Cat sat\n\n")
    (examples/main (into-array String ["word-count" (str "--input=" input)
                                       (str "--output=" (io/file dir "out" "part"))]))
    (is (= ["Cat: 1" "The: 1" "and: 1" "cat: 1" "hat: 1" "sat: 1" "the: 2"]
           (sort (mapcat (comp str/split-lines slurp) (.listFiles (io/file dir "out"))))))))

(deftest unknown-example-prints-usage
  (is (str/starts-with? (with-out-str (examples/main (into-array String ["no-such"])))
                        "usage: prividex.examples word-count")))
