#!/bin/sh
# Starts the app under Robolectric as Android does (FlowApp, then the launcher activity) against the
# backend stand-in, and plays a script of remote-control input, writing a PNG and the screen's texts
# after each step: tools/start.sh [script] [output folder]
set -e
cd "$(dirname "$0")/.."
script="${1:-tools/start-script.txt}"
out="${2:-target/start}"
# The stand-in's schedule starts between 10:00 and 11:00 whatever the hour: the scripts' guide keys follow it.
SCHEDULE_AT=10:00 stubs/backend/start.sh
mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.script="$(realpath "$script")" -Dstart.out="$(realpath -m "$out")"
echo "Screens and texts in $out"
