#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes; the test-only AAR into target/test-classes) and runs Debian's aapt to
# make the R classes and target/resources.ap_ from src/main/res and the AARs' res.
# $1: colon-separated packages that get an R beside the manifest's (the AARs' own are added here).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; A=$T/aar
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
pkgs="$1"
for aar in $A/*.aar; do
  name=$(basename "$aar" .aar); dir=$A/$name
  out=$T/classes; [ "$name" = test-monitor ] && out=$T/test-classes
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -d "$out" -x "META-INF/*" || [ $? -le 1 ]; }
    done
    touch "$dir/.done"
  fi
  # each library whose own classes read its R gets one, except the packages the project holds
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$p" in com.android.databinding.library|"") ;; *) pkgs="$pkgs:$p" ;; esac
  fi
done
res=(); for d in $A/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
# assets: src/main/assets as it is, but the animation sources in animlottie_src ship as the zip
# animlottie.zip (animlottie/<name>.json and its image folder) that the app unzips at start
stamp=$T/aapt.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml src/main/assets -newer $stamp 2>/dev/null | head -1)" ]; then
  rm -rf $T/assets $T/animlottie; mkdir -p $T/assets $T/animlottie
  if [ -d src/main/assets ]; then
    cp -r src/main/assets/. $T/assets/; rm -rf $T/assets/animlottie_src
    if [ -d src/main/assets/animlottie_src ]; then
      cp -r src/main/assets/animlottie_src $T/animlottie/animlottie
      (cd $T/animlottie && jar cfM ../assets/animlottie.zip animlottie)
    fi
  fi
  assets=(-A $T/assets)
  rm -rf $T/generated-sources/r/*
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$pkgs" -F $T/resources.ap_
  touch $stamp
fi
