#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes, res for aapt) and builds R with aapt.
set -e
T="$1"
BASE="$(cd "$(dirname "$0")" && pwd)"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"
RES=()
PKGS=()
for f in "$T"/aar-files/*.aar; do
    n=$(basename "$f" .aar)
    d="$T/aar/$n"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && (cd "$d" && unzip -qqo "$f")
        [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -qqo "$d/classes.jar" -x 'META-INF/*')
        for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && unzip -qqo "$j" -x 'META-INF/*'); done
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
    # their attrs clash with androidx.core's and androidx.appcompat's, whose supersets serve both
    case "$n" in support-compat|appcompat-v7) continue;; esac
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
