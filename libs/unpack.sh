#!/usr/bin/env bash
# Unzips each AAR in $1/aars: classes.jar (and libs/*.jar) into $1/classes, res/ into $1/aar-res/<name>,
# and records each AAR's manifest package in $1/aar-packages.txt for aapt's --extra-packages.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-res"
: > "$target/aar-packages.txt"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'module-info.class' 2>/dev/null || true
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    rm -rf "$target/aar-res/$name"
    mv "$tmp/res" "$target/aar-res/$name"
    # aapt v1 rejects <id name=".."/> in library values and the attribute android:lStar.
    find "$target/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$target/aar-res/$name" -name '*.xml' -exec sed -i -E '/android:lStar|name="lStar"/d' {} +
    # nor a format on a reference to a framework attribute.
    find "$target/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$target/aar-packages.txt"
  rm -rf "$tmp"
done
