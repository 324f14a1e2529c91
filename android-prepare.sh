#!/usr/bin/env bash
# Android build steps Maven cannot do by itself; run by exec-maven-plugin in generate-sources.
#  1. unpack each AAR that maven-dependency-plugin copied into AAR_DIR (<group>.<artifact>-<version>.aar)
#     and put its classes.jar (+ libs/*.jar) classes into CLASSES_DIR (= target/classes, so that
#     javac and surefire see them: Maven leaves type aar off every class path);
#  2. aapt (Debian: apt-get install aapt android-framework-res) compiles MANIFEST + RES_DIR + ASSETS_DIR,
#     with every AAR's non-empty res/ as an overlay, into RES_APK and writes R.java for the app and,
#     through --extra-packages, for each of those AARs' packages into GEN_DIR;
#  3. writes com/android/tools/test_config.properties into TEST_CLASSES_DIR for Robolectric.
#  The stand-ins' own resources (STUB_RES, e.g. QMUI's ids) go in as one more overlay.
# Usage: android-prepare.sh MANIFEST RES_DIR ASSETS_DIR AAR_DIR CLASSES_DIR GEN_DIR RES_APK TEST_CLASSES_DIR STUB_RES
set -euo pipefail
shopt -s nullglob
manifest=$1 res=$2 assets=$3 aars=$4 classes=$5 gen=$6 apk=$7 testclasses=$8 stubres=$9
framework=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do
  command -v $t >/dev/null || { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$classes" "$gen" "$(dirname "$apk")" "$testclasses/com/android/tools"
overlays=(-S "$stubres") pkgs=()
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    overlays+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" -A "$assets" -S "$res" "${overlays[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" -F "$apk"
{ set +x; } 2>/dev/null

custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
cat > "$testclasses/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$custom_package
PROPS
