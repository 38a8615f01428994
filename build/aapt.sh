#!/usr/bin/env bash
# Unpacks the classes of every AAR into target/classes (on the compile and test class paths) and links the
# app's resources with those of every AAR: R classes for the app and each AAR package, and the
# resources apk that Robolectric loads. $1 is the framework-res.apk to link against.
set -euo pipefail
t=target
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar-x/$(basename "$aar" .aar)"
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$1" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
# Debian's aapt 1 knows no navigation resource type: the graph lives in res/xml, and R.navigation
# names it as the code does.
sed -i 's/^public final class R {/&\n    public static final class navigation { public static final int sentence_navigation = xml.sentence_navigation; }/' \
  "$t/generated-sources/r/com/selsarix/sentence/three/R.java"
