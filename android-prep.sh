#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml). maven-dependency-plugin has written the path of every
# AAR of the dependency tree (all scopes, in class path order) to target/aars.txt. This script
#  1. unpacks each AAR to target/aar/ and rewrites the bits of its res/ that aapt v1 rejects,
#  2. unzips its classes.jar and libs/*.jar into target/classes: that puts them on the compile
#     and the test class path,
#  3. runs aapt: R.java with final ids for the app and for each AAR with an R.txt, and
#     target/resources.ap_, the resource APK that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk   # API 29
STAMP=$T/classes/.android-prep   # holds the AAR list of the last run

# Nothing changed since the last run: keep R.java as it is, so javac has nothing to redo.
if cmp -s "$T/aars.txt" "$STAMP" && [ -z "$(find "$0" src/main/AndroidManifest.xml src/main/res \
     src/main/assets stubs/res -newer "$STAMP" 2>/dev/null | head -n1)" ]; then
  exit 0
fi
# ffmpeg: the video format conversion runs the machine's ffmpeg (tests included)
if ! command -v aapt >/dev/null || ! command -v ffmpeg >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prep.sh: installing Debian's aapt, android-framework-res and ffmpeg" >&2
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res ffmpeg >/dev/null
fi

rm -rf "$T/classes" "$T/assets" "$T/generated-sources/r"   # drop what older AAR versions left
mkdir -p "$T/classes" "$T/assets" "$T/generated-sources/r" "$T/aar"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi
res=() pkgs=()
IFS=: read -r -a aars < "$T/aars.txt" || true   # (the file has no final newline)
for aar in "${aars[@]}"; do
  d=$T/aar/$(basename "$aar" .aar)-$(printf %s "$aar" | cksum | cut -d' ' -f1)
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then  # AARs are made for aapt2: turn what aapt v1 rejects into what it takes
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done

# -S: the first directory wins where two define the same resource: app, stand-ins, then AARs in class path order
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  -S src/main/res -S stubs/res "${res[@]}" -A "$T/assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cp "$T/aars.txt" "$STAMP"
