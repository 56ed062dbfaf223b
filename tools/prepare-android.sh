#!/bin/bash
# Build step, run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every AAR to
# target/aar/ (the tests' ones to target/aar-test/) and Jetifier's classpath to target/jetifier/:
# 1) copies src/main/java minus the files that leave-out.txt names to target/main-java (the sources Maven compiles)
# 2) runs Jetifier over the AARs that still use android.support.*, puts each AAR's classes into target/classes
#    (the tests' own AARs into target/test-classes)
# 3) compiles the AAR resources and src/main/res with aapt2, links them against Debian's framework-res.apk into
#    target/app.ap_ with the ids of the constants classes pinned (--stable-ids), and compiles R for every R package
# 4) writes Robolectric's test_config.properties
set -euo pipefail
B=$(pwd); T=$B/target; FW=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
# the R packages the code imports (all are the app's one resource table)
R_PACKAGES=cz.zalvidor.core:cz.zalvidor.ui:cz.zalvidor.uiLoginOnboarding:cz.zalvidor.uiNearby:cz.zalvidor.uiDashboardGems
R_PACKAGES=$R_PACKAGES:cz.zalvidor.uiDashboardValvaTro:cz.zalvidor.uiDashboardCustomerCentre:cz.welvavio.sdk
R_PACKAGES=$R_PACKAGES:app:app.res:app.ui:app.core:app.core.res:app.core.resources:app.res2:app.res.resources
R_PACKAGES=$R_PACKAGES:app.common.res:ripe.workaholic.app

# 1) sources
rm -rf "$T/main-java"; mkdir -p "$T/main-java"
cp -r "$B/src/main/java/." "$T/main-java/"
sed -e 's/#.*//' -e '/^\s*$/d' "$B/leave-out.txt" | while read -r f; do
  [ -e "$T/main-java/$f" ] || { echo "leave-out.txt names a missing file: $f" >&2; exit 1; }
  rm "$T/main-java/$f"
done

# 2) AARs (unpacked once; target/aar/<name>/ is kept between builds)
mkdir -p "$T/flat" "$T/classes" "$T/test-classes/com/android/tools"
overlays=""; pkgs=$R_PACKAGES; support=()
for a in "$T"/aar/*.aar; do
  d="${a%.aar}/"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; (cd "$d" && jar xf "$a")
    if grep -rlq 'android[./]support' "$d" 2>/dev/null || (cd "$d" && [ -f classes.jar ] && unzip -p classes.jar | grep -ac 'android/support/' >/dev/null); then
      support+=("$a")
    fi
  fi
done
if [ ${#support[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" "$B/tools/Jetify.java" "${support[@]}"
  for a in "${support[@]}"; do d="${a%.aar}/"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a"); done
fi
[ -f "$T/classes/.aar-classes" ] || for d in "$T"/aar/*/; do
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && jar xf "$j"); done
done
touch "$T/classes/.aar-classes"
for a in "$T"/aar-test/*.aar; do   # the AARs that only the tests use (Robolectric's androidx.test)
  [ -f "$T/aar/$(basename "$a")" ] || (mkdir -p "$T/test-classes" && cd "$T/test-classes" && unzip -o -q "$a" classes.jar && jar xf classes.jar && rm classes.jar)
done
for a in "$T"/aar/*.aar; do
  n=$(basename "$a" .aar); d="${a%.aar}/"
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    [ -f "$T/flat/$n.zip" ] || aapt2 compile --dir "$d"res -o "$T/flat/$n.zip"
    overlays="$overlays -R $T/flat/$n.zip"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)"
  fi
done
[ ! -d "$T/classes/META-INF" ] || find "$T/classes/META-INF" -type f ! -name "*.kotlin_module" -delete   # kotlinc finds top-level functions through *.kotlin_module

# 3) resources: a first link names every resource, the second pins the constants' ids
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
rm -f "$T/flat/app.zip"; aapt2 compile --dir "$B/src/main/res" -o "$T/flat/app.zip"
link="aapt2 link -I $FW --manifest $B/src/main/AndroidManifest.xml --auto-add-overlay $overlays -R $T/flat/app.zip"
$link -o "$T/names.ap_" --emit-ids "$T/names.txt"
python3 "$B/tools/stable_ids.py" "$B/src/main/java" "$T/names.txt" "$T/stable-ids.txt"
$link -o "$T/app.ap_" -A "$B/src/main/assets" --stable-ids "$T/stable-ids.txt" --java "$T/generated-sources/r" --extra-packages "$pkgs"
javac -nowarn -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)

# 4) Robolectric finds the resources through this file on the test classpath
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=cz.zalvidor
P
