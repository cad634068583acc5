#!/usr/bin/env bash
# Developer helper: compiles every source (src/main/java, stubs, R) into a private temp folder and
# prints javac's errors, optionally only those whose path contains $1. Needs one
# `mvn -q generate-sources` run first (for target/aar-res, target/lstar and target/cp.txt).
set -uo pipefail
cd "$(dirname "$0")/.."
filter="${1:-}"
work=$(mktemp -d /tmp/check.XXXXXX)
trap 'rm -rf "$work"' EXIT
fw=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
for d in target/aar-res/*/res; do [ -n "$(ls -A "$d" 2>/dev/null)" ] && res_args+=(-S "$d"); done
extra=$(for m in target/aar-res/*; do [ -s "$m/R.txt" ] && perl -ne 'print "$1:" if /package="([^"]+)"/' "$m/AndroidManifest.xml"; done)
mkdir -p "$work/r" "$work/out"
if aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$fw" \
     -I target/lstar/lstar.apk -J "$work/r" --extra-packages "${extra%:}" > "$work/aapt.log" 2>&1; then
  mkdir -p target/r-good.tmp.$$ && cp -r "$work/r/." target/r-good.tmp.$$/ && rm -rf target/r-good && mv target/r-good.tmp.$$ target/r-good
else
  echo "== aapt failed; using the last good R =="; grep -v -e 'entryCount' -e 'inconsistent' "$work/aapt.log" | head -30
  cp -r target/r-good/. "$work/r/"
fi
find src/main/java stubs "$work/r" -name '*.java' 2>/dev/null > "$work/files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$work/out" \
  -cp "$(cat target/cp.txt):target/classes" @"$work/files" > "$work/errs" 2>&1
echo "total errors: $(grep -c ': error:' "$work/errs")"
if [ -n "$filter" ]; then
  awk -v f="$filter" '/: error:/ {p = index($0, f) > 0} p' "$work/errs"
else
  cat "$work/errs"
fi
