#!/usr/bin/env bash
# Unpacks the AARs onto the class path and builds R and the resource table with Debian's aapt.
# $1: the build directory, $2: the project's root.
set -e
cd "$1"
mkdir -p classes generated-sources/r
S=''; P=''
for f in aar/*.aar; do
  d=${f%.aar}
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*' || true; fi
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then P="$P:$p"; fi
done
aapt package -f -m --auto-add-overlay -M "$2/src/main/AndroidManifest.xml" -S "$2/src/main/res" $S \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ --extra-packages "${P#:}"
mkdir -p test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=cn.syterix.smartcompany\n' \
  "$PWD/resources.ap_" "$2/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
