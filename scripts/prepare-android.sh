#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the classes of the Android libraries (AARs) that the
# dependency plugin copied to target/aars (and target/test-aars for the tests), then links the
# app's resources and assets with the libraries' resources through Debian's aapt, which writes the
# R classes and the resource apk that Robolectric loads. It also does the host's part that a
# device does for every app: the folder /data/data/com.fenralia.pregnant.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p /data/data/com.fenralia.pregnant "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

res=()
pkgs=()
unpack() { # aar, classes folder
    local d="$t/aar/$(basename "$1" .aar)"
    rm -rf "$d"
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
}
for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes"; done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
