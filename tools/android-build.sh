#!/usr/bin/env bash
# The Android steps Maven has no plugin for; exec-maven-plugin runs this in generate-sources, after
# maven-dependency-plugin copied every AAR dependency to target/aar/main (compile/runtime scope) and
# target/aar/test (test scope only). It
#   1. unpacks each AAR into target/aar/<main|test>/<group.artifact-version>/ and unzips its
#      classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test):
#      Maven puts no AAR on a class path, but these directories are always on it;
#   2. makes the AARs' res/ (written by aapt2) readable by Debian's aapt (v1);
#   3. runs aapt over src/main/res + every AAR's res/ (+ assets): R.java for the app, the resource
#      apk Robolectric loads, and target/R.txt (the merged symbol table);
#   4. writes an R.java for each library package from its own R.txt, with the merged ids.
#   0. stages src/main/java, less the files left-out.txt names, in the staged source dir Maven compiles.
# Usage: android-build.sh <target dir> <src/main dir> <R.java output dir> <resource apk> <left-out.txt> <staged dir>
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
TARGET=$1 MAIN=$2 R_DIR=$3 APK=$4 LEFT_OUT=$5 STAGED=$6
AAR=$TARGET/aar
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip awk sed; do
  command -v $tool >/dev/null || { echo "android-build.sh: $tool missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-build.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

# 0. stage the sources; a line of left-out.txt is a path under src/main/java, then ' # reason'
rm -rf "$STAGED" && mkdir -p "$STAGED" && cp -r "$MAIN/java/." "$STAGED/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LEFT_OUT" | while read -r f; do
  if [ -n "$f" ]; then rm -f "$STAGED/$f"; fi
done

# 1. unpack; the .aar copies are removed afterwards so that a version change leaves no stale AAR behind
unpack() { # <dir of .aar files> <classes destination>
  find "$1" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # unzip exits 1 on a warning, such as the empty classes.jar of a resource-only AAR
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$2" || [ $? -eq 1 ]; fi
    done
    rm -f "$f"
  done
  # a module-info.class at the root would turn the directory into a module for javac
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
}
mkdir -p "$AAR/main" "$AAR/test"
unpack "$AAR/main" "$TARGET/classes"
unpack "$AAR/test" "$TARGET/test-classes"

# 2. library values were written by aapt2; rewrite the forms that aapt (v1) rejects:
#    <id name="x"/>                                  -> <item type="id" name="x"/>
#    <attr format="f" name="android:x"/> (styleable) -> <attr name="android:x"/>  (re-declared framework attr)
find "$AAR/main" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"( ?/>|></id>)#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"( ?/>|></attr>)#<attr name="\1"/>#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"( ?/>|></attr>)#<attr name="\1"/>#g' {} +
#    aapt2 accepts a layout's @id/x before its @+id/x, aapt does not: declare each id of R.txt up front
for d in "$AAR"/main/*/; do
  if [ -d "$d/res" ] && grep -q '^int id ' "$d/R.txt" 2>/dev/null; then
    mkdir -p "$d/res/values"
    { echo '<resources>'; awk '$1 == "int" && $2 == "id" {print "  <item type=\"id\" name=\"" $3 "\"/>"}' "$d/R.txt"; echo '</resources>'; } \
      > "$d/res/values/aapt1-ids.xml"
  fi
done

# 3. aapt; the first -S wins a clash, so the app's resources override the libraries'
args=()
[ -d "$MAIN/res" ] && args+=(-S "$MAIN/res")
[ -d "$MAIN/assets" ] && args+=(-A "$MAIN/assets")
libs=()
for d in "$AAR"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
  # only a library whose code refers to resources (non-empty R.txt) needs an R class
  if [ -s "$d/R.txt" ]; then libs+=("$d"); fi
done
rm -rf "$R_DIR" && mkdir -p "$R_DIR" "$(dirname "$APK")"
# -M must name a file called AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" -I "$FRAMEWORK" -J "$R_DIR" -F "$APK" \
  --output-text-symbols "$TARGET" "${args[@]}"

# 4. one R class per library package, as AGP makes them: the symbols of the library's own R.txt
#    with the ids of the merged table (target/R.txt). Symbols missing from that table (an R.txt also
#    lists those of the dependency versions the library was built with) are left out.
#    (aapt --extra-packages would copy the whole table into every package: 70 MB of R.java here.)
declare -A seen=()
for d in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -z "${seen[$pkg]:-}" ] || continue
  seen[$pkg]=1
  out="$R_DIR/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR == NR { v = $4; if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v) }; id[$2 " " $3] = v; next }
    {
      k = $2 " " $3
      if (!(k in id)) next
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " id[k] ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$TARGET/R.txt" "$d/R.txt" > "$out"
done
echo "android-build.sh: R for the app + ${#seen[@]} library packages ($(du -sh "$R_DIR" | cut -f1)), $APK"
