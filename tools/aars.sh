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
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
stamp=$T/aapt.stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml ${assets[1]:-} -newer $stamp 2>/dev/null | head -1)" ]; then
  rm -rf $T/generated-sources/r/*
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$pkgs" -F $T/resources.ap_
  touch $stamp
fi
