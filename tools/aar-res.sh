#!/bin/bash
# Usage: aar-res.sh TARGET_DIR ANDROID_JAR   (run by Maven in generate-sources)
# - unpacks each TARGET_DIR/aar/*.aar; puts its classes.jar (and libs/*.jar) into TARGET_DIR/classes
# - aapt2: compiles src/main/res and every AAR's res/, links them (AARs as overlays, app last) into
#   TARGET_DIR/app-res.ap_ and writes R.java for the app and every AAR package to TARGET_DIR/generated-sources/r
set -euo pipefail
T=$1; AJAR=$2
cd "$(dirname "$0")/.."
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-x"
flats=(); pkgs=()
for a in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done
    # Debian's aapt2 segfaults at link on a framework drawable reference (androidx.media's cancel action icon): drop it
    grep -rl '@android:drawable' "$d/res" 2>/dev/null | xargs -r sed -i 's|@android:drawable/[a-z_]*|@null|g' || true
    if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o "$d/res.flata"; fi
  fi
  if [ -f "$d/res.flata" ]; then flats+=(-R "$d/res.flata"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt2 compile --dir src/main/res -o "$T/app-res.flata"
extra=$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd:)
aapt2 link --auto-add-overlay -I "$AJAR" --manifest src/main/AndroidManifest.xml \
  "${flats[@]}" -R "$T/app-res.flata" \
  --java "$T/generated-sources/r" --extra-packages "$extra" -o "$T/app-res.ap_"
