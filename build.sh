#!/bin/bash
# Builds the app with Capacitor's sources, links its resources with aapt and runs its Robolectric test.
set -e
B=build C=node_modules/@capacitor/android/capacitor/src/main A=build/lib/android-all-14-robolectric-10818077.jar
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$B
java -jar $B/ivy-2.5.2.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]"
rm -rf $B/aar $B/gen $B/classes
mkdir -p $B/aar $B/gen $B/classes/com/android/tools
CP=$(ls $B/lib/*.jar | tr '\n' :) S= P=
for a in $B/lib/*.aar; do
  d=$B/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  CP+=$d/classes.jar:
  P+=$(sed -n 's/.*package="\([^"]*\)".*/\1:/p' $d/AndroidManifest.xml)
  [ -d $d/res ] && S+=" -S $d/res"
done
sed -i 's/<id name=/<item type="id" name=/' $B/aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $A -S src/main/res -S $C/res $S -A src/main/assets -A $C/assets \
  -J $B/gen --custom-package com.getcapacitor.android --extra-packages ${P%:} -F $B/app.apk
javac -nowarn -d $B/classes -cp $CP $(find src $C/java $B/gen -name '*.java')
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $PWD/$B/app.apk >$B/classes/com/android/tools/test_config.properties
java -cp $B/classes:$CP org.junit.runner.JUnitCore med.devbinary.english.books.MainActivityTest
