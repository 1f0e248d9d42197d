#!/usr/bin/env bash
# Run by mvn at generate-sources, after the AARs are copied to target/aar. Unpacks each AAR, puts
# its classes into target/classes, and has Debian's aapt make R.java (the app's and each AAR's
# package) and target/resources.ap_ (resources, manifest and assets), which Robolectric reads
# through com/android/tools/test_config.properties.
set -euo pipefail
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/aar-x $t/classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $t/classes; fi
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res+=(-S "$d/res"); fi
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" -M src/main/AndroidManifest.xml \
  "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=uz.nisd.testbyphotorussianenglish
END
