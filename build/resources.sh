#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unpacks the AARs' classes into target/classes
# (and the test AARs' into target/test-classes), merges their res/ with the app's through Debian's
# aapt, and writes R for the app and for every AAR package into target/generated-sources/r.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res" "$target/generated-sources/r"

unpack_classes() { # aar dir, destination
  local aar="$1" dest="$2" tmp
  tmp=$(mktemp -d)
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -x "META-INF/*" -d "$dest" >/dev/null 2>&1 || [ $? -eq 11 ]
    fi
  done
  rm -rf "$tmp"
}

res_args=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unpack_classes "$aar" "$target/classes"
  out="$target/aar-res/$name"
  rm -rf "$out"; mkdir -p "$out"
  unzip -q -o "$aar" 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    # Debian's aapt (API 29) takes ids only as <item type="id"> and no format= on android: attrs.
    find "$out/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr\b[^>]*name="android:[^"]+")\s+format="[^"]*"/$1/g; s/(<attr\b[^>]*)format="[^"]*"(\s+name="android:[^"]+")/$1$2/g'
    res_args+=(-S "$out/res")
  fi
  if [ -s "$out/R.txt" ]; then
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$out/AndroidManifest.xml")")
  fi
done
for aar in "$target"/test-aar/*.aar; do
  unpack_classes "$aar" "$target/test-classes"
done

# A tiny framework overlay that declares android:attr/lStar (API 31), which API 29's framework-res lacks.
lstar="$target/lstar"
rm -rf "$lstar"; mkdir -p "$lstar/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$lstar/AndroidManifest.xml"
cat > "$lstar/res/values/public.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$lstar/AndroidManifest.xml" -S "$lstar/res" -I "$framework_res" -F "$lstar/lstar.apk"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework_res" -I "$lstar/lstar.apk" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra" 2>&1 | { grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' || true; }
test -f "$target/resources.ap_"
