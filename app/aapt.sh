#!/usr/bin/env bash
# Makes the R classes (the app's, and every library package's) and the resource APK with Debian's aapt,
# and tells Robolectric where they are through com/android/tools/test_config.properties.
set -euo pipefail
root=$1 target=$2
libs=$root/libs/target
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
res=(-S "$root/src/main/res")
for d in "$libs"/aar-res/*/; do res+=(-S "$d"); done
pkgs=$(grep -v '^$' "$libs/aar-packages.txt" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$pkgs:com.torvivia.widget:app.carousel:app.cleandialog" \
  -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.torvivia.kukukube
PROPS
