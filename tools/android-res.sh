#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R with Debian's aapt (Maven handles no AAR).
# Run by Maven in generate-sources: bash tools/android-res.sh <basedir> <build dir>.
set -euo pipefail
base=$1; target=$2
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "missing $tool: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
framework=/usr/share/android-framework-res/framework-res.apk
[ -f $framework ] || { echo "missing $framework: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"
res_args=(-S "$base/src/main/res"); packages=()
while read -r line; do
  # group:artifact:aar:version:scope:/path/x.aar
  IFS=: read -r group artifact _ version scope file <<<"$line"
  [ -f "${file:-}" ] || continue
  dir="$target/aar/${group}_${artifact}_${version}"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$file" -d "$dir"
    # aapt v1 takes no <id name="x"/> in values
    [ -d "$dir/res" ] && { grep -rl '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g'; } || true
    touch "$dir/.done"
  fi
  out="$target/classes"; [ "$scope" = test ] && out="$target/test-classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ "$scope" != test ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < <(grep ':aar:' "$target/aar.list" | sed 's/^ *//')
# One class path for compiling single files by hand (jars, then the unzipped AAR classes).
echo "$(cat "$target/jars.classpath"):$target/classes" > "$target/classpath.txt"
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I $framework --extra-packages "$extra" -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.evlavik.business
PROPS
