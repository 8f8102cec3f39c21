#!/bin/bash
# Run by the build (generate-sources): unpacks the AARs listed in target/aars.txt into target/classes,
# makes R.java and target/resources.ap_ with aapt, and tells Robolectric where they are.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=$PWD/target
RES=(-S src/main/res)   # aapt: the first -S wins, so app res override library res
PKGS=()
i=0
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  dir=$T/aar/$((i++))-$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do unzip -qo "$jar" -d "$T/classes"; done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then RES+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done
ARGS=()
if [ -d src/main/assets ]; then ARGS+=(-A src/main/assets); fi
if [ ${#PKGS[@]} -gt 0 ]; then ARGS+=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" "${ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.SyroRa.APPS
PROPS
