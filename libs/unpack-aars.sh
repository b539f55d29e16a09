#!/usr/bin/env bash
# Unpacks each AAR of target/aar into target/aar/<name>/, puts its classes.jar and libs/*.jar into
# target/classes, rewrites the three resource forms that Debian's aapt rejects, and lists the res
# folders and manifest packages for the app's aapt step (aar-res.txt, aar-packages.txt).
set -euo pipefail
target=$1
cd "$target/aar"
: > ../aar-res.txt
: > ../aar-packages.txt
for aar in *.aar; do
  name=${aar%.aar}
  rm -rf "$name"; mkdir -p "$name"
  (cd "$name" && jar xf "../$aar")
  for j in "$name/classes.jar" "$name"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd ../classes && jar xf "../aar/$j")
  done
  if [ -d "$name/res" ]; then
    find "$name/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
    echo "$target/aar/$name/res" >> ../aar-res.txt
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$name/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && echo "$pkg" >> ../aar-packages.txt
done
# Koin 2.2.3 keeps LifecycleOwner.lifecycleScope only as a function that throws; the app uses
# Koin 2.1's working one, which stubs/app/org/koin/androidx/scope/LifecycleOwnerExt.kt provides.
rm -f ../classes/org/koin/androidx/scope/LifecycleOwnerExtKt*.class
rm -rf ../classes/META-INF/*.SF ../classes/META-INF/*.DSA ../classes/META-INF/*.RSA ../classes/module-info.class
