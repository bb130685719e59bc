#!/bin/bash
# Packages the resources under the ids of R.java.
set -e
repo=$1 t=target p=com.calrodor.scalecalibration: fonts=node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_
rm -rf $t/res && mkdir -p $t && cp -r src/main/res $t/
awk -v p=$p '/static final class/{t=$5} /static int/{n=$4; if(t=="style")gsub("_",".",n); printf "%s%s/%s = 0x%08x\n", p, t, n, $6}' src/main/java/com/calrodor/scalecalibration/R.java | sort > $t/ids.txt
(cd $t && tar xzf $(npm pack -q @expo/vector-icons@14.0.4))
for f in $t/package/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp $f $t/res/raw/$fonts$(basename $f .ttf | tr A-Z a-z | tr -cd a-z0-9_).ttf
done
aapt2 compile --dir $t/res -o $t/res.zip
aapt2 link -I $repo/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar \
  --manifest src/main/AndroidManifest.xml --stable-ids $t/ids.txt -o $t/resources.ap_ $t/res.zip
aapt2 dump resources $t/resources.ap_ | awk -v p=$p '/resource 0x/{print p $3 " = " $2}' | sort | diff $t/ids.txt -
cd $t && jar xf $repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
