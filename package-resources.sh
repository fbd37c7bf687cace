#!/bin/sh
# Packages the manifest and src/main/res into target/resources.ap_, giving each
# resource the number of its field in R.java, and takes androidx.test:monitor's
# classes out of its AAR for the tests.
# Arguments: the android-all jar, the androidx.test:monitor AAR.
set -e
mkdir -p target/public/values
awk 'BEGIN { print "<resources>" }
  /static final class/ { type = $5 }
  /static int/ { split($4, f, /[=;]/); printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, f[1], f[2] }
  END { print "</resources>" }' src/main/java/com/miroren/holismobile/R.java > target/public/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/public \
  -I "$1" -F target/resources.ap_
unzip -o -q "$2" classes.jar -d target/monitor
