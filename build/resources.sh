#!/usr/bin/env bash
# Runs at generate-sources: puts each unpacked AAR's classes on the class path (target/classes),
# builds the resource table and the libraries' R classes with Debian's aapt, and points
# Robolectric at them (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-res" "$T/r-gen" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/r-gen" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
packages=()
resources=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aars/$name
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$T/aar-res/$name"
    # aapt2 id syntax to aapt's, and android:lStar, unknown to this framework, dropped
    find "$T/aar-res/$name" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' -e 's#android:lStar="[^"]*"##g' {} +
    resources+=(-S "$T/aar-res/$name")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" --auto-add-overlay \
  -I "$FRAMEWORK" -F "$T/app.ap_" -J "$T/r-gen" --extra-packages "$extra"
# the app's own R stays the committed one
rm -f "$T/r-gen/com/ralrivel/stackbounce/R.java"
cp -r "$T/r-gen/." "$T/generated-sources/r/"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.ralrivel.stackbounce
PROPS
