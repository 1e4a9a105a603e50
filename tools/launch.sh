#!/usr/bin/env bash
# Starts the app under Robolectric against the backend stand-in and plays the actions of FILE
# (or of standard input), printing the screen after each: tools/launch.sh [FILE]
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/launcher.classpath -Dmdep.includeScope=test >&2
exec java -Xmx3g -cp "target/test-classes:target/classes:$(cat target/launcher.classpath)" launcher.Launcher "$@"
