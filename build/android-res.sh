#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs, puts their classes on the class path,
# compiles the app's resources together with the libraries' into R classes and a resource APK
# (Debian's aapt), and tells Robolectric where the manifest and that APK are.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
top=$(pwd)
t=$top/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/android"
res=()
pkgs=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    d=$t/aar/$name/
    rm -rf "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    dest=$t/classes
    case $name in monitor|espresso-*) dest=$t/test-classes ;; esac
    for jar in "$d"classes.jar "$d"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$framework" \
    -J "$t/generated-sources/r" -F "$t/android/resources.ap_" \
    --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.norvorix.vn
PROPS
