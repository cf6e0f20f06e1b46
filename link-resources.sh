#!/usr/bin/env bash
# Links the app's resources with those of every unpacked AAR (Debian's aapt, Android 10 framework).
# Run by the build from the project root; writes target/resources.ap_ and the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")"
res=() packages=()
for d in target/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && packages+=("$p")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R.java is the app's R; keep aapt's copy aside to check the pinned numbers against.
mv target/generated-sources/r/com/syrivex/jharkhandelephanttracking/R.java target/aapt-app-R.java
