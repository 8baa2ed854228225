(ns prividex.core-test
  (:require [clojure.test :refer [deftest is testing]]
            [prividex.core :as p])
  (:import [com.google.cloud.dataflow.sdk.coders Coder$Context]
           [com.google.cloud.dataflow.sdk.transforms Create]
           [com.google.cloud.dataflow.sdk.util CoderUtils]
           [java.io ByteArrayInputStream ByteArrayOutputStream]))

(deftest frequencies-of-clojure-values
  (let [pipeline (p/make-pipeline [])
        counts (->> (.withCoder (Create/of [{:a 1} [1 "x"] :k {:a 1} :k :k]) (p/clj-coder))
                    (.apply pipeline)
                    p/frequencies)]
    (is (= #{[{:a 1} 2] [[1 "x"] 1] [:k 3]}
           (set (.getPCollection (p/run-pipeline pipeline) counts))))))

(deftest clj-coder-contexts
  (let [coder (p/clj-coder)
        value {:words ["a" "b"] :n 2 :tags #{:x}}]
    (testing "nested: values written one after another read back one by one"
      (let [out (ByteArrayOutputStream.)]
        (.encode coder value out Coder$Context/NESTED)
        (.encode coder [:next] out Coder$Context/NESTED)
        (let [in (ByteArrayInputStream. (.toByteArray out))]
          (is (= value (.decode coder in Coder$Context/NESTED)))
          (is (= [:next] (.decode coder in Coder$Context/NESTED))))))
    (testing "outer"
      (is (= value (CoderUtils/decodeFromByteArray
                    coder (CoderUtils/encodeToByteArray coder value)))))
    (testing "bytes that are not EDN fail to decode"
      (is (thrown? Exception (CoderUtils/decodeFromByteArray coder (.getBytes "{:a")))))))
