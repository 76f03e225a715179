#!/bin/sh
set -e
cap=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=target
java -jar target/ivy-2.5.2.jar -ivy ivy.xml -types jar aar bundle -retrieve 'target/lib/[artifact]-[revision].[ext]'
mkdir -p target/gen
res="-S src/main/res -S $cap/res"
packages=com.getcapacitor.android
for aar in target/lib/*.aar; do
  name=${aar%.aar}
  unzip -qo $aar -d $name
  [ -d $name/res ] && res="$res -S $name/res"
  cp $name/classes.jar $name.jar
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $name/AndroidManifest.xml)
done
# aapt v1 does not read <id name="x"/>
sed -i 's/<id name=/<item type="id" name=/' target/lib/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets -A $cap/assets \
  -I target/lib/android-all-*.jar --extra-packages $packages -J target/gen -F target/munai.apk
rm target/gen/io/fentezo/munai/R.java
javac -d target/classes -cp 'target/lib/*' $(find src/main/java src/test/java $cap/java target/gen -name '*.java')
java -cp 'target/classes:src/test/resources:target/lib/*' org.junit.runner.JUnitCore io.fentezo.munai.MainActivityTest
