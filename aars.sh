#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1: their classes go to target/classes, and aapt
# links their resources with the app's into target/ringtonemaker.ap_ and writes every R class.
set -eu
aars=$1
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/ringtonemaker.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
