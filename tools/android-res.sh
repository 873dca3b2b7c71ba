#!/usr/bin/env bash
# Prepares Android library (AAR) dependencies for a plain Maven build:
#  - unpacks every AAR listed by maven-dependency-plugin:build-classpath
#  - merges each AAR's classes.jar (and libs/*.jar) into target/classes (main scopes)
#    or target/test-classes (test-only AARs), so they are on the compile/test class path
#  - runs Debian aapt over src/main/res + every AAR res folder, generating R.java
#    for the app package and every library package, plus a resource apk for Robolectric.
set -euo pipefail
BASEDIR=${1:?basedir}
TARGET=${2:?build dir}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

MAIN_LIST=$(cat "$TARGET/aars-main.txt" 2>/dev/null || true)
ALL_LIST=$(cat "$TARGET/aars-all.txt" 2>/dev/null || true)
EXPLODED="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
mkdir -p "$EXPLODED" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

explode() { # $1 = aar file -> prints exploded dir
  local aar=$1 name dir
  name=${aar#*/repository/}; name=${name%.aar}; name=${name//\//_}   # unique: group path + artifact
  dir="$EXPLODED/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  echo "$dir"
}

merge_classes() { # $1 = exploded dir, $2 = output classes dir
  local d=$1 out=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$out"
  done
  rm -f "$out/META-INF/MANIFEST.MF"
}

RES_ARGS=(-S "$BASEDIR/src/main/res")
# the project's own R packages beside the app's
PKGS=(com.norrilia.common com.norrilia.customerservicec com.norrilia.uikit com.norrilia.uikit.yongma com.norrilia.yongma com.norrilia.yongma.common)
IFS=':' read -r -a MAIN_AARS <<< "$MAIN_LIST"
for aar in "${MAIN_AARS[@]}"; do
  [ -n "$aar" ] || continue
  d=$(explode "$aar")
  merge_classes "$d" "$TARGET/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # the first commit holds Bugly's native R itself: no second copy
  [ -n "$pkg" ] && [ "$pkg" != com.tencent.bugly.nativecrashreport ] && PKGS+=("$pkg")
done

# test-only AARs (e.g. androidx.test:monitor brought by Robolectric)
IFS=':' read -r -a ALL_AARS <<< "$ALL_LIST"
for aar in "${ALL_AARS[@]}"; do
  [ -n "$aar" ] || continue
  case ":$MAIN_LIST:" in *":$aar:"*) continue;; esac
  d=$(explode "$aar")
  merge_classes "$d" "$TARGET/test-classes"
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$TARGET/resources.ap_"
echo "android-res: ${#MAIN_AARS[@]} AARs, R for $(( ${#PKGS[@]} + 1 )) packages, apk $TARGET/resources.ap_"
