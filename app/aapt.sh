#!/usr/bin/env bash
# R for the app and every library package, and the resource APK Robolectric loads, from Debian's
# aapt; then Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$1" && pwd); target=$2
libs=$root/libs/target
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools" "$target/res-apk"
args=()
while read -r d; do args+=(-S "$d"); done < "$libs/aar-res.txt"
# The app's assets and those of the libraries (ThreeTenABP's time-zone data), merged.
assets=$target/merged-assets
rm -rf "$assets"; mkdir -p "$assets"
for a in "$libs"/aar/*/assets "$root/src/main/assets"; do [ -d "$a" ] && cp -r "$a"/. "$assets"/; done
pkgs=$(grep -v '^com.cyritec.haema$' "$libs/aar-packages.txt" | sort -u | paste -sd: -)
rm -f "$target/res-apk/resources.ap_"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -A "$assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$pkgs" \
  -F "$target/res-apk/resources.ap_" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$target/res-apk/resources.ap_" ] || { echo "aapt failed"; exit 1; }
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/res-apk/resources.ap_
android_merged_assets=$assets
android_custom_package=com.cyritec.haema
PROPS
