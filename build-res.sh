#!/bin/bash
# Run by Maven in generate-sources, after the AARs are copied into target/aar: unpacks their classes,
# compiles the app's and the AARs' resources with Debian's aapt into R.java and target/resources.ap_,
# writes each AAR's own R class and the config from which Robolectric reads the manifest and resources.
set -e
cd "$(dirname "$0")"
T=target W=target/aar/work R=target/generated-sources/r
rm -rf $W $R && mkdir -p $W $R $T/classes $T/test-classes/com/android/tools
res=()
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
    dir=$W/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue # the test copy of a main AAR
    unzip -q "$aar" -d "$dir"
    case $aar in */main/*) out=$T/classes ;; *) out=$T/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $out
    done
    [ -d "$dir/res" ] || continue
    # aapt v1 does not read some resources written for aapt2
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $R --output-text-symbols $T -F $T/resources.ap_
# Each AAR's R class holds its own symbols with the ids that aapt gave them
for dir in $W/*; do
    [ -s "$dir/R.txt" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    mkdir -p "$R/${pkg//.//}"
    awk -v pkg="$pkg" 'NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
        ($2 " " $3) in id && !seen[$2 " " $3]++ { c[$2] = c[$2] "    public static final " $1 " " $3 " = " id[$2 " " $3] ";\n" }
        END { print "package " pkg ";\npublic final class R {"; for (t in c) print "  public static final class " t " {\n" c[t] "  }"; print "}" }' \
        $T/R.txt "$dir/R.txt" > "$R/${pkg//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.day.xxjz\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
