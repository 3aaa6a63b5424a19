#!/usr/bin/env bash
# Build step that Maven has no plugin for, run by maven-antrun-plugin in generate-sources:
#  1. unzips each AAR that maven-dependency-plugin copied to target/aar: its classes.jar into target/classes
#     (androidx.test:monitor's into target/aar/monitor/classes, for surefire), its res/ and assets/ for aapt;
#  2. copies src/main/java to target/build-src, leaving out the files named in pending.txt;
#  3. packages the manifest, src/main/res, the stand-ins' res (stubs/*/res) and the AARs' res with Debian's aapt
#     into target/resources.ap_, which Robolectric reads; aapt's R is kept only for packages without a committed R.
set -euo pipefail
base=$1
target=$2
aar=$target/aar
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# packages of the stand-in resources (stubs/*/res) that get an R from aapt
stub_packages=com.support.appcompat:com.support.dialog:com.support.panel:com.support.preference:com.oplus.sauaar

# 1. AARs
res_dirs=()
packages=$stub_packages
mkdir -p "$target/classes" "$target/merged-assets"
for f in "$aar"/*.aar; do
  n=$(basename "$f" .aar)
  d=$aar/$n
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    # Debian's aapt (API 29) rejects what newer AARs write: ids declared as <id name=..> (lifecycle, savedstate),
    # a format on a framework attr (constraintlayout), an @id/ used before its @+id/ in a layout (material)
    if [ -d "$d/res" ]; then
      { grep -rlE '<id name=|<attr format="[^"]*" name="android:' "$d/res" || true; } | xargs -r sed -i -E \
        -e 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ "$n" = monitor ]; then
    [ -d "$d/classes" ] || unzip -q -o "$d/classes.jar" -d "$d/classes"
    continue
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes"
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$target/merged-assets/"
  if [ -d "$d/res" ]; then
    res_dirs+=(-S "$d/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  fi
done

# 2. the sources that compile
rm -rf "$target/build-src"
cp -a "$base/src/main/java" "$target/build-src"
if [ -f "$base/pending.txt" ]; then
  { grep -v '^\s*\(#\|$\)' "$base/pending.txt" || true; } | while read -r p; do rm -f "$target/build-src/$p"; done
fi

# 3. resources (public.xml must pin every resource that a committed R class names)
python3 "$base/tools/pin-ids.py" --check
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/merged-assets/"
stub_res=()
for r in "$base"/stubs/*/res; do [ -d "$r" ] && stub_res+=(-S "$r"); done
rm -rf "$target/aapt-r" "$target/generated-r"
mkdir -p "$target/aapt-r" "$target/generated-r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${stub_res[@]}" "${res_dirs[@]}" \
  -A "$target/merged-assets" \
  -I "$framework" \
  --extra-packages "$packages" \
  -F "$target/resources.ap_" -J "$target/aapt-r"
python3 "$base/tools/retype.py" "$target/resources.ap_" "$target/aapt-r"
# a committed R class (com.oplus.rom.R, androidx.cardview.R, com.support.*.R, ...) is compiled as it is
(cd "$target/aapt-r" && find . -name R.java) | while read -r r; do
  [ -f "$base/src/main/java/$r" ] && continue
  mkdir -p "$target/generated-r/$(dirname "$r")"
  cp "$target/aapt-r/$r" "$target/generated-r/$r"
done
