#!/bin/bash
# Unpacks each AAR dependency (argument: antrun's "id=file, ..." list), puts its classes in
# target/classes and makes R and target/resources.apk with aapt.
set -e
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
n=0 res=() pkgs=
for entry in ${1//,/ }; do
  n=$((n + 1)) dir=target/aar/$n
  unzip -qo "${entry#*=}" -d $dir
  [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d target/classes
  [ ! -d $dir/res ] || res+=(-S $dir/res)
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.apk \
  --extra-packages "${pkgs#:}"
