#!/usr/bin/env bash
# Unpacks the AAR dependencies and makes R (the app's, each AAR's and the GDT adapter's) and the resource package with Debian's aapt.
set -eu
cd "$(dirname "$0")"
out=target
rm -rf $out/aar-x && mkdir -p $out/aar-x $out/classes $out/generated-sources/r
res=() pkgs=()
for a in $out/aar/*.aar; do
  d=$out/aar-x/$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out/classes -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}"):com.bytedance.msdk.adapter.gdt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $out/generated-sources/r -F $out/resources.ap_
