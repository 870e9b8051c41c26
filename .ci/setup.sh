#!/bin/sh
# One-time machine setup: Debian's aapt (v1) and the API 29 framework-res.apk it links against.
set -e
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then exit 0; fi
apt-get update -q
apt-get install -y -q aapt android-framework-res
