;; Runs the test namespaces that clojure-maven-plugin lists in the properties file it passes,
;; and prints the totals, which the plugin's own script leaves empty, as "N passed, N failed".
(require 'clojure.test)

(let [props (doto (java.util.Properties.)
              (.load (java.io.FileInputStream. (first *command-line-args*))))
      namespaces (for [[k v] props :when (.startsWith (str k) "ns.")] (symbol v))
      _ (apply require namespaces)
      {:keys [pass fail error]} (apply clojure.test/run-tests namespaces)]
  (println (str pass " passed, " (+ fail error) " failed"))
  (shutdown-agents)
  (System/exit (+ fail error)))
