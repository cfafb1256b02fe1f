#!/usr/bin/env bash
# Puts the aars' classes on the classpath and makes R and the resource apk from the app's res and
# each aar's res with aapt. Arguments: the compile-scope aars, then the test-scope aars (each a
# space-separated list). Run from the project root by the build.
set -euo pipefail
aars=target/aars
rm -rf "$aars" target/generated-sources/r
mkdir -p "$aars" target/classes target/test-classes/com/android/tools target/generated-sources/r
unpack() { # aar, classes folder
  local dir="$aars/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
  done
  if [ "$2" = target/classes ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
}
res=() packages=()
for aar in $1; do unpack "$aar" target/classes; done
for aar in $2; do unpack "$aar" target/test-classes; done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -F target/resources.ap_ \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=in.privevik.zingaattv
END
