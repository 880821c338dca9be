#!/bin/bash
# Does what an APK build does with the aar dependencies that Maven copied to target/aar: unzips each
# one's classes into target/classes and compiles the app's resources with theirs into target/resources.ap_,
# making R classes for the app and each library.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r target/aar-unzipped
res=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
    dir=target/aar-unzipped/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
