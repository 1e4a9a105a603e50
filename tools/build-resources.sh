#!/usr/bin/env bash
# Resource step of the build (called by the pom in generate-sources):
# puts each unpacked AAR's classes.jar into target/classes, runs Debian's aapt over the app's res,
# the stand-ins' res and each AAR's res (and readies the Kotlin synthetic-views plugin for the compiler), and writes the config through which Robolectric loads the result.
set -euo pipefail
target=$1; framework=$2
cd "$(dirname "$0")/.."
plugin="$target/kotlin-plugins/kotlin-android-extensions"
[ -f "$plugin.jar" ] || python3 tools/relocate-kotlin-plugin.py "$plugin-shaded.jar" "$plugin.jar"
[ -f "$framework" ] || { echo "missing $framework: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
pkg_of() { [ -f "$1" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
res=(-S src/main/res); pkgs=()
for lib in stubs/*/; do
  [ -d "$lib/res" ] && [ -f "$lib/AndroidManifest.xml" ] && { res+=(-S "$lib/res"); pkgs+=("$(pkg_of "$lib/AndroidManifest.xml")"); }
done
for f in "$target"/aar-files/*.aar; do
  d="$target/aars/$(basename "$f" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$f"); }
done
for f in "$target"/aar-test-files/*.aar; do
  [ -f "$target/test-classes/.$(basename "$f")" ] && continue
  tmp=$(mktemp -d); (cd "$tmp" && jar xf "$f" classes.jar)
  [ -f "$tmp/classes.jar" ] && (cd "$target/test-classes" && jar xf "$tmp/classes.jar")
  rm -rf "$tmp"; touch "$target/test-classes/.$(basename "$f")"
done
for aar in "$target"/aars/*/; do
  if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.classes-done" ]; then
    (cd "$target/classes" && jar xf "$aar/classes.jar") && touch "$aar/.classes-done"
  fi
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && res+=(-S "$aar/res")
  p=$(pkg_of "$aar/AndroidManifest.xml"); [ -n "$p" ] && pkgs+=("$p")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
# the app keeps its own Manifest.java (the C2D_MESSAGE permission); aapt's copy would clash with it
rm -f "$target/generated-sources/r/com/brirovia/ebitware/pueblobonitoapp/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.brirovia.ebitware.pueblobonitoapp
CFG
