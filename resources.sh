# Run by the build: unpacks the aars' classes (androidx.test's for the tests) and makes R.
set -e
mkdir -p target/r && cd target
for a in ${1//:/ }; do
  d=$(basename $a .aar)
  unzip -qo $a -d $d
  case $a in */androidx/test/*) unzip -qo $d/classes.jar -d test-classes; continue; esac
  unzip -qo $d/classes.jar -d classes
  res="$res -S $d/res" packages="$packages:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  --extra-packages ${packages#:} -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.apk
