#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   build-res.sh <basedir> <java.home> <aapt> <framework-res.apk>
# Inputs: target/aars-main.txt / target/aars-test.txt (':'-separated .aar paths written by
# dependency:build-classpath, in Maven's dependency order).
# Outputs: AAR classes.jar (+ libs/*.jar) unpacked into target/classes (main) or
# target/test-classes (test-only AARs), R.java for the app + every library package in
# target/generated-sources/aapt, target/res/resources.apk, and
# target/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "$1" && pwd); JAR="$2/bin/jar"; AAPT=$3; FW=$4
[ -x "$JAR" ] || JAR=jar
T=$BASE/target
GEN=$T/generated-sources/aapt
rm -rf "$T/aars" "$GEN"; mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$GEN" "$T/res"

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
unpack() { # $1 = list file, $2 = where the classes go, $3 = collect resources (1/0)
  local list=$1 dest=$2 res=$3 aar name dir j pkg
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < "$list" || true  # file has no trailing newline
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$T/aars/$name
    mkdir -p "$dir" && (cd "$dir" && "$JAR" xf "$aar")
    # dagger-android 2.16 is built against the support library: relocate it to AndroidX (as Jetifier did)
    case $name in dagger-android*)
      "$(dirname "$JAR")/java" -cp "$(ls "$T"/jarjar/*.jar | paste -sd:)" org.pantsbuild.jarjar.Main process "$BASE/jetifier-rules.txt" \
        "$dir/classes.jar" "$dir/jetified.jar" && mv "$dir/jetified.jar" "$dir/classes.jar";;
    esac
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$dest" && "$JAR" xf "$j"); fi
    done
    if [ "$res" = 1 ]; then
      if [ -d "$dir/res" ]; then RES_ARGS+=(-S "$dir/res"); fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      # a library needs an R class if its R.txt lists anything (that includes its deps' resources)
      if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then PKGS+=("$pkg"); fi
    fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
}
unpack "$T/aars-main.txt" "$T/classes" 1
unpack "$T/aars-test.txt" "$T/test-classes" 0

PKGS+=(def.mamba.com.dposprinter)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/res/resources.apk"
set +x
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/res/resources.apk
android_custom_package=def.mamba.com.printer
PROPS
