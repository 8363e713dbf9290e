#!/usr/bin/env bash
# Builds the app for the JVM (Robolectric): unpacks the AARs, makes R and the resource APK with
# Debian's aapt, writes BuildConfig, compiles Kotlin (embeddable compiler + the Android
# Extensions plugin) and then Java (javac, Lombok). The tests run with the AARs' classes merged in
# <target>/aar-classes. Maven calls it (pom.xml):
#   build.sh main <target dir>    app + stubs/src  -> <target>/classes
#   build.sh test <target dir>    src/test         -> <target>/test-classes
#   build.sh res <target dir>     R and the resource APK only
# SOURCES_NOTYET lists first-commit sources (under src/main/java) that are not built yet.
set -euo pipefail
mode=$1
T=$(realpath -m "$2")
cd "$(dirname "$0")/.."
ROOT=$PWD
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.prironix.POSERVA
OWN_R_PACKAGES="com.obsatro.online.sdk.map com.obsatro.online.sdk.map.ui com.obsatro.online.sdk.common"
KOTLINC=(java -Xmx6g -Xss8m -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler)

classpath() { # the Maven class path without the .aar files, plus each AAR's jars (kept apart
  # for the compilers: their META-INF/*.kotlin_module files share names)
  # (test-parameter-injector's metadata crashes the Kotlin compiler; no code of ours uses it)
  tr ':' '\n' < "$1" | grep -v -e '\.aar$' -e 'test-parameter-injector' | tr '\n' ':'
  ls "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar 2>/dev/null | tr '\n' ':'
}

unpack_aars() {
  [ -f "$T/aars/.done" ] && [ "$T/aars/.done" -nt "$T/aar-files" ] && return
  rm -rf "$T/aars" "$T/aar-classes"
  mkdir -p "$T/aars" "$T/aar-classes"
  for aar in "$T"/aar-files/*.aar; do
    d="$T/aars/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/aar-classes"
    done
  done
  touch "$T/aars/.done"
}

resources() {
  local res=(-S src/main/res) pkgs=$OWN_R_PACKAGES
  for d in "$T"/aars/*/; do
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
  # materialdrawer's layouts use @id/ names before they define them: declare every @+id/ first
  mkdir -p "$T/generated/ids/values"
  { echo '<resources>'
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "$T"/aars/*/res | sort -u | sed 's|@+id/\(.*\)|  <item type="id" name="\1"/>|'
    echo '</resources>'; } > "$T/generated/ids/values/ids.xml"
  res+=(-S "$T/generated/ids")
  rm -rf "$T/generated/r" "$T/assets" && mkdir -p "$T/generated/r" "$T/test-config/com/android/tools"
  cp -r src/main/assets "$T/assets"   # merged with the AARs' assets (threetenabp's TZDB.dat)
  for d in "$T"/aars/*/assets; do if [ -d "$d" ]; then cp -rn "$d/." "$T/assets/"; fi; done
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A "$T/assets" -I "$FRAMEWORK" \
    --extra-packages "$(echo $pkgs | tr ' ' ':')" \
    -J "$T/generated/r" -F "$T/resources.ap_"
  cat > "$T/test-config/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=$APP_PACKAGE
EOF
  mkdir -p "$T/generated/buildconfig/com/prironix/POSERVA"
  cat > "$T/generated/buildconfig/com/prironix/POSERVA/BuildConfig.java" <<'EOF'
package com.prironix.POSERVA;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.prironix.POSERVA";
  public static final String BUILD_TYPE = "debug";
  public static final String shopLink = "https://www.shopfront.example/";
}
EOF
}

compile() { # compile <out> <classpath> <source list file>; skipped when nothing changed
  local out=$1 cp=$2 list=$3 stamp
  stamp=$({ echo "$cp"; xargs md5sum < "$list"; find src/main/res -type f -exec md5sum {} +; } | md5sum)
  if [ -f "$out.stamp" ] && [ "$(cat "$out.stamp")" = "$stamp" ]; then return; fi
  rm -rf "$out" "$out.stamp" && mkdir -p "$out"
  grep '\.kt$' "$list" > "$list.kt" || true
  if [ -s "$list.kt" ]; then
    { echo "-d"; echo "$out"; echo "-cp"; echo "$cp"
      echo "-jvm-target"; echo "11"; echo "-no-stdlib"; echo "-no-reflect"; echo "-nowarn"
      echo "-Xskip-metadata-version-check"; echo "-Xnullability-annotations=@android.annotation:warn"
      echo "-Xplugin=$T/kotlinc/android-extensions-plugin.jar"
      echo "-P"; echo "plugin:org.jetbrains.kotlin.android:package=$APP_PACKAGE"
      echo "-P"; echo "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res"
      cat "$list"; } > "$list.args"
    "${KOTLINC[@]}" "@$list.args"
  fi
  grep '\.java$' "$list" > "$list.java" || true
  if [ -s "$list.java" ]; then
    javac -nowarn -encoding UTF-8 -g -source 11 -target 11 -Xlint:none -Xmaxerrs 2000 \
      -processorpath "$(tr ':' '\n' < "$T/classpath-main.txt" | grep lombok)" \
      -cp "$out:$cp" -d "$out" "@$list.java"
  fi
  echo "$stamp" > "$out.stamp"
}

case "$mode" in
res)
  unpack_aars
  resources
  ;;
main)
  unpack_aars
  resources
  list="$T/sources-main.txt"
  notyet=$(mktemp)
  for f in ${SOURCES_NOTYET:-}; do echo "src/main/java/$f"; done | sort > "$notyet"
  { find src/main/java -name '*.kt' -o -name '*.java' | sort | comm -23 - "$notyet"
    find stubs/src "$T/generated" -name '*.kt' -o -name '*.java'; } > "$list"
  rm -f "$notyet"
  compile "$T/classes" "$(classpath "$T/classpath-main.txt")" "$list"
  ;;
test)
  list="$T/sources-test.txt"
  # TEST_ONLY (a regular expression) limits the test sources to the matching ones and the fixtures
  find src/test/java -name '*.kt' -o -name '*.java' 2>/dev/null \
    | grep -E "${TEST_ONLY:-.}|^src/test/java/com/prironix/POSERVA/[A-Za-z]+\.kt$" > "$list" || true
  compile "$T/test-classes" "$T/classes:$(classpath "$T/classpath-test.txt")" "$list"
  if [ -d src/test/resources ]; then cp -r src/test/resources/. "$T/test-classes/"; fi
  ;;
esac
