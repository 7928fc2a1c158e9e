#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks each AAR that the dependency plugin copied to
# target/aar, puts its classes where javac and the tests find them (target/classes), and compiles
# the app's resources with every library's into R classes and target/resources.ap_ with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
aars=target/aar classes=target/classes
mkdir -p "$classes" target/generated-sources/r
res=() packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$classes"
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
