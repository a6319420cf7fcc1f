#!/bin/sh
# Starts the app under Robolectric as Android does (FlowApp, then the launcher activity) against the
# backend stand-in, and plays a script of remote-control input, writing a PNG and the screen's texts
# after each step: tools/start.sh [script] [output folder]
set -e
cd "$(dirname "$0")/.."
script="${1:-tools/start-script.txt}"
out="${2:-target/start}"
# The guide opens at 10:30 of the stand-in's schedule whatever the hour: the scripts' guide keys follow it.
# A stand-in left running in this checkout (the build's, an earlier run's) has another schedule: it is
# stopped first, and the run's own is stopped when the run ends, however it ends.
stubs/backend/stop.sh
trap 'stubs/backend/stop.sh' EXIT
trap 'exit 130' INT TERM HUP
SCHEDULE_AT=10:30 stubs/backend/start.sh
mvn -B -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.script="$(realpath "$script")" -Dstart.out="$(realpath -m "$out")"
echo "Screens and texts in $out"
