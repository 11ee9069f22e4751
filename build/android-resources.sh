#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar-files: its classes (classes.jar and libs/*.jar) into
# target/classes, so that they are on the compile and test class paths; its res into aapt.
# Links src/main/res with those res against Debian's framework-res.apk, writes R for the manifest's package and every other R package (one shared set of ids), and writes the
# config through which Robolectric loads these resources in tests.
# Usage: make-r.sh <project dir> <build dir>
set -euo pipefail
base=$1
target=$2
work=$target/aapt
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
# R packages that the code imports besides the manifest's own
packages=(com.garrilix.walk com.garrilix.group com.common.setting com.garrilix.sleep com.garrilix.jxjb
  com.common.withdraw com.garrilix.switch_manage com.garrilix.common com.garrilix.permission
  com.example.library_mvvm com.garrilix.lib_ad_topon com.garrilix.common_ui com.linghui.ltyb com.kwad.sdk)
rm -rf "$work" "$gen" "$target/aar"
mkdir -p "$work/res" "$gen" "$target/classes" "$target/aar"
res_args=(-S "$base/src/main/res")
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  dir=$target/aar/$name
  unzip -q -o "$file" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  [ -d "$dir/res" ] || continue
  # The AARs' resources were written for aapt2: three rewrites make them readable by aapt.
  cp -r "$dir/res" "$work/res/$name"
  find "$work/res/$name" -path '*/values*/*.xml' -exec perl -0pi -e \
    's/<id name=/<item type="id" name=/g; s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)/$1$2/g' {} +
  find "$work/res/$name" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res_args+=(-S "$work/res/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
config=$target/test-classes/com/android/tools
mkdir -p "$config"
package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
cat > "$config/test_config.properties" <<CONF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$package
CONF
