#!/usr/bin/env bash
# Copies the sources that build (src/main/java and stubs/) into one folder for kotlinc and javac,
# leaving out the paths listed in the pom's build.excludes (one path a line, relative to the project,
# a folder leaves out all below it).
set -euo pipefail
BASEDIR=${1:?basedir}
DEST=${2:?dest}
EXCLUDES=${3:-}
rm -rf "$DEST"; mkdir -p "$DEST"
for root in src/main/java stubs; do
  [ -d "$BASEDIR/$root" ] && cp -a "$BASEDIR/$root/." "$DEST/"
done
for p in $EXCLUDES; do
  rel=${p#src/main/java/}; rel=${rel#stubs/}
  rm -rf "${DEST:?}/$rel"
done
echo "sources.sh: $(find "$DEST" -name '*.kt' -o -name '*.java' | wc -l) source files"
