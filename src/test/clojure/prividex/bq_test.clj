(ns prividex.bq-test
  (:require [clojure.test :refer [deftest is]]
            [prividex.bq :as bq]))

(deftest map-to-table-row-and-back
  (let [m {:word "cat" :n 3 :share 0.5}
        row (#'bq/map->row m)]
    (is (= {"word" "cat" "n" 3 "share" 0.5} (into {} row)))
    (is (= m (#'bq/row->map row)))))
