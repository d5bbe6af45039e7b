#!/usr/bin/env bash
# Maven's part of an Android build: unpacks the AARs that maven-dependency-plugin copied to
# target/aar, then has Debian's aapt make the R classes and target/app.apk (manifest, resources,
# assets), which Robolectric reads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar/unpacked" "$target/generated-sources/r"
mkdir -p "$target/aar/unpacked" "$target/generated-sources/r" "$target/classes" \
    "$target/test-classes/com/android/tools"

# unpack AAR into DIR, its classes into CLASSES
unpack() {
    local aar=$1 dir=$2 classes=$3 jar
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    return 0
}

resources=()
packages=()
for aar in "$target"/aar/main/*.aar; do
    dir=$target/aar/unpacked/$(basename "$aar" .aar)
    unpack "$aar" "$dir" "$target/classes"
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the <id> element
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
        resources+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] && continue
    unpack "$aar" "$target/aar/unpacked/$(basename "$aar" .aar)" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay -I "$framework" \
    -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/app.apk"

echo "android_resource_apk=$target/app.apk" > "$target/test-classes/com/android/tools/test_config.properties"
