#!/bin/sh
# Builds the stand-ins for the AR scan's native libraries into the folder given (default
# target/native). Run the app (or its tests) with -Djava.library.path=<that folder>.
set -e
cd "$(dirname "$0")"
out=${1:-../../target/native}
mkdir -p "$out"
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for lib in ImageArSdk1.0 AIRObjectDetection; do
    gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$lib.so" "$lib.c"
done
echo "$out"
