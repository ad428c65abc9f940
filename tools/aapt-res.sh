#!/usr/bin/env bash
# Compile Android resources for Robolectric with Debian's aapt (v1).
#   usage: aapt-res.sh <basedir> <builddir> <manifest>
# In:  <manifest> (the app's manifest; in binary resources mode Robolectric builds its PackageManager
#      from the manifest compiled INTO the resources apk, so the copy given to aapt also carries
#      ui-test-manifest's ComponentActivity, which createComposeRule() starts), <basedir>/src/main/res, [<basedir>/src/main/assets],
#      every AAR in <builddir>/aar-files and <builddir>/aar-test-files (copied by maven-dependency-plugin)
# Out: <builddir>/rt-res/resources.ap_          (binary resources for Robolectric: android_resource_apk)
#      <builddir>/rt-res/AndroidManifest.xml        (that merged manifest: android_merged_manifest)
#      <builddir>/generated-sources/aapt/**/R.java (one R per AAR package, same ids; the app's own R
#      classes are the committed ones in src/main/java, whose ids res/values/public.xml pins)
set -euo pipefail
B=$1; T=$2; MANIFEST=$3
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
OUT=$T/rt-res; GEN=$T/generated-sources/aapt; STAGE=$T/aar-res
mkdir -p "$OUT" "$STAGE"
# 1. unpack res/ + AndroidManifest.xml of each AAR once; aapt v1 does not know the <id name=".."/>
#    shorthand (aapt2 does): rewrite it to <item type="id" name=".."/>.
for aar in "$T"/aar-files/*.aar "$T"/aar-test-files/*.aar; do
  [ -f "$aar" ] || continue
  d=$STAGE/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d" || [ $? -eq 11 ]
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    fi
  fi
done
# 2. a tiny 'android' package (id 0x01) with the framework attrs that API 29's framework-res lacks
aapt package -f -x -M "$B/tools/fwext/AndroidManifest.xml" -S "$B/tools/fwext/res" -F "$OUT/fwext.apk"
# 3. one aapt run: app res + all AAR res as overlays, R.java for every AAR package
args=(-S "$B/src/main/res")
pkgs=()
for d in "$STAGE"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
[ -d "$B/src/main/assets" ] && args+=(-A "$B/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
sed 's#</application>#<activity android:name="androidx.activity.ComponentActivity" android:exported="true"/></application>#' \
  "$MANIFEST" > "$OUT/AndroidManifest.xml"
# the 'entry index(1607) is beyond type entryCount' warnings come from merging fwext.apk into
# framework-res's package 0x01 and are harmless: keep them out of the Maven log
aapt package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" \
  -I "$FW" -I "$OUT/fwext.apk" \
  "${args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_" 2> "$OUT/aapt.log" || { cat "$OUT/aapt.log" >&2; exit 1; }
rm -f "$GEN/pw/prirovik/R.java"
grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' "$OUT/aapt.log" >&2 || true
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java, $(stat -c %s "$OUT/resources.ap_") bytes resources.ap_"
