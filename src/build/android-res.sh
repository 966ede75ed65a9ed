#!/usr/bin/env bash
# Build step for the Android parts that Maven cannot do by itself (called from pom.xml):
#  - unpacks each AAR that Maven copied to target/aar and puts its classes into target/classes, so they are on
#    every class path;
#  - compiles src/main/res with the AARs' res/ folders through Debian's aapt into the resource
#    package Robolectric loads, and writes com.mv.bookmark.R plus the R classes of the libraries;
#  - writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/../.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/assets"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$t"/aar/*.aar; do
  dir="${aar%.aar}/"
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  # aapt v1 reads ids only as <item type="id" name=…/>, not as the newer <id name=…/>
  if [ -d "${dir}res" ]; then
    sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "$dir"res/values/values.xml 2>/dev/null || true
    res_args+=(-S "${dir}res")
  fi
  if [ -s "${dir}R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$t/assets
android_custom_package=com.mv.bookmark
PROPS
