#!/usr/bin/env bash
# Makes a minimal APK for the update server stand-in: package com.raltezo.app at the given
# versionCode, built with Debian's aapt and signed (APK signature v2/v3) by apksigner with a key made
# here on the spot. Its signer is therefore never RalteZo's publisher.
#   bash stubs/update-server/make-apk.sh <versionCode> <out.apk>
set -euo pipefail
version=$1 out=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
cat > "$work/AndroidManifest.xml" <<XML
<?xml version="1.0" encoding="utf-8"?>
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.raltezo.app"
    android:versionCode="$version" android:versionName="local-$version">
    <uses-sdk android:minSdkVersion="26" android:targetSdkVersion="34"/>
    <application android:label="RalteZo"/>
</manifest>
XML
aapt package -f -M "$work/AndroidManifest.xml" -I "$framework" -F "$work/unsigned.apk"
keytool -genkeypair -alias local -keyalg RSA -keysize 2048 -validity 30 -dname "CN=RalteZo local build" \
  -storetype PKCS12 -keystore "$work/local.p12" -storepass changeit >/dev/null 2>&1
apksigner sign --ks "$work/local.p12" --ks-pass pass:changeit --ks-key-alias local --min-sdk-version 26 \
  --out "$out" "$work/unsigned.apk"
