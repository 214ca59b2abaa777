#!/bin/bash
# Build step run by Maven (antrun, generate-sources): unpacks the AAR dependencies that
# maven-dependency-plugin copied to target/aars, puts their classes on the class paths,
# makes R and the resource apk with aapt, and tells Robolectric where they are.
set -euo pipefail
target="$1"
framework_res="$2"
base="$(pwd)"

unpack() { # $1 = folder of copied AARs, $2 = classes folder
    mkdir -p "$2"
    find "$1" -name '*.aar' 2>/dev/null | sort | while read -r aar; do
        # the test folder holds every AAR; those of the main scope are on the main class path already
        [ "$3" = test ] && [ -f "$target/aars/main/${aar#$1/}" ] && continue
        name="$(basename "$aar" .aar)-$(echo "$aar" | md5sum | cut -c1-6)"
        dir="$target/aar/$name"
        if [ ! -f "$dir/.unpacked" ]; then
            rm -rf "$dir" && mkdir -p "$dir"
            unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dir/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
            done
            touch "$dir/.unpacked"
        fi
        [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$2/"
        echo "$dir" >> "$target/aar/$3.list"
    done
}

mkdir -p "$target/aar"
rm -f "$target/aar/main.list" "$target/aar/test.list"
unpack "$target/aars/main" "$target/classes" main
unpack "$target/aars/test" "$target/test-classes" test

res_args=(-S src/main/res)
packages=()
while read -r dir; do
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done < "$target/aar/main.list"

mkdir -p "$target/generated-sources/r" src/main/assets
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
    "${res_args[@]}" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -A src/main/assets -F "$target/post.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/post.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dordelio.post
PROPS

# a certificate for uc.qbox.me (served by stubs/qiniustub) and a trust store holding it, for the tests' argLine
qn="$target/qiniustub"
if [ ! -f "$qn/trust.p12" ]; then
    mkdir -p "$qn" && rm -f "$qn"/*
    keytool -genkeypair -keystore "$qn/uc.p12" -storetype PKCS12 -storepass qiniustub -alias uc -keyalg RSA \
        -keysize 2048 -validity 3650 -dname CN=uc.qbox.me -ext SAN=dns:uc.qbox.me
    keytool -exportcert -keystore "$qn/uc.p12" -storepass qiniustub -alias uc -file "$qn/uc.cer"
    keytool -importcert -noprompt -keystore "$qn/trust.p12" -storetype PKCS12 -storepass qiniustub -alias uc -file "$qn/uc.cer"
fi
