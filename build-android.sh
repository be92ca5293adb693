#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks each AAR that copy-dependencies put under
# target/aars, puts its classes on the class path, and has aapt make R and the resource package.
set -euo pipefail
out=target
mkdir -p "$out/classes" "$out/test-classes" "$out/aar" "$out/generated-sources/r"
res_dirs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  dest="$out/classes"
  case "$name" in androidx.test.*) dest="$out/test-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*'
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  --auto-add-overlay \
  --extra-packages android.support.v7.appcompat:android.support.v7.cardview:android.support.constraint:android.support.coordinatorlayout:android.support.design:android.support.v7.recyclerview:android.support.compat \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -A src/main/assets -F "$out/resources.ap_"
