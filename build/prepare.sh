#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run in generate-sources, see pom.xml):
# unpacks the AARs' classes, links src/main/res with every AAR's res/ through Debian's aapt v1
# (R.java for the app and each library package, and the resources apk Robolectric reads), and
# copies src/main/java without the files listed in build/left-out.txt.
#   build/prepare.sh FRAMEWORK_RES_APK [check OUT_DIR]   (check: only link the resources into OUT_DIR)
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
OUT=$T
[ "${2:-}" = check ] && OUT=${3:-/tmp/aapt-check}
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$OUT"

# 1. AARs: unpack once; classes into target/classes (androidx.test ones into target/test-classes)
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  case "$name" in androidx.test.*) dest=$T/test-classes ;; *) dest=$T/classes ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  # aapt v1 rewrites of aapt2 syntax, on the copy only
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's{<id name=("[^"]*")\s*/>}{<item type="id" name=$1/>}g; s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g; s{<attr format="[^"]*" (name="android:[^"]*")}{<attr $1}g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  fi
  touch "$d/.done"
done

# 2. Resources: navigation graphs go in as res/xml (aapt v1 has no navigation type)
res_stamp=$OUT/resources.ap_
if [ "$OUT" != "$T" ] || [ ! -f "$res_stamp" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$res_stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$OUT/app-res" "$OUT/generated-sources/r"; mkdir -p "$OUT/app-res" "$OUT/generated-sources/r"
  cp -r src/main/res/. "$OUT/app-res/"
  if [ -d "$OUT/app-res/navigation" ]; then
    mkdir -p "$OUT/app-res/xml"; mv "$OUT"/app-res/navigation/*.xml "$OUT/app-res/xml/"; rmdir "$OUT/app-res/navigation"
  fi
  find "$OUT/app-res" -name '*.xml' -exec perl -pi -e 's{\@navigation/}{\@xml/}g' {} +
  args=(); pkgs=()
  for d in "$T"/aar/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")"); fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'pro.maximus.synergy' | sort -u | paste -sd:)
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S "$OUT/app-res" "${args[@]}" -I "$FW" "${assets[@]}" -J "$OUT/generated-sources/r" \
    --extra-packages "$extra" -F "$OUT/resources.ap_"
  # aapt's javadoc is most of R.java's size; the code's R.navigation.x are the graphs' xml ids
  find "$OUT/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
  perl -0pi -e 'if (/public static final class xml \{(.*?)\}/s) { my $x=$1; s{(public static final class xml \{)}{public static final class navigation {$x}\n    $1} }' \
    "$OUT/generated-sources/r/pro/maximus/synergy/R.java"
fi
[ "$OUT" != "$T" ] && exit 0

# 3. Sources: src/main/java less build/left-out.txt (paths under src/main/java, one a line)
rm -rf "$T/java-src"; cp -a src/main/java "$T/java-src"
grep -v '^#' build/left-out.txt | while read -r f; do [ -n "$f" ] && rm -f "$T/java-src/$f"; done

# 4. Robolectric reads the manifest and the linked resources from these paths
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=pro.maximus.synergy\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
