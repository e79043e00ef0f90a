#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar/<scope>/: the app's put their classes in
# target/classes, and aapt makes R and resources.ap_ from the app's res/ with theirs. The tests'
# classes.jar is on surefire's class path (pom.xml).
set -e
cd target
res=() pkgs=()
for a in aar/*/*.aar; do
  d=${a%.aar}
  unzip -qo "$a" -d "$d"
  [[ $a == aar/test/* ]] && continue
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r -F resources.ap_
