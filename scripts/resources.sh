#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path
# (target/classes) and generates the R classes of the app and of every AAR with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
X=$T/aar-x
C=$T/aar-classes
mkdir -p $X $C $T/classes $T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

packages=()
resdirs=()
for aar in $AARS/*.aar; do
  name=$(basename "$aar" .aar)
  d=$X/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $C -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $C -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      # aapt1 does not read three forms that newer AAR resources use.
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
        -e 's/(<attr name="android:[^"]*")[^>]*format="[^"]*"/\1/g' \
        -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resdirs+=(-S "$d/res"); fi
done

cp -r $C/. $T/classes/

# R packages that the code imports besides the app's own.
packages+=(com.galvonor.screenrecorder com.ym.screenrecorder com.pridelor.libbase com.pridelor.libbase.login
  com.pridelor.libbase.appbase com.pridelor.recorder com.pridelor.libplayer com.pridelor.libalbum
  com.galvonor.screenrecorder.libui.res com.gyf.immersionbar androidx.navigation.ui cn.forward.androids)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.galvonor.screenrecorder.en' | paste -sd: -)

G=$(mktemp -d $T/r.XXXX)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${resdirs[@]}" -A src/main/assets \
  --extra-packages "$extra" \
  -J $G -F $G/resources.ap_
# swap in the new output at once, so a compile running beside it never sees half of it
mv $G/resources.ap_ $T/resources.ap_
rm -rf $T/generated-sources/r.old; mv $T/generated-sources/r $T/generated-sources/r.old 2>/dev/null || true
mv $G $T/generated-sources/r; rm -rf $T/generated-sources/r.old
