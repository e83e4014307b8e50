#!/usr/bin/env bash
# Called by the pom with the ':'-separated paths of the resolved AARs. Unpacks each, puts the classes
# of its classes.jar into target/classes, and runs aapt once on src/main/res and every AAR's res/ to
# write R.java and the resource apk that Robolectric finds through test_config.properties.
set -e
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
n=0
IFS=: read -ra aars <<< "$1"
for a in "${aars[@]}"; do
    d=$t/aar/$((n++))
    unzip -qo "$a" -d $d
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
    if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
        res+=(-S $d/res)
        pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
echo "android_resource_apk=$PWD/$t/resources.ap_" > $t/classes/com/android/tools/test_config.properties
